package com.tg.dsp.httputil;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;

/**
 * The handlers are declared in Java, so Kotlin overrides may take T or T?, String or String?.
 */
public abstract class BaseResponseObserver<T> implements Observer<T> {

    public abstract void onHandleSuccess(T t);

    public void onHandleError(int code, String msg) {
        ToastUtils.showShort(msg);
    }
}
