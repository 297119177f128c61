package com.example.lib_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownBitmap {

    /**
     * Writes the bitmap as a JPEG to Download/ of external storage, named fileName (the current
     * time in ms when null) plus suffix, lets the gallery see it and tells the user where it is.
     */
    public static void saveBitmap2File(Context context, Bitmap bitmap, String fileName, String suffix) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        // The result is ignored, because the directory usually exists already.
        dir.mkdirs();
        // The suffix is appended as given, e.g. "a" + ".jpg" gives "a.jpg". The data is JPEG
        // whatever the suffix.
        File file = new File(dir, (fileName == null ? String.valueOf(System.currentTimeMillis()) : fileName) + suffix);
        // The stream closes before the scan, so the scanner sees the complete file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 gives the largest JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Without the scan, the gallery would not list the file until a later media scan.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        ToastUtils.show("图片已保存到" + file.getPath());
    }
}
