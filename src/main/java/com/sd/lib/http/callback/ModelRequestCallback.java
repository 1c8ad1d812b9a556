package com.sd.lib.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the missing part of the vendored library: parses the body into T on the worker
 * thread. It must be subclassed with a concrete type, e.g. new ModelRequestCallback<String>(){}.
 */
public abstract class ModelRequestCallback<T> extends StringRequestCallback {
    private T mActModel;

    @Override
    public void onSuccessBackground() throws Exception {
        super.onSuccessBackground();
        // T is read from the direct superclass; a subclass of a subclass, or a raw type, fails the
        // cast here and ends in onError.
        final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        mActModel = parseToModel(getResult(), type);
    }

    /**
     * Turns the body into the model; type is T.
     */
    protected abstract T parseToModel(String content, Type type);

    public T getActModel() {
        return mActModel;
    }
}
