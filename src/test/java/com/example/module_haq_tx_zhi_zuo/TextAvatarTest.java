/*
 * Tests the text-avatar feature: a template list picked by type, and a maker screen. The maker
 * posts the text and chosen options to the template's page on the stub server and shows the
 * returned image. Every test starts as a non-member with the stub's recorded forms cleared, after
 * the app's template data has loaded. The maker is built with fixed extras for template t0_0.png
 * of page p0.php. The form recorded under /p0.php then shows which values the screen sent.
 */
package com.example.module_haq_tx_zhi_zuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.os.Environment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_base.member.MemberService;
import com.example.module_haq_tx_zhi_zuo.activity.HaqTxZhiZuoInfoActivity;
import com.example.module_haq_tx_zhi_zuo.activity.HaqTxZhiZuoListActivity;
import com.example.module_haq_tx_zhi_zuo.entity.HaqTxListEntity;
import com.example.module_haq_tx_zhi_zuo.utils.Util;
import com.example.stub.Start;
import com.example.stub.StubServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextAvatarTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void startApp() throws Exception {
        MemberService.setMember(false);
        // Clears the forms so each test sees only its own requests.
        StubServer.FORMS.clear();
        // Util.TX_DATA is filled asynchronously, and the list screen reads it.
        Start.settle(() -> Util.TX_DATA != null, 5000);
    }

    private static HaqTxZhiZuoListActivity openList(int type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HaqTxZhiZuoListActivity.class)
                .putExtra("type", type).putExtra("title", title);
        return Robolectric.buildActivity(HaqTxZhiZuoListActivity.class, intent).setup().get();
    }

    /**
     * Returns the controller rather than the activity, so a test can pause, stop and destroy the
     * screen itself. The text is typed in after setup.
     */
    private static ActivityController<HaqTxZhiZuoInfoActivity> maker(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HaqTxZhiZuoInfoActivity.class)
                .putExtra("type", 1).putExtra("page", "p0.php").putExtra("id1", "100").putExtra("imgName", "t0_0.png");
        ActivityController<HaqTxZhiZuoInfoActivity> maker = Robolectric.buildActivity(HaqTxZhiZuoInfoActivity.class, intent).setup();
        maker.get().<android.widget.EditText>findViewById(R.id.id_2).setText(text);
        return maker;
    }

    private static HaqTxZhiZuoInfoActivity openMaker(String text) {
        return maker(text).get();
    }

    @Test
    public void listShowsTheTitleAndTheTemplatesOfTheTypesGroups() {
        HaqTxZhiZuoListActivity activity = openList(1, "艺术签名");
        RecyclerView grid = activity.findViewById(R.id.haq_tx_zhi_zuo_list_rv1);
        assertEquals("艺术签名", activity.<android.widget.TextView>findViewById(R.id.customs_tb_title).getText().toString());
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            titles.add(((HaqTxListEntity) item).getTitle());
        }
        // Type 1 lists two templates from each of four groups, in group order.
        assertEquals(Arrays.asList("模板0-1", "模板0-2", "模板1-1", "模板1-2", "模板2-1", "模板2-2", "模板3-1", "模板3-2"), titles);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The toolbar's back arrow finishes the list.
        tapBackArrow(activity, R.id.return_tb);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listBeforeTheDataIsLoadedSaysToWait() throws Exception {
        // Clearing the data makes the list open as if loading had not finished.
        Util.TX_DATA = null;
        HaqTxZhiZuoListActivity activity = openList(1, "艺术签名");
        Start.settle(() -> ShadowToast.getTextOfLatestToast() != null, 2000);
        assertEquals("数据加载未完成，请稍等", ShadowToast.getTextOfLatestToast());
        // Nothing is listed while the data is missing.
        assertEquals(0, activity.<RecyclerView>findViewById(R.id.haq_tx_zhi_zuo_list_rv1).getAdapter().getItemCount());
    }

    @Test
    public void tappingATemplateOpensTheMakerWithIt() {
        HaqTxZhiZuoListActivity activity = openList(4, "title");
        RecyclerView grid = activity.findViewById(R.id.haq_tx_zhi_zuo_list_rv1);
        // Position 1 is the second template in type 4's list. The started intent carries that
        // template's page, id1 and image name.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HaqTxZhiZuoInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("type", 0));
        assertEquals("p4.php", started.getStringExtra("page"));
        assertEquals("141", started.getStringExtra("id1"));
        assertEquals("t4_1.png", started.getStringExtra("imgName"));
    }

    @Test
    public void memberGeneratesWithTheChosenOptionsAndSavesTheImage() throws Exception {
        MemberService.setMember(true);
        HaqTxZhiZuoInfoActivity activity = openMaker("晨光");
        // The storage-location label shows Util.SD_DZ.
        assertEquals("存储地址：" + Util.SD_DZ, activity.<android.widget.TextView>findViewById(R.id.hp_tx_zhi_zuo_dz).getText().toString());
        activity.<android.widget.Spinner>findViewById(R.id.id2).setSelection(2);
        activity.<android.widget.Spinner>findViewById(R.id.id4).setSelection(3);
        RecyclerView colors = activity.findViewById(R.id.id6);
        // Tapping colour row 3 moves the marker to it; the short settle lets the adapter redraw.
        colors.findViewHolderForAdapterPosition(3).itemView.performClick();
        Start.settle(() -> false, 100);
        assertTrue(colors.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_text_color_marker).isShown());
        assertFalse(colors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_text_color_marker).isShown());

        android.widget.ImageView image = activity.findViewById(R.id.hp_tx_zhi_zuo_iv);
        // The template preview loads asynchronously. It is kept so the test can check that
        // generating replaces it.
        Start.settle(() -> image.getDrawable() != null, 3000);
        android.graphics.drawable.Drawable preview = image.getDrawable();
        // Saving before any image has been generated is refused.
        assertEquals("请先生成转换后的图片", toastAfterTapping(activity, R.id.haq_tx_zhi_zuo_bc));
        assertEquals("生成图片成功，可保存到本地", toastAfterTapping(activity, R.id.haq_tx_zhi_zuo_sc));
        Start.settle(() -> image.getDrawable() != null && image.getDrawable() != preview, 3000);
        assertNotSame(preview, image.getDrawable());
        Map<String, String> form = StubServer.FORMS.get("/p0.php");
        assertEquals("晨光", form.get("id"));
        assertEquals("100", form.get("id1"));
        // Spinner positions 2 and 3 and colour row 3 are sent as these values; id1 comes from the
        // intent.
        assertEquals("8091", form.get("id2"));
        assertEquals("740", form.get("id4"));
        assertEquals("#FDECC0", form.get("id6"));
        // The progress dialog is closed once the result toast has shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Saving now writes one PNG with a numeric name to Download.
        String saved = toastAfterTapping(activity, R.id.haq_tx_zhi_zuo_bc);
        assertEquals("下载成功，可从相册或者文件管理进入Download文件夹查看", saved);
        File[] files = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("\\d+\\.png"));
    }

    @Test
    public void emptyTextAndAnUndrawableTextAreRefused() throws Exception {
        MemberService.setMember(true);
        HaqTxZhiZuoInfoActivity activity = openMaker("");
        assertEquals("文字不能为空", toastAfterTapping(activity, R.id.haq_tx_zhi_zuo_sc));
        // Empty text is caught before any request is sent.
        assertTrue(StubServer.FORMS.isEmpty());
        // U+0378 is an unassigned code point, so no glyph exists for it; the screen refuses it and
        // its dialog ends up closed.
        activity.<android.widget.EditText>findViewById(R.id.id_2).setText("\u0378");
        assertEquals("抱歉,请更换文字或字体", toastAfterTapping(activity, R.id.haq_tx_zhi_zuo_sc));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBrokenOffReplyAndLeavingWhileGeneratingCloseTheDialog() throws Exception {
        MemberService.setMember(true);
        HaqTxZhiZuoInfoActivity activity = openMaker("Tom");
        // The reply is cut off after a partial JSON body; the failure toast appears and the dialog
        // closes.
        assertEquals("生成图片失败，请重试", toastWhenTheReplyBreaksOff(activity, R.id.haq_tx_zhi_zuo_sc, "/p0.php"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second maker is closed while its request is held. The reply it then gets has the shape
        // of a successful result.
        leaveWhileGenerating(maker("Tom"), R.id.haq_tx_zhi_zuo_sc, "/p0.php", "{\"zhenbi\":[{\"info\":[\"http://txzz.example/made.png\"]}]}");
    }

    @Test
    public void nonMemberSendsNoRequest() throws Exception {
        HaqTxZhiZuoInfoActivity activity = openMaker("Tom");
        assertEquals("该功能需要开通会员才能使用", toastAfterTapping(activity, R.id.haq_tx_zhi_zuo_sc));
        // Membership is checked before anything is posted.
        assertNull(StubServer.FORMS.get("/p0.php"));
    }
}
