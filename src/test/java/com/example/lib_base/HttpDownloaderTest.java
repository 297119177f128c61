/*
 * Checks the return codes of HttpDownloader.downFile against the stub server. It expects 1 when
 * the target file already exists, leaving that file untouched, and -1 when the image is missing,
 * with no file created.
 */
package com.example.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.example.lib_base.utils.down.HttpDownloader;
import com.example.stub.StubServer;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpDownloaderTest {
    private static final String IMAGES = "http://img-cdn.example/APP%E8%B5%84%E6%BA%90/%E6%99%AE%E9%80%9A%E5%A4%B4%E5%83%8F/%E5%A4%B4%E5%83%8F/";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void keepsAFileAlreadyThereAndFailsOnAMissingImage() throws Exception {
        // Creates an empty a.png so the download finds its target already present.
        File existing = new File(Environment.getExternalStorageDirectory(), "Download/a.png");
        existing.getParentFile().mkdirs();
        assertTrue(existing.createNewFile());
        HttpDownloader downloader = new HttpDownloader();
        assertEquals(1, downloader.downFile(IMAGES + "c0_0.png", "Download/", "a.png"));
        // A length still 0 shows the existing file was not overwritten with the served image.
        assertEquals(0, existing.length());
        assertEquals(-1, downloader.downFile(IMAGES + "missing.png", "Download/", "b.png"));
        // A failed download leaves no partial b.png behind.
        assertFalse(new File(existing.getParentFile(), "b.png").exists());
    }
}
