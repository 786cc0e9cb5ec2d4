package com.jalmevik.jf.mvp;

/**
 * Presenter 基类：绑定和解绑 View
 */
public interface BasePersenter<V> {

    void attachView(V view);

    void detachView();
}
