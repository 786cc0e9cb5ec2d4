/*
 * Loads a scaled-down bitmap from a file in two steps. A bounds-only decode reads the image size,
 * calculateInSampleSize picks a sample rate against the 480x800 target, and a second decode reads
 * the pixels at that rate.
 */
package com.jalmevik.jf.mvp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片工具
 */
public class ImageUtil {

    /** 缩略图的目标尺寸（像素） */
    private static final int REQ_WIDTH = 480;
    private static final int REQ_HEIGHT = 800;

    /**
     * 按 480*800 取一个采样率读出较小的图片，避免大图占满内存。
     * 文件不存在或无法解码时返回 null。
     */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 先只读尺寸
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The decoder rounds inSampleSize down to a power of two, so the 5 from the example below
        // decodes the image at 1/4 size, 750x1000.
        options.inSampleSize = calculateInSampleSize(options, REQ_WIDTH, REQ_HEIGHT);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 例：3000*4000 的图按 480*800 算，宽高比分别约为 6 和 5，取较小的 5。
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Only an image larger than the target on at least one side is reduced; a 400x600 image
        // keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        // Guards against a ratio that rounds to 0. For a 200x900 image, widthRatio is round(0.42)
        // = 0, and the min would otherwise be 0.
        return Math.max(inSampleSize, 1);
    }
}
