package com.jalmevik.jf.mvp;

/**
 * View 基类：各个 Contract.View 继承它
 */
public interface BaseView {
}
