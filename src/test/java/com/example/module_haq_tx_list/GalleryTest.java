/*
 * Drives the avatar gallery screen under Robolectric against the stub server. The screen has a tab
 * list above an image grid that shows the chosen category's image URLs. Each test opens a fresh
 * screen as a non-member and waits until the grid has rows. Tapping an image opens a download
 * dialog whose download button saves the image for members only. One test switches membership on
 * after the screen has opened, so membership is read when the button is tapped.
 */
package com.example.module_haq_tx_list;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_base.member.MemberService;
import com.example.module_haq_tx_list.utils.DownImgDialog;
import com.example.stub.Start;
import com.example.stub.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private static final String IMAGES = "http://img-cdn.example/APP%E8%B5%84%E6%BA%90/%E6%99%AE%E9%80%9A%E5%A4%B4%E5%83%8F/%E5%A4%B4%E5%83%8F/";
    private HaqTxListMainActivity activity;
    private RecyclerView tabs;
    private RecyclerView grid;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void openGallery() throws Exception {
        // Reset before the screen is built so each test starts as a non-member, whatever the
        // previous test set.
        MemberService.setMember(false);
        activity = Robolectric.buildActivity(HaqTxListMainActivity.class).setup().get();
        tabs = activity.findViewById(R.id.haq_tx_list_main_rv1);
        grid = activity.findViewById(R.id.haq_tx_list_main_rv2);
        // Images arrive asynchronously; waits up to 5 s for the first grid row.
        Start.settle(() -> grid.getChildCount() > 0, 5000);
    }

    private static List<?> shown(RecyclerView list) {
        // Reads the adapter's data list rather than the views, so rows off screen still count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private DownImgDialog tapImage(int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Expects the tap to leave a DownImgDialog as the latest dialog; any other dialog type
        // fails the cast.
        return (DownImgDialog) ShadowDialog.getLatestDialog();
    }

    private File[] downloads() {
        // listFiles returns null while Download does not exist yet, and that counts as zero files.
        File[] files = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void showsTheEightTabsAndTheFirstCategoryInFourColumns() {
        assertEquals(Arrays.asList("卡通头像", "手绘头像", "古风头像", "美景头像", "唯美头像", "动物头像", "汽车头像", "意境头像"), shown(tabs));
        assertEquals(Arrays.asList(IMAGES + "c0_0.png", IMAGES + "c0_1.png", IMAGES + "c0_2.png"), shown(grid));
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(tabs.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }

    @Test
    public void tabFiveMarksItselfAndShowsEntrySix() throws Exception {
        // RecyclerView has view holders only for laid-out rows, so the list is scrolled and the
        // test waits until row 5 exists before tapping it.
        tabs.scrollToPosition(5);
        Start.settle(() -> tabs.findViewHolderForAdapterPosition(5) != null, 2000);
        tabs.findViewHolderForAdapterPosition(5).itemView.performClick();
        // The condition never holds, so settle waits the full 200 ms and lets the click's updates
        // finish.
        Start.settle(() -> false, 200);
        assertTrue(tabs.findViewHolderForAdapterPosition(5).itemView.isSelected());
        // Tab position 5 shows category c6, one on from its position.
        assertEquals(Arrays.asList(IMAGES + "c6_0.png", IMAGES + "c6_1.png", IMAGES + "c6_2.png"), shown(grid));
    }

    @Test
    public void memberSavesTheTappedAvatarToDownloads() throws Exception {
        MemberService.setMember(true);
        // Storage permissions are granted before tapping so the save does not need to ask for
        // them.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapImage(1).findViewById(R.id.down_img_down).performClick();
        Start.settle(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("下载成功，可从相册或者文件管理进入Download文件夹查看", ShadowToast.getTextOfLatestToast());
        File[] saved = downloads();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d+\\.png"));
        // Compares the saved file with the file the stub server serves for c0_1.png, the image at
        // grid position 1.
        byte[] served = Files.readAllBytes(new File(System.getProperty("stub.files"), "APP资源/普通头像/头像/c0_1.png").toPath());
        assertArrayEquals(served, Files.readAllBytes(saved[0].toPath()));
        // The saved path is also handed to the media scanner.
        assertEquals(saved[0].getPath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());
    }

    @Test
    public void dialogCancelsAndANonMemberSavesNothing() throws Exception {
        Dialog dialog = tapImage(0);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.down_img_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Opens a second dialog for the same image and taps download as a non-member.
        tapImage(0).findViewById(R.id.down_img_down).performClick();
        Start.settle(() -> ShadowToast.getTextOfLatestToast() != null, 2000);
        assertEquals("该功能需要开通会员才能使用", ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads().length);
    }
}
