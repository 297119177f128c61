package com.example.lib_base.utils.down;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class HttpDownloader {

    /**
     * Saves url as external storage + dir + fileName. Returns 0 when saved, 1 when the file is
     * already there, -1 when the download failed (nothing is left behind then).
     */
    public int downFile(String url, String dir, String fileName) {
        // dir and fileName are joined with no separator, so dir needs its slashes, e.g.
        // "/avatars/" + "a.png".
        File file = new File(Environment.getExternalStorageDirectory(), dir + fileName);
        // An existing file is kept as it is and is not downloaded again.
        if (file.exists()) {
            return 1;
        }
        try (InputStream in = new URL(url).openStream()) {
            // The parent directory is created only once the connection has opened.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partial file, so a later call does not return 1 for it.
            file.delete();
            return -1;
        }
    }
}
