package com.evdeto.qkjz.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 自定义的TextWatcher类，限制输入字数
 */
public class MyTextWatcher implements TextWatcher {

    // 保存之前的文本长度
    int before_length;
    private EditText editText;

    private Context context;

    //限制数字的限制
    private int limit;

    /**
     * limit is the maximum length in characters; the listener is called on every change, even
     * edits that are then cut back.
     */
    public MyTextWatcher(EditText editText, int limit, Context context,OnTextChangedListener mOnTextChangedListener) {
        this.limit = limit;
        this.editText = editText;
        this.context = context;
        this.mOnTextChangedListener = mOnTextChangedListener;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        before_length = s.length();
    }

    //记录输入框光标位置
    int cursor = 0;

    // 记录本次插入的长度
    int insert_length = 0;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //记录输入框光标位置
        cursor = start;
        insert_length = count;
    }

    //回调监听
    private OnTextChangedListener mOnTextChangedListener;

    public interface OnTextChangedListener {
        public void textChanged(Editable s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        //实时回调数据
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.textChanged(s);
        }

        int length = s.length();
        if (length > limit) {

            //addLength表示输入的长度
            int addLength = insert_length;
            // Cuts just the overflow off the end of the inserted text. With limit 10,
            // before_length 8 and 5 characters pasted at cursor 3: length 13, addLength 5,
            // deleteStart 5-3+3=5, deleteEnd 8, so range [5,8) goes and 10 remain. A paste over a
            // selection counts only the pasted characters.
            int deleteStart = addLength - (length - limit) + cursor;
            int deleteEnd = addLength + cursor;
            // setText fires this watcher again; the new length is within the limit, so it does not
            // loop.
            editText.setText(s.delete(deleteStart, deleteEnd).toString());
            editText.setSelection(deleteStart);
        }
    }

}
