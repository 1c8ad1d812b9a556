/*
 * Shows the user's applications split over four tabs, each backed by a UserApplyFragment created
 * with its index 0–3 inside a pager. Every tab has an indicator view and a label, and initMyView
 * gathers these into parallel lists. showViewIindex shows one indicator and highlights one label;
 * it runs for the starting tab taken from the intent and on every page change. Tapping a tab
 * header only moves the pager, and the page listener then updates the tab styling.
 */
package com.evdeto.qkjz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.adapter.BaseViewPagerAdapter;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.base.BaseFragment;
import com.evdeto.qkjz.fragment.UserApplyFragment;
import com.evdeto.qkjz.util.ViewUtils;
import com.evdeto.qkjz.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class UserApplyActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.qviewpager)
    NoScrollViewPager qviewpager;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    /**
     * These are parallel lists: position i in each belongs to tab i, which matches pager page i.
     */
    private ArrayList<View> viewList=new ArrayList<>();
    private ArrayList<TextView> tvList=new ArrayList<>();
    private int showIndex=0;
    /**
     * Intent key for the starting tab. Its value must lie in 0–3, because it indexes both the tab
     * lists and the pager; when the key is absent the first tab is used.
     */
    public final static String APPLY_INDEX_EXTRA="apply_index_extra";
    @Override
    protected int provideContentViewId() {
        return R.layout.act_user_apply;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar,"我的申请");
       viewList.add(view1);
       viewList.add(view2);
       viewList.add(view3);
       viewList.add(view4);
       tvList.add(tv1);
       tvList.add(tv2);
       tvList.add(tv3);
       tvList.add(tv4);
    }

    @Override
    public void initMyData() {
        super.initMyData();
        if(getIntent()!=null){
            showIndex=getIntent().getIntExtra(APPLY_INDEX_EXTRA,0);
            // Styling is applied directly because the pager reports no page change when the start
            // tab is the page it already shows, such as tab 0. Without this call, that tab would
            // never receive its selected styling.
            showViewIindex(showIndex);
        }
        List<BaseFragment> fragments=new ArrayList<>();
        fragments.add(UserApplyFragment.getInstance(0));
        fragments.add(UserApplyFragment.getInstance(1));
        fragments.add(UserApplyFragment.getInstance(2));
        fragments.add(UserApplyFragment.getInstance(3));
        BaseViewPagerAdapter baseViewPagerAdapter=new BaseViewPagerAdapter(getSupportFragmentManager(),fragments);
        qviewpager.setNoScroll(true);
        qviewpager.setAdapter(baseViewPagerAdapter);
        // A limit of 4 covers the three other pages, so all four fragments stay alive while the
        // user switches tabs.
        qviewpager.setOffscreenPageLimit(4);
        qviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showViewIindex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applied after the adapter is set, so the index refers to an existing page.
        qviewpager.setCurrentItem(showIndex);
    }
    /**
     * Requires initMyView to have filled both lists. Example: position 2 hides every indicator and
     * shows view3, then turns every label black3 and colors tv3 with main_color.
     */
    private void showViewIindex(int position){
        for(View view:viewList){
            ViewUtils.setInvisible(view);
        }
        ViewUtils.setVisible(viewList.get(position));
        for(TextView textView:tvList){
            ViewUtils.setTextViewColorResId(textView,R.color.black3);
        }
        ViewUtils.setTextViewColorResId(tvList.get(position),R.color.main_color);
    }
    @OnClick({R.id.img_back, R.id.ll1,R.id.ll2,R.id.ll3,R.id.ll4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll1:
                // Only moves the pager; the styling then follows from onPageSelected.
                qviewpager.setCurrentItem(0);
                break;
            case R.id.ll2:
                qviewpager.setCurrentItem(1);
                break;
            case R.id.ll3:
                qviewpager.setCurrentItem(2);
                break;
            case R.id.ll4:
                qviewpager.setCurrentItem(3);
                break;
        }
    }
}
