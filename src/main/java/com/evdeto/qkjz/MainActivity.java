/*
 * Main screen: a four-tab bottom menu over a NoScrollViewPager that holds four fragments in the
 * same order. initMyView gives each menu layout a BottomMenuListener carrying its index.
 * onPageSelected and mCurrentPosition keep each tab's selected state in step with the page. A
 * MainActEvent posted on EventBus switches pages from elsewhere. Tabs 2 and 3 need a token, and
 * tab 1 can open a web page from the index fragment's data. Pressing back twice within 1500 ms
 * goes to the home screen without finishing the activity.
 */
package com.evdeto.qkjz;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evdeto.qkjz.activity.FilechooserActivity;
import com.evdeto.qkjz.activity.LoginActivity;
import com.evdeto.qkjz.adapter.BaseViewPagerAdapter;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.base.BaseFragment;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.event.MainActEvent;
import com.evdeto.qkjz.fragment.MainCateFragment;
import com.evdeto.qkjz.fragment.MainIndexFragment;
import com.evdeto.qkjz.fragment.MainMeFragment;
import com.evdeto.qkjz.fragment.MainMsgFragment;
import com.evdeto.qkjz.util.MyLog;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    private static final int TIME_EXIT = 1500; //再次点击退出程序，此为时间间隔控制
    @BindView(R.id.qviewpager)
    NoScrollViewPager qviewpager;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout4)
    LinearLayout layout4;

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;

    /**
     * Both lists are indexed 0 to 3, matching the fragment order in the pager.
     */
    private ArrayList<View> mMenuLists;
    private ArrayList<View> imgList;

    /**
     * Time of the last back press; it starts at 0, so the first press always shows the toast.
     */
    private long mBackPressed;//防连点处理
    private long mBtnPressed; // 防连点处理
    /**
     * -1 means no tab is selected yet, and setBtnTextColor skips deselecting it.
     */
    private int mCurrentPosition = -1;
    /**
     * Used both as the starting scale and as the relative pivot of the click animation.
     */
    private float scaleOf = 0.85f;//定义缩放的大小

    @Override
    protected int provideContentViewId() {
        return R.layout.act_main;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        //第一步 获取要处理的View的容器
        mMenuLists = new ArrayList<>();
        mMenuLists.add(layout1);
        mMenuLists.add(layout2);
        mMenuLists.add(layout3);
        mMenuLists.add(layout4);

        imgList = new ArrayList<>();
        imgList.add(img1);
        imgList.add(img2);
        imgList.add(img3);
        imgList.add(img4);

        int size = mMenuLists.size();
        for (int i = 0; i < size; i++) {
            mMenuLists.get(i).setOnClickListener(new BottomMenuListener(i));
        }

        //第二步 准备数据
        List<BaseFragment> fragments = new ArrayList<>();
        mainIndexFragment = new MainIndexFragment();
        fragments.add(mainIndexFragment);
        fragments.add(new MainCateFragment());
        fragments.add(new MainMsgFragment());
        fragments.add(new MainMeFragment());

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments);

        qviewpager.setNoScroll(true);
        qviewpager.setAdapter(adapter);//设置适配器
        // With four pages, a limit of 4 keeps every fragment alive once created.
        qviewpager.setOffscreenPageLimit(4);//依然要把缓存处理了，不然会造成每次切换其他Fragment都会更新
        qviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Deselects the old tab through mCurrentPosition before overwriting it; reversing
                // the two lines would leave the old tab selected.
                setBtnTextColor(mCurrentPosition, position);
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        qviewpager.setCurrentItem(0);
        // Selects tab 0 directly, so the first state doesn't depend on whether the listener fires
        // for the pager's starting item.
        setBtnTextColor(mCurrentPosition, 0);
        mCurrentPosition = 0;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainActEvent event) {
        if (event != null) {
            qviewpager.setCurrentItem(event.getIndex());
        }
    }


    /**
     * Kept so tab 1's click handler can read the index data this fragment loaded.
     */
    private MainIndexFragment mainIndexFragment;

    /**
     * Each tab has its own instance, so the 1000 ms debounce is tracked per tab.
     */
    public class BottomMenuListener implements View.OnClickListener {
        public static final int MIN_CLICK_DELAY_TIME = 1000;
        private long lastClickTime = 0;
        private int index = 0;

        public BottomMenuListener(int position) {
            index = position;
        }

        @Override
        public void onClick(View v) {
            MyLog.i("TAG", "点击了首页下标：" + index);

            // Without a token, tabs 2 and 3 open the login screen instead of switching pages; tabs
            // 0 and 1 go on to the branches below.
            if (TextUtils.isEmpty(Constant.getToken()) && index > 1) {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            } else if (index == 1 && mainIndexFragment != null
                    && mainIndexFragment.getIndexModle() != null
                    && mainIndexFragment.getIndexModle().getData() != null
                    && !TextUtils.isEmpty(mainIndexFragment.getIndexModle().getData().getYx_menu_url())) {
                // Tab 1 opens its yx_menu_url in FilechooserActivity instead of switching pages
                // when that URL is present; otherwise it is handled like the other tabs.
                if (!doubleClick()) {
                    String goUrl = mainIndexFragment.getIndexModle().getData().getYx_menu_url();
                    Intent intent = new Intent(MainActivity.this, FilechooserActivity.class);
                    intent.putExtra("web_url", goUrl);
                    startActivity(intent);
                }
            } else {
                //第一步 点击后的渐变动画 参数含义：fromX, toX, fromY, toY 后面的为缩放中心点
                ScaleAnimation scale = new ScaleAnimation(scaleOf, 1.0f, scaleOf, 1.0f, Animation.RELATIVE_TO_SELF, scaleOf,
                        Animation.RELATIVE_TO_SELF, scaleOf);
                scale.setDuration(150); //设置动画的时间
                // The icon at the same index grows from 0.85 to full size over 150 ms, pivoting at
                // 85% of its own width and height.
                imgList.get(index).startAnimation(scale); //展示动画

                qviewpager.setCurrentItem(index);//设置当前点击的页面
            }
        }

        /**
         * 防按钮重复
         */
        public boolean doubleClick() {
            // With clicks at 5000 and 5600 ms, the second returns true (600 < 1000) and
            // lastClickTime stays at 5000; a click at 6100 then returns false.
            long time = System.currentTimeMillis();
            if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
                return true;
            }
            lastClickTime = time;
            return false;
        }
    }

    /**
     * 更新底部菜单的选中状态：取消上一次选中项，选中当前项
     */
    private void setBtnTextColor(final int last, int index) {
        // Needed for the first call, where last is -1.
        if (last >= 0) {
            mMenuLists.get(last).setSelected(false);
        }
        if (index > -1) {
            mMenuLists.get(index).setSelected(true);
        }
    }

    /**
     * 两次点击返回键 回到桌面
     */
    @Override
    public void onBackPressed() {
        // With a first press at t, a press at t+1000 goes home; a press at t+2000 shows the toast
        // again and resets the time.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            //不退出，转到后台
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        } else {
            RDZToast.showToast("再点击一次返回退出程序");
            mBackPressed = System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
