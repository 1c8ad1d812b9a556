/*
 * Lets the user withdraw part of an account balance. initMyView reads the available amount and an
 * optional comma-separated list of preset amounts from the launching intent. With presets, typing
 * is disabled and a four-column grid fills the amount field when an item is tapped; without them,
 * an "all" shortcut appears that copies the whole balance into the field. takeMoney checks the
 * entered text against the balance held in canTake, then submits it through
 * CommonInterface.cashBalance and closes the screen on success.
 */
package com.evdeto.qkjz.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.adapter.TakeCaheAdapter;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.BaseModle;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.util.SoftKeyboardStateHelper;
import com.evdeto.qkjz.util.ViewUtils;

import java.util.ArrayList;

public class TakeCashActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_take_total)
    TextView tv_take_total;  //全部
    @BindView(R.id.tv_can_take_total)
    TextView tv_can_take_total;  //可提现金额
    @BindView(R.id.et_money)
    EditText et_money;   //提现金额
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Available balance parsed from the "money" extra. It stays 0 when that extra is missing or
     * empty, which makes the "all" shortcut do nothing and makes takeMoney refuse any positive
     * amount.
     */
    private double canTake=0;
    private TakeCaheAdapter takeCaheAdapter;
    /**
     * Preset amounts in the order given by the "moneys" extra. Grid positions index this list, so
     * item clicks read the amount from here.
     */
    private ArrayList<String> moneys=new ArrayList<>();
    @Override
    protected int provideContentViewId() {
        return R.layout.act_take_cahe;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar,"提现");
        String money=getIntent().getStringExtra("money");
        if(!TextUtils.isEmpty(money)){
            ViewUtils.setTextView(tv_can_take_total,"可提现金额：¥ "+money);
            // Example: the extra "100" displays "可提现金额：¥ 100" and sets canTake to 100.0.
            canTake=Double.valueOf(money);
        }
        rcv.setLayoutManager(new GridLayoutManager(this,4));
        takeCaheAdapter=new TakeCaheAdapter(this);
        rcv.setAdapter(takeCaheAdapter);
        String moneysExtra=getIntent().getStringExtra("moneys");
        if(!TextUtils.isEmpty(moneysExtra)){
            // Removing the key listener blocks keyboard entry, so with presets the amount can only
            // come from tapping a grid item.
            et_money.setKeyListener(null);
            if(moneysExtra.contains(",")){
                // Example: "100,200,500" gives three grid items in that order.
                String [] amounts=moneysExtra.split(",");
                for(int i=0;i<amounts.length;i++){
                    moneys.add(amounts[i]);
                }
            }else {
                moneys.add(moneysExtra);
            }
            takeCaheAdapter.setNewData(moneys);
        }else {
            // Without presets the user types the amount freely, so the shortcut for the whole
            // balance is offered.
            tv_take_total.setVisibility(View.VISIBLE);
        }
        takeCaheAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                et_money.setText(moneys.get(position));
                // Marks the tapped position in the adapter after the field has been filled with
                // that position's amount.
                takeCaheAdapter.setSelIndex(position);
            }
        });

    }

    @OnClick({R.id.img_back,R.id.btn_take,R.id.tv_take_total})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_take_total:
                if(canTake!=0){
                    // The field receives the double's text form, so a balance of 100 appears as
                    // "100.0"; takeMoney parses it back to the same value, which passes the
                    // upper-bound check.
                    ViewUtils.setTextView(et_money,String.valueOf(canTake));
                    String amountText=et_money.getText().toString();
                    if(!TextUtils.isEmpty(amountText)){
                        et_money.setSelection(amountText.length());
                    }
                }
                break;
            case R.id.btn_take:  //提现
                takeMoney();
                break;
        }
    }

    /**
     * 提现
     */
    private void takeMoney() {
        SoftKeyboardStateHelper.hideInput(this);
        String money=et_money.getText().toString().trim();
       if(TextUtils.isEmpty(money)){
           RDZToast.showToastCenter("提现金额不能为空!");
           return;
       }
       // Only the upper bound is checked here; the amount is sent as the trimmed text.
       double amount;
       try {
           amount=Double.valueOf(money);
       } catch (NumberFormatException e) {
           RDZToast.showToastCenter("请输入正确的提现金额!");
           return;
       }
       // An amount equal to the balance passes. For example, with canTake 50.5, "50.5" is
       // submitted and "60" is refused with a toast.
       if(amount>canTake){
           RDZToast.showToastCenter("超出了可提现金额范围!");
           return;
       }
       CommonInterface.cashBalance(money, new MyModelRequestCallback<BaseModle>() {
           @Override
           public void onStart() {
               super.onStart();
               showLoading();
           }

           @Override
           public void onMySuccess(BaseModle modle) {
               super.onMySuccess(modle);
               // The reply can arrive after the user has already closed the screen, so the toast
               // and finish run only while the activity is not finishing.
               if(!isFinishing()){
                   RDZToast.showToastCenter("提现成功！");
                   finish();
               }
           }

           @Override
           public void onMyErrorStatus(int errCode, String errMsg) {
               super.onMyErrorStatus(errCode, errMsg);
               if(!isFinishing()){
                   RDZToast.showToastCenter(errMsg);
               }
           }

           @Override
           public void onFinish() {
               super.onFinish();
               // Pairs with showLoading in onStart, so the loading view is removed whether the
               // request succeeded or failed.
               dismissLoading();
           }
       });
    }
}
