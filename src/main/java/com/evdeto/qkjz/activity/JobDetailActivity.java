/*
 * Shows one job posting. The job id and the list position arrive as Intent extras. initMyView
 * styles the warning tip and calls getNetData, whose success callback fills the header, reveals
 * each optional section only when its text is non-empty, sets the tag and collection state, and
 * then swaps the loading layout for the content. Until that callback stores jobDetail, every click
 * branch except back does nothing. The collect, uncollect and sign-up requests change jobDetail in
 * place and update the matching views, and onDestroy reports the final collection state for the
 * list position through EventBus.
 */
package com.evdeto.qkjz.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.event.CollectionEvent;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.BaseModle;
import com.evdeto.qkjz.modle.JobCollectionModle;
import com.evdeto.qkjz.modle.JobDetailInfo;
import com.evdeto.qkjz.modle.JobDetailModle;
import com.evdeto.qkjz.modle.JobSignUpModle;
import com.evdeto.qkjz.util.MyLog;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.util.ViewUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

public class JobDetailActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_job_price)
    TextView tvJobPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvReleaseTime;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.llTop1)
    LinearLayout llTop1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_work_yq)
    TextView jobRequire;
    @BindView(R.id.llTop2)
    LinearLayout llTop2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_work_detail)
    TextView tvWorkDetail;
    @BindView(R.id.llTop3)
    LinearLayout llTop3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.llTop4)
    LinearLayout llTop4;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_work_addr)
    TextView tvAddr;
    @BindView(R.id.llTop5)
    LinearLayout llTop5;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.tv_company_msg)
    TextView tvCompanyDetail;
    @BindView(R.id.btn_tags)
    QMUIRoundButton btnTags;

    /**
     * Null until the detail request succeeds, and the click handlers test it for that reason. The
     * collect and sign-up callbacks update its collect id and order id, so later clicks and
     * onDestroy see the current state rather than the state first loaded.
     */
    private JobDetailInfo jobDetail;

    private String tips = "Tips:凡收取费用的或工作内容不符的兼职，请你提高警惕并第一时间向我们举报。";

    /**
     * A value of 0 means the extra was absent. jobId is sent with the detail, add and sign-up
     * requests.
     */
    private int jobId = 0;
    /**
     * Stays -1 when the screen was not opened from a list item, and in that case onDestroy posts
     * no CollectionEvent.
     */
    private int jobIndex = -1;
    /**
     * Extra keys that callers must use when starting this activity: an int job id and an int list
     * position.
     */
    public static final String JOB_DETAIL_ID = "job_detail_id";
    public static final String JOB_CLICK_INDEX="job_click_index";

    @Override
    protected int provideContentViewId() {
        return R.layout.act_job_detail;
    }

    @Override
    public void initMyView() {
        super.initMyView();

        setbar(viewTop);

        ViewUtils.setTextView(titleBar, "招聘详情");

        jobId = getIntent().getIntExtra(JOB_DETAIL_ID, 0);

        jobIndex = getIntent().getIntExtra(JOB_CLICK_INDEX, -1);

        MyLog.i("TAG", "职位id:" + jobId + ",item点击：" + jobIndex);

        // The middle of the tip is drawn at 13sp in this orange. The bounds are fixed offsets: for
        // the 39-character tip the span runs from index 8 up to 39 - 21 = 18. Editing the tip text
        // therefore moves the highlighted part, and a tip shorter than 29 characters would put the
        // end before the start, which makes setSpan throw.
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#FF7121"));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tips);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, 0,
                QMUIDisplayHelper.sp2px(this, 13), colorStateList, null);
        spannableStringBuilder.setSpan(textAppearanceSpan, 8, spannableStringBuilder.length() - 21, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableStringBuilder);
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());//使文本可点击

        // Called last because its callback writes into the bound views and into the layout set up
        // above.
        getNetData();

    }

    private void getNetData() {
        CommonInterface.getJobDetail(jobId, new MyModelRequestCallback<JobDetailModle>() {
            @Override
            public void onMySuccess(JobDetailModle jobDetailModle) {
                super.onMySuccess(jobDetailModle);

                // The response can arrive after the user has left the screen, so a closing
                // activity is not updated.
                if (isFinishing()) {
                    return;
                }
                // If the data is missing, jobDetail stays null and the loading layout stays on
                // screen, so every button except back remains inert.
                if (jobDetailModle.getData() == null || jobDetailModle.getData().getJob_info() == null) {
                    return;
                }

                jobDetail = jobDetailModle.getData().getJob_info();

                ViewUtils.setTextView(tvJobName, jobDetail.getJob_title());
                ViewUtils.setTextView(tvReleaseTime, jobDetail.getCreate_time_friendly());
                // Shows the wages followed by "元/" and the unit text that Constant.getJobFromat
                // maps from the pay type.
                ViewUtils.setTextView(tvJobPrice, jobDetail.getJob_wages()+"元/" + Constant.getJobFromat(jobDetail.getPay_type()));
                // The area part is optional. With area "A", category "C" and 12 views the result
                // is "A     |     C     |     12次". With a null area it is " C     |     12次",
                // with a single leading space.
                String strDesc = jobDetail.getArea_name()==null?" ":(jobDetail.getArea_name() + "     |     " );
                strDesc = strDesc + jobDetail.getJob_category_text() + "     |     " + jobDetail.getView_count() + "次";
                ViewUtils.setTextView(tvDesc, strDesc);
                ViewUtils.setTextView(tvNum, "(" + jobDetail.getOrder_count() + "人已报名)");

                // Each optional section shows its title row, divider and text together, and only
                // when the text is non-empty. Nothing here hides them, so an empty section keeps
                // whatever visibility the layout gives it.
                if (!TextUtils.isEmpty(jobDetail.getJob_require())) {
                    ViewUtils.setVisible(llTop1);
                    ViewUtils.setVisible(view1);
                    ViewUtils.setVisible(jobRequire);
                    ViewUtils.setTextView(jobRequire, jobDetail.getJob_require());
                }

                if (!TextUtils.isEmpty(jobDetail.getJob_content())) {
                    ViewUtils.setVisible(llTop2);
                    ViewUtils.setVisible(view2);
                    ViewUtils.setVisible(tvWorkDetail);
                    // Job content is the only section rendered as HTML; the other sections are set
                    // as plain text.
                    ViewUtils.setTextViewHtml(tvWorkDetail, jobDetail.getJob_content());
                }

                if (!TextUtils.isEmpty(jobDetail.getJob_time())) {
                    ViewUtils.setVisible(llTop3);
                    ViewUtils.setVisible(view3);
                    ViewUtils.setVisible(tvWorkTime);
                    ViewUtils.setTextView(tvWorkTime, jobDetail.getJob_time());
                }

                if (!TextUtils.isEmpty(jobDetail.getJob_address())) {
                    ViewUtils.setVisible(llTop4);
                    ViewUtils.setVisible(view4);
                    ViewUtils.setVisible(tvAddr);
                    ViewUtils.setTextView(tvAddr, jobDetail.getJob_address());
                }

                if (!TextUtils.isEmpty(jobDetail.getCompany_name())) {
                    ViewUtils.setVisible(llTop5);
                    ViewUtils.setVisible(view5);
                    ViewUtils.setVisible(tvCompanyDetail);
                    ViewUtils.setTextView(tvCompanyDetail, jobDetail.getCompany_name());
                }

                // A non-zero order id means the user has already signed up for this job.
                if (jobDetail.getJob_order_id() != 0) {
                    ViewUtils.setTextView(tvStatus, "已报名");
                }

                //设置tag
                if (!TextUtils.isEmpty(jobDetail.getJob_tags())) {
                    // Unlike the sections above, the tag button is hidden explicitly when the tags
                    // are empty.
                    ViewUtils.setVisible(btnTags);
                    ViewUtils.setTextView(btnTags, jobDetail.getJob_tags());
                } else {
                    ViewUtils.setGone(btnTags);
                }

                //收藏
                if (jobDetail.getJob_collect_id() == 0) {
                    //未收藏
                    imgCollect.setImageResource(R.drawable.collection_1);
                    ViewUtils.setTextView(tvCollect, "未收藏");
                } else {
                    //已收藏
                    imgCollect.setImageResource(R.drawable.collection_2);
                    ViewUtils.setTextView(tvCollect, "已收藏");
                }


                // The content is revealed only here. On an error only a toast appears and the
                // loading layout stays visible.
                ViewUtils.setVisible(llParent);
                ViewUtils.setVisible(llBtn);
                rlLoading.setVisibility(View.GONE);

            }

            @Override
            public void onMyErrorStatus(int errorStatus, String msg) {
                super.onMyErrorStatus(errorStatus, msg);
                if (isFinishing()) {
                    return;
                }
                RDZToast.showToastCenter(msg);
            }
        });
    }

    /**
     * Handles back, the collect row (ll1), the sign-up row (ll2) and the complaint button. The
     * binding class forwards all four clicks here through debounced listeners.
     */
    @OnClick({R.id.img_back, R.id.ll1, R.id.ll2, R.id.btn_tousu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll1:
                //收藏或取消
                if (jobDetail != null){
                    if (jobDetail.getJob_collect_id() == 0) {
                        //收藏
                        addJob();
                    } else {
                        //取消收藏
                        remJob();
                    }
                }
                break;
            case R.id.ll2:
                //报名
                if (jobDetail != null){
                    // An existing order id short-circuits the request with a toast. The return
                    // here has the same effect as break.
                    if (jobDetail.getJob_order_id() != 0) {
                        RDZToast.showToastCenter("您已报名");
                        return;
                    }
                    signUp();
                }
                break;
            case R.id.btn_tousu:
                //投诉
                if (jobDetail != null){
                    Intent intent = new Intent(this, FaceBackActivity.class);
                    // Passes the id from the loaded detail, not the jobId extra.
                    intent.putExtra("face_back_job_id", jobDetail.getJob_id());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Opens ApplyJobSuccessActivity with the contact details of the loaded job. It needs jobDetail
     * to be non-null, and the link value is put only when it is non-empty.
     */
    private void toLinkAct() {
        Intent intent = new Intent(this, ApplyJobSuccessActivity.class);

        if (!TextUtils.isEmpty(jobDetail.getLink_value())) {
            intent.putExtra("link_number_extra", jobDetail.getLink_value());
        }
        intent.putExtra("link_type_text_extra", jobDetail.getLink_type_text());
        intent.putExtra("link_type_extra", jobDetail.getLink_type());

        startActivity(intent);
    }

    private void remJob() {
        // Removal is keyed by the collect id, not the job id. The loading dialog opens in onStart
        // and closes in onFinish.
        CommonInterface.jobRemove(jobDetail.getJob_collect_id(), new MyModelRequestCallback<BaseModle>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(BaseModle baseModle) {
                super.onMySuccess(baseModle);
                if (isFinishing()) {
                    return;
                }

                // Resetting to 0 makes the next tap on the collect row call addJob again, and
                // makes onDestroy report the job as not collected.
                jobDetail.setJob_collect_id(0);
                imgCollect.setImageResource(R.drawable.collection_1);
                ViewUtils.setTextView(tvCollect, "未收藏");
                RDZToast.showToastCenter("取消成功");

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    private void addJob() {
        // On success, the collect id the server returns is stored, because remJob needs it later.
        CommonInterface.jobAdd(jobId, new MyModelRequestCallback<JobCollectionModle>() {

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(JobCollectionModle jobCollectionModle) {
                super.onMySuccess(jobCollectionModle);
                if (isFinishing()) {
                    return;
                }
                // A success response without data leaves both the state and the UI unchanged.
                if (jobCollectionModle.getData() == null) {
                    return;
                }

                jobDetail.setJob_collect_id(jobCollectionModle.getData().getJob_collect_id());

                imgCollect.setImageResource(R.drawable.collection_2);
                ViewUtils.setTextView(tvCollect, "已收藏");
                RDZToast.showToastCenter("收藏成功");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    private void signUp() {
        CommonInterface.getSignUp(jobId, new MyModelRequestCallback<JobSignUpModle>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(JobSignUpModle jobSignUpModle) {
                super.onMySuccess(jobSignUpModle);
                if (isFinishing()) {
                    return;
                }
                ViewUtils.setTextView(tvStatus, "已报名");
                // The count is worked out locally from the count loaded at start rather than
                // fetched again. For example, a loaded count of 5 shows "(6人已报名)".
                int num = jobDetail.getOrder_count() + 1;
                ViewUtils.setTextView(tvNum, "(" + num + "人已报名)");

                // Storing the order id makes a later tap on ll2 show the already-signed toast
                // instead of sending the request again.
                jobDetail.setJob_order_id(jobSignUpModle.getData().getJob_order_id());

                RDZToast.showToastCenter("报名成功");

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Posts only when the detail was loaded and the screen was opened from a list position.
        // The event carries that position and whether the job is now collected (a non-zero collect
        // id), so the list can update that item.
        if (jobDetail != null && jobIndex != -1){
            boolean isLike = jobDetail.getJob_collect_id() != 0;
            EventBus.getDefault().post(new CollectionEvent(jobIndex,isLike));
        }

    }
}
