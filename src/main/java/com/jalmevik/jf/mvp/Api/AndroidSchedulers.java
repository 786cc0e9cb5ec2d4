/*
 * Wraps the RxAndroid main-thread scheduler so presenters can take it from this package.
 */
package com.jalmevik.jf.mvp.Api;

import rx.Scheduler;

/**
 * 主线程调度器，presenter 在 observeOn 中使用
 */
public final class AndroidSchedulers {

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }
}
