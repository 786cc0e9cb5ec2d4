/*
 * Writes a bitmap to a file as PNG, creating any missing parent directories first so that the
 * output stream can open the path.
 */
package com.jalmevik.jf.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 位图保存
 */
public class CusBitmapUtils {

    /**
     * 以 PNG 写入 file（覆盖已有文件），父目录不存在时先建好。
     */
    public static void saveImage(Bitmap bitmap, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // The quality argument of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } finally {
            // Closing in finally releases the file handle even when compress or flush throws, and
            // the exception still reaches the caller.
            fos.close();
        }
    }
}
