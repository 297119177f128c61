/*
 * Tests this module's surname-avatar screen. The surname typed into hp_tx_zhi_zuo_et is posted to
 * /api/Core/core_plus on the stub server. The returned image replaces the preview and can be saved
 * to Download as a JPG. The type extra picks the template, and each test starts as a non-member
 * with the recorded forms cleared. screen returns the controller for tests that close the screen
 * mid-request; open returns just the activity.
 */
package com.example.module_hp_tx_zhi_zuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.Taps.leaveWhileGenerating;
import static com.example.Taps.tapBackArrow;
import static com.example.Taps.toastAfterTapping;
import static com.example.Taps.toastWhenTheReplyBreaksOff;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.lib_base.member.MemberService;
import com.example.module_hp_tx_zhi_zuo.activity.HpTxZhiZuoInfoActivity;
import com.example.stub.Start;
import com.example.stub.StubServer;

import java.io.File;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class SurnameAvatarTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void reset() {
        MemberService.setMember(false);
        StubServer.FORMS.clear();
    }

    private static ActivityController<HpTxZhiZuoInfoActivity> screen(int type, String surname) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HpTxZhiZuoInfoActivity.class).putExtra("type", type);
        ActivityController<HpTxZhiZuoInfoActivity> screen = Robolectric.buildActivity(HpTxZhiZuoInfoActivity.class, intent).setup();
        // The surname is typed in after setup.
        screen.get().<EditText>findViewById(R.id.hp_tx_zhi_zuo_et).setText(surname);
        return screen;
    }

    private static HpTxZhiZuoInfoActivity open(int type, String surname) {
        return screen(type, surname).get();
    }

    @Test
    public void memberGeneratesTheSurnameAvatarAndSavesItAsJpg() throws Exception {
        MemberService.setMember(true);
        HpTxZhiZuoInfoActivity activity = open(5, "张");
        ImageView preview = activity.findViewById(R.id.hp_tx_zhi_zuo_iv);
        // Waits for the template preview before generating, so its replacement can be detected.
        Start.settle(() -> preview.getDrawable() != null, 3000);
        Drawable shown = preview.getDrawable();
        assertNotNull(shown);

        assertEquals("请先生成转换后的图片", toastAfterTapping(activity, R.id.hp_tx_zhi_zuo_bc));
        assertEquals("生成图片成功，可保存到本地", toastAfterTapping(activity, R.id.hp_tx_zhi_zuo_sc));
        Map<String, String> form = StubServer.FORMS.get("/api/Core/core_plus");
        // With type 5 the form carries core_id 613; con is a JSON array whose element 2 holds the
        // surname.
        assertEquals("613", form.get("core_id"));
        assertEquals("张", new JSONArray(form.get("con")).getJSONObject(2).getString("val"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The generated image arrives after the toast, so the test waits for the drawable to
        // change.
        Start.settle(() -> preview.getDrawable() != null && preview.getDrawable() != shown, 3000);
        assertNotSame(shown, preview.getDrawable());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String told = toastAfterTapping(activity, R.id.hp_tx_zhi_zuo_bc);
        File[] files = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, files.length);
        // Unlike the text avatar, this image is saved as .jpg and the toast names its full path.
        assertTrue(files[0].getName().matches("\\d+\\.jpg"));
        assertEquals("图片已保存到" + files[0].getPath(), told);
        assertEquals(files[0].getPath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        // The saved image is 1200 by 1200 pixels.
        assertEquals(1200, saved.getWidth());
        assertEquals(1200, saved.getHeight());
    }

    @Test
    public void aTypeWithoutTemplateGetsTheFailureToast() throws Exception {
        MemberService.setMember(true);
        HpTxZhiZuoInfoActivity activity = open(11, "张");
        assertEquals("生成图片失败，请重试", toastAfterTapping(activity, R.id.hp_tx_zhi_zuo_sc));
        // With no template for type 11 the request still goes out, with con as an empty string,
        // and generation fails.
        assertEquals("", StubServer.FORMS.get("/api/Core/core_plus").get("con"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBrokenOffReplyAndLeavingWhileGeneratingCloseTheDialog() throws Exception {
        MemberService.setMember(true);
        HpTxZhiZuoInfoActivity activity = open(5, "张");
        assertEquals("生成图片失败，请重试", toastWhenTheReplyBreaksOff(activity, R.id.hp_tx_zhi_zuo_sc, "/api/Core/core_plus"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The held reply has code 200 and empty data.
        leaveWhileGenerating(screen(5, "张"), R.id.hp_tx_zhi_zuo_sc, "/api/Core/core_plus", "{\"code\":200,\"data\":\"\"}");
    }

    @Test
    public void nonMemberAndEmptyTextSendNothing() throws Exception {
        HpTxZhiZuoInfoActivity activity = open(5, "张");
        assertEquals("该功能需要开通会员才能使用", toastAfterTapping(activity, R.id.hp_tx_zhi_zuo_sc));
        // Membership is read on each tap, so turning it on and clearing the text gives the
        // empty-text refusal instead.
        MemberService.setMember(true);
        activity.<EditText>findViewById(R.id.hp_tx_zhi_zuo_et).setText("");
        assertEquals("文字不能为空", toastAfterTapping(activity, R.id.hp_tx_zhi_zuo_sc));
        // Neither refused tap posted a form.
        assertNull(StubServer.FORMS.get("/api/Core/core_plus"));
    }

    @Test
    public void backArrowClosesTheScreen() {
        // An empty surname does not stop the back arrow from closing the screen.
        HpTxZhiZuoInfoActivity activity = open(5, "");
        tapBackArrow(activity, R.id.return_tb);
        assertTrue(activity.isFinishing());
    }
}
