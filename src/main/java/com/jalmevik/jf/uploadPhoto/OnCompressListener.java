package com.jalmevik.jf.uploadPhoto;

import java.io.File;

/**
 * 压缩回调，都在主线程调用。
 */
public interface OnCompressListener {

    /**
     * 压缩开始前调用
     */
    void onStart();

    /**
     * 压缩成功后调用，返回压缩后的图片文件
     */
    void onSuccess(File file);

    /**
     * 当压缩过程出现问题时调用
     */
    void onError(Throwable e);
}
