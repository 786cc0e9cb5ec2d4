/*
 * Compresses image files one at a time on a single background thread and reports each result on
 * the main thread. The Builder collects paths, a size threshold in KB (default 100), a target
 * directory and a listener, and Builder.launch fills in a default directory before starting. For
 * each path, onStart is posted, then compress either returns the original file when it is small or
 * decodes it downsampled by a power of two, rotates it by EXIF orientation and writes a quality-60
 * JPEG. onSuccess or onError is posted next, and a failure on one path does not stop the remaining
 * paths.
 */
package com.jalmevik.jf.uploadPhoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 图片压缩。
 * <pre>
 * Luban.with(context)
 *         .load(paths)            // 要压缩的图片路径
 *         .ignoreBy(100)          // 不超过 100KB 的图片不压缩，原样返回
 *         .setTargetDir(dir)      // 压缩后的文件存放目录
 *         .setCompressListener(l) // 每张图片回调一次 onSuccess
 *         .launch();              // 在后台线程逐张压缩
 * </pre>
 */
public class Luban {

    /** 压缩后长边的最大像素 */
    private static final int MAX_SIDE = 1280;
    /** JPEG 质量 */
    private static final int QUALITY = 60;

    private final List<String> paths;
    private final int ignoreSize;
    private final String targetDir;
    private final OnCompressListener listener;
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread whichever thread
     * calls launch.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.paths = builder.paths;
        this.ignoreSize = builder.ignoreSize;
        this.targetDir = builder.targetDir;
        this.listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * 每张图片：主线程回调 onStart，后台压缩，成功回调 onSuccess，失败回调 onError。
     */
    private void launch() {
        new Thread(() -> {
            for (final String path : paths) {
                // All posts go to the same handler from the same thread in order, so a path's
                // onStart always runs before its onSuccess or onError.
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onStart();
                    }
                });
                try {
                    final File result = compress(path);
                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "luban").start();
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        // 小于 ignoreBy 的图片直接返回原文件
        if (source.length() <= (long) ignoreSize * 1024) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("can not decode image: " + path);
        }
        // 采样率取 2 的幂，例：4000*3000 → 2 次减半后 1000*750
        int sampleSize = 1;
        int longSide = Math.max(options.outWidth, options.outHeight);
        // Example: a long side of exactly 1280 keeps sample 1, while 1281 gets sample 2.
        while (longSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("can not decode image: " + path);
        }
        // Rotation is applied to the already downsampled bitmap, so it works on the smaller image.
        bitmap = rotateByExif(path, bitmap);

        File dir = new File(targetDir);
        dir.mkdirs();
        // The file name is the current time in milliseconds followed by a random number from 0 to
        // 999.
        File out = new File(dir, System.currentTimeMillis() + "" + new Random().nextInt(1000) + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
        } finally {
            // Closing and recycling happen even when compress throws, so neither the stream nor
            // the pixels are left open.
            fos.close();
            bitmap.recycle();
        }
        return out;
    }

    /**
     * 相机照片的方向写在 EXIF 里，压缩时把像素转正，否则重新编码后方向信息丢失。
     */
    private static Bitmap rotateByExif(String path, Bitmap bitmap) {
        int degree;
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag counts as normal; flip and transpose orientations fall through to the
            // default and get no rotation.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF block leaves the image as it was decoded.
            degree = 0;
        }
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source bitmap is recycled only when a separate rotated bitmap was produced.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreSize = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            // Each call appends, so calling load several times accumulates paths.
            paths.addAll(list);
            return this;
        }

        /**
         * @param size 单位 KB
         */
        public Builder ignoreBy(int size) {
            this.ignoreSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 没设置目录时存到应用缓存目录下的 luban 目录。
         */
        public void launch() {
            if (targetDir == null) {
                // The default location is a luban folder inside the app's internal cache
                // directory.
                targetDir = new File(context.getCacheDir(), "luban").getAbsolutePath();
            }
            new Luban(this).launch();
        }
    }
}
