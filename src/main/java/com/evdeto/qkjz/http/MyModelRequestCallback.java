/*
 * Turns a raw string response into a typed model and routes it to overridable hooks.
 * onSuccessBackground logs the text and parses it with Gson into the class a subclass binds to T.
 * onSuccess then reads that stored model and calls onMySuccess when its code is 0, or the two
 * onMyErrorStatus overloads otherwise. onError splits failures into no-network and other cases.
 * The two flags only decide whether a toast is shown and have no effect on which hooks run.
 */
package com.evdeto.qkjz.http;

import com.evdeto.qkjz.Application;
import com.evdeto.qkjz.modle.BaseModle;
import com.evdeto.qkjz.util.MyLog;
import com.evdeto.qkjz.util.RDZToast;
import com.google.gson.Gson;
import com.sd.lib.http.callback.StringRequestCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class MyModelRequestCallback<T> extends StringRequestCallback {
    private T mActModel;

    private boolean showErrorStatus = false;
    private boolean showNetworkType = true;
    /**
     * Never changed in this class, so onNoNetworkStatus always receives -1.
     */
    private int noNetworkStatus = -1;

    public void setShowErrorStatus(boolean showErrorStatus) {
        this.showErrorStatus = showErrorStatus;
    }

    public void setShowNetworkType(boolean showNetworkType) {
        this.showNetworkType = showNetworkType;
    }

    @Override
    public void onSuccessBackground() throws Exception {
        super.onSuccessBackground();
        MyLog.i("TAG", "服务器返回数据：" + getResult());
        mActModel = new Gson().fromJson(getResult(), getModelClass());
    }

    protected Class<T> getModelClass() {
        // Works only when the runtime class is a subclass, such as an anonymous one, whose direct
        // superclass is this class with T fixed to a plain class; a type argument that is itself
        // generic fails the cast to Class.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        if (types == null || types.length <= 0) {
            throw new RuntimeException("generic type not found");
        }
        return (Class<T>) types[0];
    }

    public final T getActModel() {
        return mActModel;
    }

    @Override
    public void onSuccess() {
        T responseModel = getActModel();

        // A null model, as Gson gives for empty input, or one not extending BaseModle skips every
        // hook and at most shows a toast.
        if (responseModel instanceof BaseModle) {
            BaseModle baseResponseModel = (BaseModle) responseModel;
            if (baseResponseModel.getCode() == 0) {
                onMySuccess(getActModel());
            } else {
                if (showErrorStatus) {
                    RDZToast.showToast(baseResponseModel.getText());
                }
                // The no-argument overload runs first, then the one carrying the code and text.
                onMyErrorStatus();
                onMyErrorStatus(baseResponseModel.getCode(), baseResponseModel.getText());
            }
        } else {
            if (showErrorStatus) {
                RDZToast.showToast("获取数据失败!");
            }
        }
    }

    /**
     * 如果是json请求,这个是成功的方法
     *
     * @param model
     */
    public void onMySuccess(T model) {
    }

    /**
     * 如果是json请求,这个方法是服务器返回错误了
     */
    public void onMyErrorStatus() {}

    /**
     * 如果是json请求,这个方法是服务器返回错误了
     *
     * @param status 错误状态
     * @param message 服务器返回的提示文字
     */
    public void onMyErrorStatus(int status, String message){}

    /**
     * 无网络时,onError方法会调用这个方法
     */
    public void onNoNetworkStatus(int status) {
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        // Without an application object the error is dropped with no toast and no hook.
        if (Application.getApplication() == null) {
            return;
        }
        if(!NetUtil.isNetworkAvalible(Application.getApplication())){
            if(showNetworkType){
                RDZToast.showToast("无网络!");
            }
            onNoNetworkStatus(noNetworkStatus);
        }else{
            if(showErrorStatus){
                RDZToast.showToast("获取数据失败,请稍后重试!");
            }
            e.printStackTrace();
        }

    }
}
