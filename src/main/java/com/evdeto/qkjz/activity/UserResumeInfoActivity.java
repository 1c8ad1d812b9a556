/*
 * Edits the user's resume profile of sex, profession type and age, starting from the cached user
 * info that Constant.getUserInfo() returns. initMyView copies the cached values into userSex,
 * userType and age and draws the matching selection, and each tap changes one of those fields and
 * redraws it. Saving checks the three fields and sends them with CommonInterface.setUserResume.
 * Only after the server reports success are they written back into the cached UserInfo. The
 * FORM_USER extra decides whether the skip button is shown and whether a successful save closes
 * the screen or opens MainActivity.
 */
package com.evdeto.qkjz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.evdeto.qkjz.MainActivity;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.BaseModle;
import com.evdeto.qkjz.modle.UserInfo;
import com.evdeto.qkjz.modle.ValueMode;
import com.evdeto.qkjz.util.MyLog;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.util.ViewUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class UserResumeInfoActivity extends BaseActivity {

    /**
     * Intent extra read with default true; false shows tvNext and makes a successful save open
     * MainActivity instead of finishing.
     */
    public static final String FORM_USER = "form_user";

    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.civ_sex1)
    QMUIRadiusImageView civSex1;
    @BindView(R.id.civ_sex2)
    QMUIRadiusImageView civSex2;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;

    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.view_top)
    View viewTop;


    private UserInfo userInfo;

    /**
     * Sex code: 2 highlights civSex1, 1 highlights civSex2, and any other value shows both
     * unselected; initMyView overwrites it from userInfo.
     */
    private int userSex = -1;
    /**
     * Profession code 1, 2 or 3, matching rows ll1, ll2 and ll3; 0 means no row is selected.
     */
    private int userType = -1;
    /**
     * Stays 0 until a stored age in range or a picker choice sets it; save rejects anything
     * outside 18..80, so 0 blocks saving.
     */
    private int age=0;

    /**
     * Filled by initAge with 63 entries for ages 18 through 80, each ValueMode holding the number
     * and its text.
     */
    private List<ValueMode> ageList = new ArrayList<>();
    /**
     * Index into ageList of the current age. It stays 0 (age 18) when the stored age is outside
     * 18..80.
     */
    private int ageIndex = 0;
    private boolean formUser=true;


    /**
     * Holds ll1, ll2 and ll3 in that order, so profession code n maps to index n-1.
     */
    private ArrayList<View> mMenuLists;

    @Override
    public void initMyView() {
        super.initMyView();

        setbar(viewTop);
        userInfo = Constant.getUserInfo();

        ViewUtils.setTextView(titleBar, "我的简历");
        // The list must be filled before setTypeSel runs below, because that method indexes into
        // it.
        mMenuLists = new ArrayList<>();
        mMenuLists.add(ll1);
        mMenuLists.add(ll2);
        mMenuLists.add(ll3);

        if (getIntent() != null) {
            formUser = getIntent().getBooleanExtra(FORM_USER, true);
        }
        if (!formUser) {
            ViewUtils.setVisible(tvNext);
        }
        userSex = userInfo.getSex();
        selSexType();

        userType=userInfo.getProfession();
        setTypeSel(userType);


        // Only ages 18..80 are copied and shown; a stored 0, for example, leaves age at 0 and
        // tvAge unchanged.
        if (17<userInfo.getAge()&&userInfo.getAge()<81) {
            age=userInfo.getAge();
            ViewUtils.setTextView(tvAge,age+"岁");
        }
        // Runs after age is set, so initAge can find the picker index for that age.
        initAge();
    }

    /**
     * Appends ages 18..80 while i counts from 0 alongside j, recording i when j equals age; age 25
     * gives ageIndex 7, and age 0 matches nothing and keeps ageIndex 0. It appends without
     * clearing the list and is called once, from initMyView.
     */
    public void initAge() {

        int i=0;
        for (int j=18;j<81;j++) {
            ageList.add(new ValueMode(j, j + ""));
            if (j==age){
                ageIndex=i;
            }
            i++;
        }

    }

    /**
     * Opens a single-choice picker positioned at ageIndex; a pick stores the new index and parses
     * the item's text back to an int, so picking "30" sets age to 30 and shows "30岁".
     */
    private void ageDialog() {
        SinglePicker<ValueMode> picker = new SinglePicker<>(this, ageList);
        picker.setSelectedIndex(ageIndex);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<ValueMode>() {
            @Override
            public void onItemPicked(int index, ValueMode item) {
                ageIndex = index;
                age=Integer.valueOf(ageList.get(index).getName());
                ViewUtils.setTextView(tvAge, ageList.get(index).getName() + "岁");
            }
        });
        picker.show();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.act_user_resume;
    }

    @OnClick({R.id.btn_save, R.id.img_back, R.id.civ_sex1, R.id.civ_sex2, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll_age, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves for MainActivity without saving the current selections.
            case R.id.tv_next:
                startActivity(new Intent(this, MainActivity.class));
                break;
            // The checks run in this order and stop at the first failure with a toast; the request
            // is sent only when all of them pass.
            case R.id.btn_save:

                MyLog.i("TAG","用户性别："+userSex+",用户身份："+userType+",用户年龄："+age);

                if (userSex==0){
                    RDZToast.showToast("请选择性别!");
                    return;
                }
                if (userType==0){
                    RDZToast.showToast("请选择身份!");
                    return;
                }
                if (age<18||age>80){
                    RDZToast.showToast("请选择您的年龄!");
                    return;
                }
                submit();
                break;
            case R.id.img_back:
                finish();
                break;
            // civSex1 sets code 2 and civSex2 sets code 1, matching how selSexType highlights the
            // two images.
            case R.id.civ_sex1:
                userSex = 2;
                selSexType();
                break;
            case R.id.civ_sex2:
                userSex = 1;
                selSexType();
                break;

            case R.id.ll1:
                userType = 1;
                setTypeSel(1);
                break;
            case R.id.ll2:
                userType = 2;
                setTypeSel(2);
                break;
            case R.id.ll3:
                userType= 3;
                setTypeSel(3);
                break;
            case R.id.ll_age:
                ageDialog();
                break;

        }
    }

    /**
     * onStart and onFinish bracket the request with the loading indicator. The cached UserInfo
     * changes only in onMySuccess, where it is updated and stored again through
     * Constant.setUserInfo.
     */
    private void submit() {
        CommonInterface.setUserResume(userSex, userType, age, new MyModelRequestCallback<BaseModle>() {

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }
            @Override
            public void onMySuccess(BaseModle modle) {
                super.onMySuccess(modle);

                userInfo.setSex(userSex);
                userInfo.setProfession(userType);
                userInfo.setAge(age);

                Constant.setUserInfo(userInfo);
                // When the activity is already finishing, the toast and navigation are skipped,
                // but the cache above is still updated.
                if (!isFinishing()){
                    RDZToast.showToastCenter("保存成功");
                    if (formUser){
                        finish();
                    }
                    else {
                        startActivity(new Intent(UserResumeInfoActivity.this, MainActivity.class));

                    }

                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }


    /**
     * Swaps each image between its selected (s) and normal (n) drawable according to userSex.
     */
    private void selSexType() {
        if (userSex == 2) {
            civSex1.setImageDrawable(getResources().getDrawable(R.drawable.ic_sel_sex_s1));
            civSex2.setImageDrawable(getResources().getDrawable(R.drawable.ic_sel_sex_n2));
        } else if (userSex == 1) {
            civSex1.setImageDrawable(getResources().getDrawable(R.drawable.ic_sel_sex_n1));
            civSex2.setImageDrawable(getResources().getDrawable(R.drawable.ic_sel_sex_s2));
        } else {
            civSex1.setImageDrawable(getResources().getDrawable(R.drawable.ic_sel_sex_n1));
            civSex2.setImageDrawable(getResources().getDrawable(R.drawable.ic_sel_sex_n2));
        }
    }


    /**
     * Clears the selection on all three rows, then selects row position-1; position 2 selects ll2,
     * and position 0 leaves every row unselected.
     */
    private void setTypeSel(int position) {
        for (int i=0;i<mMenuLists.size();i++){
            mMenuLists.get(i).setSelected(false);
        }
        if (position!=0){
            mMenuLists.get(position-1).setSelected(true);
        }
    }
}
