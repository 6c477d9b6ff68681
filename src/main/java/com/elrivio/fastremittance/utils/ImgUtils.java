/*
 * Saves a bitmap as a full-quality JPEG named after the current time in milliseconds, then asks
 * the media scanner to index the file.
 */
package com.elrivio.fastremittance.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class ImgUtils {
    private ImgUtils() {
    }

    /**
     * Writes the bitmap as a JPEG into the pictures folder and tells the gallery; true when it was saved.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files folder is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            // Returns the result of compress; any exception while writing gives false.
            return saved;
        } catch (Exception e) {
            return false;
        }
    }
}
