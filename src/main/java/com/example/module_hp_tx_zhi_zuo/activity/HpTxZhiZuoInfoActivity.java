/*
 * Lets the user type a surname, sends it to a remote image service with the template chosen by the
 * launching screen, shows the returned picture and can save it to storage. initView reads the
 * integer "type" extra, which picks the preview image, the request id from getCoreId and the JSON
 * content from getCon; the two methods must keep matching branches. The generate button goes
 * through MemberUtils.checkFuncEnableV2 before startTask posts the form asynchronously. A
 * successful response is decoded into saveBitmap, which the save button requires before
 * getPermission writes it out. onDestroy cancels any request still running.
 */
package com.example.module_hp_tx_zhi_zuo.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.DownBitmap;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_hp_tx_zhi_zuo.R;
import com.example.module_hp_tx_zhi_zuo.databinding.ActivityHpTxZhiZuoInfoBinding;
import com.example.module_hp_tx_zhi_zuo.utils.Util;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**头像制作*/
public class HpTxZhiZuoInfoActivity extends BaseMvvmActivity<ActivityHpTxZhiZuoInfoBinding, BaseViewModel> {
    /**
     * Template number from the intent extra "type". It stays 0 when the extra bundle is missing,
     * because the lookup throws inside initView's try block. It selects the preview mipmap, the
     * core id and the content template.
     */
    private int type;
    /**
     * Replaced by a new client on every startTask call, so onDestroy can cancel only the calls of
     * the most recent client.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Created and shown in startTask just before mOkHttpClient is assigned, so a non-null dialog
     * means a client exists too; onDestroy relies on that pairing. Each response branch dismisses
     * it.
     */
    private BaseLoadProgressDialog loadDialog;
    /**
     * Stays null until a response with code 200 is decoded. It is written on the OkHttp callback
     * thread and read by the save button on the main thread.
     */
    private Bitmap saveBitmap;

    @Override
    protected int initLayout() {
        return R.layout.activity_hp_tx_zhi_zuo_info;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    /**
     * Wires the screen: banner ad, white status bar, back navigation, the preview image for the
     * current type and the generate and save buttons. The buttons only read type after this method
     * has set it.
     */
    @Override
    protected void initView() {
        // The banner is loaded into the binding's container here and released in onDestroy.
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer);
        BaseUtils.setStatusBar(this, Color.WHITE);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Any exception while reading the extra or loading the preview is swallowed. The screen
        // still opens, with type left at 0 and no preview shown.
        try {
            type = getIntent().getExtras().getInt("type");
            // The resource name is built from the type, e.g. type 7 looks up the mipmap
            // "module_hp_tx_zhi_zuo_img7" in this package; getIdentifier returns 0 when no such
            // resource exists.
            int img = mContext.getResources().getIdentifier("module_hp_tx_zhi_zuo_img" + type, "mipmap", mContext.getPackageName());
            Glide.with(mContext).load(img).into(binding.hpTxZhiZuoIv);
        } catch (Exception ignored) {
        }
        // Generation is gated: startTask runs only when MemberUtils.checkFuncEnableV2 invokes the
        // action callback. Each tap that passes starts a new request and a new dialog.
        binding.hpTxZhiZuoSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberUtils.checkFuncEnableV2((Activity) mContext, 1, new MemberUtils.ActionInterface() {
                    @Override
                    public void actionListener() {
                        startTask();
                    }
                });
            }
        });
        binding.hpTxZhiZuoBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // saveBitmap is set only by a successful generation, so saving before generating
                // shows a toast instead of asking for permissions.
                if (saveBitmap != null) {
                    getPermission();
                } else {
                    ToastUtils.show("请先生成转换后的图片");
                }
            }
        });
    }

    /**
     * 申请读写权限并保存图片
     */
    private void getPermission() {
        // Asks for both storage permissions. When a rationale is needed, the explanation dialog
        // appears first. The bitmap is written only when every requested permission is granted. A
        // write failure is printed to the log, and the user gets no message about it.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(deniedList, "即将申请以下权限，才能保存头像到本地", "同意", "拒绝");
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // A partial grant (one of the two permissions) counts as denial and falls
                        // through to the toast.
                        if (allGranted) {
                            try {
                                // Writes the current saveBitmap with a ".jpg" suffix through
                                // DownBitmap; the null argument is passed through as is.
                                DownBitmap.saveBitmap2File(mContext, saveBitmap, null, ".jpg");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                        }
                    }
                });
    }

    /**
     * 制作
     */
    private void startTask() {
        // Validates the input, shows the wait dialog and posts a form with core_id and con to the
        // server. The reply arrives in the callbacks on an OkHttp background thread. Every outcome
        // (transport failure, non-200 code, parse error, success) dismisses the dialog.
        String con;
        String p_name = String.valueOf(binding.hpTxZhiZuoEt.getText());
        // Only an empty field is rejected; text made only of spaces is sent as is.
        if (p_name.isEmpty()) {
            ToastUtils.show("文字不能为空");
            return;
        }
        loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
        loadDialog.show();
        // The endpoint is the shared server base from Util followed by a fixed API path.
        String url = Util.HTTP_SERVER_URL + "/api/Core/core_plus";
        mOkHttpClient = new OkHttpClient();
        // Both values come from type through if-chains with the same conditions. A type with no
        // matching branch sends empty strings for both fields.
        String core_id = getCoreId();
        con = getCon(p_name);
        // FormBody URL-encodes each value, so the whole JSON text of con travels as one form
        // field.
        RequestBody form = new FormBody.Builder()
                .add("core_id", core_id)
                .add("con", con)
                .build();
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .url(url)
                .post(form)
                .build();
        // enqueue returns at once. Both callbacks run off the main thread, which is why the image
        // is handed to runOnUiThread below.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached when onDestroy cancels the call, because OkHttp reports a cancelled
                // call through onFailure.
                loadDialog.dismiss();
                ToastUtils.show("生成图片失败，请重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data;
                // The body is read as a whole string. A body that is not JSON, or whose read
                // breaks off, ends in the catch branch.
                try {
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    // The numeric code is turned into a string before comparing. For {"code":200},
                    // getInt gives 200, which becomes "200" and takes the success branch. A
                    // missing or non-numeric code throws JSONException and lands in the catch.
                    String code = jsonObject.getInt("code") + "";
                    if (code.equals("200")) {
                        // The pattern "\\\\" is a regex matching one backslash, so every backslash
                        // left in the data string is removed. For example, a value holding
                        // "data:image\/png;base64,AAAA" becomes "data:image/png;base64,AAAA".
                        data = jsonObject.getString("data").replaceAll("\\\\", "");
                        // indexOf > 0 means the marker was found past the first character, as in a
                        // data URI. The prefix is then stripped, so "data:image/png;base64,AAAA"
                        // becomes "AAAA". A prefix with different wording is not stripped and is
                        // passed whole to the decoder.
                        if (data.indexOf("/png;") > 0) {
                            data = data.replace("data:image/png;base64,", "");
                        }
                        // Same stripping for a JPEG data URI. After the PNG step the JPEG marker
                        // can no longer match a PNG string, so at most one prefix is removed.
                        if (data.indexOf("/jpeg;") > 0) {
                            data = data.replace("data:image/jpeg;base64,", "");
                        }
                        // The success toast is shown before decoding, so it appears even if
                        // Util.base64ToBitmap cannot build an image.
                        ToastUtils.show("生成图片成功，可保存到本地");
                        Bitmap bitmap = Util.base64ToBitmap(data);
                        // The decoded image becomes the one the save button writes. A later
                        // generation overwrites it.
                        saveBitmap = bitmap;
                        loadDialog.dismiss();
                        // Glide must attach to the ImageView on the main thread, so the display is
                        // posted there. The local bitmap is captured by the Runnable.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(mContext).load(bitmap).into(binding.hpTxZhiZuoIv);
                            }
                        });
                    } else {
                        // Any code other than 200 keeps the previous saveBitmap and preview
                        // unchanged.
                        loadDialog.dismiss();
                        ToastUtils.show("生成图片失败，请重试");
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    loadDialog.dismiss();
                    ToastUtils.show("生成图片失败，请重试");
                }
            }
        });
    }

    /**
     * 生成内容
     */
    private String getCon(String p_name) {
        String con = "";
        // escape the text so it can be embedded inside the JSON string values
        String quoted = JSONObject.quote(p_name);
        // JSONObject.quote both escapes the text and wraps it in double quotes. The outer quotes
        // are dropped because the templates already supply them. For input a"b, quote gives
        // "a\"b", and the substring gives a\"b, which keeps "val":"a\"b" valid JSON.
        p_name = quoted.substring(1, quoted.length() - 1);
        // Types 18 to 22 index imgUrl3 with type - 18, so type 20 picks imgUrl3[2]. The five array
        // entries cover the five types exactly, so the index never leaves 0..4.
        if (type > 17 && type < 23) {
            String[] imgUrl3 = {"3b7c5a9aaf5b60030a2f99c5f315821c", "821be709a54c93aacfc754bbdee66dc1", "947532b4ecf99255142ee9b0b7143c54"
                    , "545882a607eb8eea15823722bee5ae57", "bc92c98f1e1bfed6f3c302dd2dcdb7ed"};
            // Only the first item's val in the choice list varies with type; the other items, the
            // background layer and the text layer's settings are fixed for this group.
            con = "[{\"type\":\"3\",\"img_type\":\"1\",\"status\":\"1\",\"sort\":\"1\",\"name\":\"职业：\",\"cate_1_id\":\"3\",\"cate_2_id\":\"206\",\"val\":[{\"id\":3966,\"title\":\"老师\",\"cate_id\":206,\"val\":\"/uploads/admin/20220907/" + imgUrl3[type - 18] + ".jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220907/9bc1062033b29237ed38156989465dd6.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":3967,\"title\":\"护士\",\"cate_id\":206,\"val\":\"/uploads/admin/20220907/545882a607eb8eea15823722bee5ae57.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220907/f9df031527b9211b2cef4e81f2cfd3a7.jpeg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":3968,\"title\":\"律师\",\"cate_id\":206,\"val\":\"/uploads/admin/20220907/947532b4ecf99255142ee9b0b7143c54.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220907/1475e1f5372de21da384f7ce80458b29.jpeg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":3969,\"title\":\"学生\",\"cate_id\":206,\"val\":\"/uploads/admin/20220907/821be709a54c93aacfc754bbdee66dc1.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220907/4f5cead649c25a1df494e37ab69aa0c1.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":3970,\"title\":\"医生\",\"cate_id\":206,\"val\":\"/uploads/admin/20220907/3b7c5a9aaf5b60030a2f99c5f315821c.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220907/0958e831f78fb878e7df8d33b4e5f3bd.png\",\"create_time\":null,\"update_time\":null,\"sort\":null}],\"order\":\"1\"},{\"type\":\"4\",\"status\":\"2\",\"is_qrcode\":\"2\",\"sort\":\"1\",\"top\":\"0\",\"left\":\"0\",\"name\":\"img\",\"order\":\"1\",\"width\":\"\",\"height\":\"\",\"color\":\"\",\"rotate\":\"\",\"qr_val\":\"\",\"val\":\"/uploads/admin/20220907/bb859fbd9ba55ed4d340aeb01084d696.jpg\"},{\"type\":\"2\",\"status\":\"1\",\"name\":\"姓氏：\",\"place\":\"例：张\",\"time\":\"0\",\"val\":\"" + p_name + "\",\"color\":\"\",\"font_url\":\"\",\"order\":\"2\",\"time_add\":\"\",\"arr\":[{\"sort\":\"4\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#000000\",\"size\":\"105\",\"nose\":\"1\",\"locate\":\"2\",\"top\":\"212\",\"left\":\"168\",\"weight\":\"1\",\"font_url\":\"static/font/yisheshouzuo.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"}],\"text_id\":\"\",\"input_limit\":\"\"},{\"type\":\"4\",\"status\":\"1\",\"is_qrcode\":\"2\",\"sort\":\"3\",\"top\":\"0\",\"left\":\"0\",\"name\":\"img\",\"order\":\"3\",\"width\":\"\",\"height\":\"\",\"color\":\"\",\"rotate\":\"\",\"qr_val\":\"\",\"val\":\"/uploads/admin/20220907/d384c25512c00fab9cb5ebe1c2852e33.png\"}]";
        } else if (type > 22 && type < 29) {
            //头像制作-文字
            String[] imgUrl4 = {"921e277ad740a5a301983d7f49bf75be", "e6ed7dc5b0369526d0be96ddd454e9ee", "2f69b5cb9fffc4a521fc070349e01a35",
                    "1d3aeb76d3e74688d68ad4bf8fcf2334", "0a05ef400f22531a65138553a30b5fd7", "d31d8a803b6ee57ae556e9a5bc35c3a8"};
            // Types 23 to 28 index the six-entry imgUrl4 with type - 23, e.g. type 28 picks
            // imgUrl4[5]. This group's list carries "order" before "val", and it has no closing
            // image layer after the text.
            con = "[{\"type\":\"3\",\"img_type\":\"1\",\"status\":\"1\",\"sort\":\"1\",\"name\":\"选择头像：\",\"cate_1_id\":\"3\",\"cate_2_id\":\"265\",\"order\":\"1\",\"val\":[{\"id\":6599,\"title\":\"头像1\",\"cate_id\":265,\"val\":\"/uploads/admin/20230307/" + imgUrl4[type - 23] + ".jpg\",\"show_img\":\"https://assets.example/uploads/admin/20230307/14f05af1b0c52bd2e4661bb249c2d0fb.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":6600,\"title\":\"头像2\",\"cate_id\":265,\"val\":\"/uploads/admin/20230307/0a05ef400f22531a65138553a30b5fd7.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20230307/4cf1c3572cd4063b6e2298f6bde41178.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":6601,\"title\":\"头像3\",\"cate_id\":265,\"val\":\"/uploads/admin/20230307/1d3aeb76d3e74688d68ad4bf8fcf2334.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20230307/74a77a5c55043bff91b92a41924806dd.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":6602,\"title\":\"头像4\",\"cate_id\":265,\"val\":\"/uploads/admin/20230307/2f69b5cb9fffc4a521fc070349e01a35.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20230307/55ec0000bd9eb5278194a93f2883e2a1.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":6603,\"title\":\"头像5\",\"cate_id\":265,\"val\":\"/uploads/admin/20230307/e6ed7dc5b0369526d0be96ddd454e9ee.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20230307/12c4bd7b8c261160a50aa2e99e737f7c.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":6604,\"title\":\"头像6\",\"cate_id\":265,\"val\":\"/uploads/admin/20230307/921e277ad740a5a301983d7f49bf75be.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20230307/79fc990c91ceb798f46e10068d501e47.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null}]},{\"type\":\"4\",\"status\":\"2\",\"is_qrcode\":\"2\",\"sort\":\"1\",\"top\":\"0\",\"left\":\"0\",\"name\":\"img\",\"order\":\"1\",\"width\":\"\",\"height\":\"\",\"color\":\"\",\"rotate\":\"\",\"qr_val\":\"\",\"val\":\"/uploads/admin/20230307/79e46937ce2e1bf1209df7ac9a05d59b.jpg\"},{\"type\":\"2\",\"status\":\"1\",\"name\":\"输入姓氏：\",\"place\":\"例：王\",\"time\":\"0\",\"val\":\"" + p_name + "\",\"color\":\"\",\"font_url\":\"\",\"order\":\"2\",\"time_add\":\"\",\"arr\":[{\"sort\":\"2\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#000000\",\"size\":\"230\",\"nose\":\"1\",\"locate\":\"1\",\"top\":\"815\",\"left\":\"946\",\"weight\":\"1\",\"font_url\":\"static/font/yisheshouzuo.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"}],\"text_id\":\"\",\"input_limit\":\"\"}]";
        } else if (type > 28 && type < 33) {
            String[] imgUrl5 = {"f8b911cffc493f71d9daa4aab1637a35", "cc35aeb1020e74edeffad7d09e1af859",
                    "5d1d168a7b487f81624c3008bec43269", "524fd9ad32a8f1048c7e3af8106ba477"};
            // Types 29 to 32 map onto the four-entry imgUrl5 with type - 29, e.g. type 29 picks
            // imgUrl5[0]. The text layer here adds "time_0":"1" and uses its own font and
            // position.
            con = "[{\"type\":\"3\",\"img_type\":\"1\",\"status\":\"1\",\"sort\":\"1\",\"name\":\"头像：\",\"cate_1_id\":\"3\",\"cate_2_id\":\"280\",\"order\":\"1\",\"val\":[{\"id\":6890,\"title\":\"卡通头像1\",\"cate_id\":280,\"val\":\"/uploads/admin/20230508/" + imgUrl5[type - 29] + ".jpg\",\"show_img\":\"https://assets.example/uploads/admin/20230508/80f689659f1bc7a0b8a9c55004080ccd.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":6891,\"title\":\"卡通头像2\",\"cate_id\":280,\"val\":\"/uploads/admin/20230508/5d1d168a7b487f81624c3008bec43269.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20230508/1caf4153ad336f89f184b314e31bc6fc.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":6892,\"title\":\"卡通头像3\",\"cate_id\":280,\"val\":\"/uploads/admin/20230508/cc35aeb1020e74edeffad7d09e1af859.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20230508/125c99ce1871c6ef010cc6bfb178c5e9.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":6893,\"title\":\"卡通头像4\",\"cate_id\":280,\"val\":\"/uploads/admin/20230508/f8b911cffc493f71d9daa4aab1637a35.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20230508/2adf9280ef1563f265e7b8b7ab2a0584.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null}]},{\"type\":\"4\",\"status\":\"2\",\"is_qrcode\":\"2\",\"sort\":\"1\",\"top\":\"0\",\"left\":\"0\",\"name\":\"img\",\"order\":\"1\",\"width\":\"\",\"height\":\"\",\"color\":\"\",\"rotate\":\"\",\"qr_val\":\"\",\"val\":\"/uploads/admin/20230508/df04e81282b80bedab0484b5fc8a4cdd.jpg\"},{\"type\":\"2\",\"status\":\"1\",\"name\":\"姓氏：\",\"place\":\"例：李\",\"time\":\"0\",\"val\":\"" + p_name + "\",\"color\":\"\",\"font_url\":\"\",\"order\":\"2\",\"time_add\":\"\",\"arr\":[{\"sort\":\"2\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#000000\",\"size\":\"140\",\"nose\":\"1\",\"locate\":\"1\",\"top\":\"445\",\"left\":\"120\",\"weight\":\"1\",\"font_url\":\"static/font/mb9.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"}],\"text_id\":\"\",\"input_limit\":\"\",\"time_0\":\"1\"}]";
        } else if (type > 4 && type < 11) {
            //头像制作
            String[] imgUrl2 = {"2c48fa03e52164f1b21b306a339f441b", "aeee9840905a6ec15264823132148b93", "a348d9f2033350a0e8894930f9722585", "c2871d368f7e5520c96a92375dc89952", "baa987ad81b423df84adacba6fe6a77a", "fbd32ff175c23253a504f73fae1d5ad0"};
            // Types 5 to 10 select from the six-entry imgUrl2 with type - 5, e.g. type 10 picks
            // imgUrl2[5].
            con = "[{\"type\":\"3\",\"img_type\":\"1\",\"status\":\"1\",\"sort\":\"1\",\"name\":\"头像：\",\"cate_1_id\":\"3\",\"cate_2_id\":\"171\",\"val\":[{\"id\":3306,\"title\":\"头像1\",\"cate_id\":171,\"val\":\"/uploads/admin/20220704/" + imgUrl2[type - 5] + ".jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220704/e65ae71905c803c122a35e52836dae04.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":3307,\"title\":\"头像2\",\"cate_id\":171,\"val\":\"/uploads/admin/20220704/baa987ad81b423df84adacba6fe6a77a.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220704/21515fe2dd36481d8ae2d42449132a07.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":3308,\"title\":\"头像3\",\"cate_id\":171,\"val\":\"/uploads/admin/20220704/c2871d368f7e5520c96a92375dc89952.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220704/09a3c842e1694e2d507639628d31a59c.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":3309,\"title\":\"头像4\",\"cate_id\":171,\"val\":\"/uploads/admin/20220704/a348d9f2033350a0e8894930f9722585.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220704/e1b22c230b063a639b8a90bcbbb10e04.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":3310,\"title\":\"头像5\",\"cate_id\":171,\"val\":\"/uploads/admin/20220704/aeee9840905a6ec15264823132148b93.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220704/b95fe7e5a1a7d5697129e60fde296036.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":3311,\"title\":\"头像6\",\"cate_id\":171,\"val\":\"/uploads/admin/20220704/2c48fa03e52164f1b21b306a339f441b.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220704/d68c7a11053f4d988c56364bb9e4abf9.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null}],\"order\":\"1\"},{\"type\":\"4\",\"status\":\"2\",\"is_qrcode\":\"2\",\"sort\":\"1\",\"top\":\"0\",\"left\":\"0\",\"name\":\"img\",\"order\":\"1\",\"width\":\"\",\"height\":\"\",\"color\":\"\",\"rotate\":\"\",\"qr_val\":\"\",\"val\":\"/uploads/admin/20220704/944a39ef3281176b0182f959cfec53e3.jpg\"},{\"type\":\"2\",\"status\":\"1\",\"name\":\"姓氏：\",\"place\":\"例：孙\",\"time\":\"0\",\"val\":\"" + p_name + "\",\"color\":\"\",\"font_url\":\"\",\"order\":\"2\",\"time_add\":\"\",\"arr\":[{\"sort\":\"2\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#000000\",\"size\":\"150\",\"nose\":\"1\",\"locate\":\"1\",\"top\":\"528\",\"left\":\"336\",\"weight\":\"1\",\"font_url\":\"static/font/xingkai5.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"}],\"text_id\":\"\",\"input_limit\":\"\"}]";
        } else if (type > 0 && type < 5) {
            //头像制作
            String[] imgUrl1 = {"02dc5437b6f7c881eb35473809214a3c", "0acbf7c0491c04dc21bb147211fe8437",
                    "3b750afa5b2fd0aca24b8c1022ad469f", "49eac5cde78abfe95310720519fbe571"};
            // Types 1 to 4 use imgUrl1[type - 1]. This text layer holds three arr items with the
            // same size 170 and font but different colors, at top/left 454/428, 451/422 and
            // 450/420, so the same text is drawn three times at slightly shifted spots.
            con = "[{\"type\":\"3\",\"img_type\":\"1\",\"status\":\"1\",\"sort\":\"1\",\"name\":\"选项：\",\"cate_1_id\":\"3\",\"cate_2_id\":\"167\",\"val\":[{\"id\":3256,\"title\":\"头像1\",\"cate_id\":167,\"val\":\"/uploads/admin/20220629/" + imgUrl1[type - 1] + ".jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220629/9f246439b3004ade7b104b2e9ed5490b.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":3257,\"title\":\"头像2\",\"cate_id\":167,\"val\":\"/uploads/admin/20220629/3b750afa5b2fd0aca24b8c1022ad469f.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220629/72b39a3df4e4f273aafd93db7cab43e5.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":3258,\"title\":\"头像3\",\"cate_id\":167,\"val\":\"/uploads/admin/20220629/0acbf7c0491c04dc21bb147211fe8437.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220629/a5169039f3b0543ea5446b690d2162c6.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null},{\"id\":3259,\"title\":\"头像4\",\"cate_id\":167,\"val\":\"/uploads/admin/20220629/02dc5437b6f7c881eb35473809214a3c.jpg\",\"show_img\":\"https://assets.example/uploads/admin/20220629/231aacf986fabf762e0e02ad8883aa33.jpg\",\"create_time\":null,\"update_time\":null,\"sort\":null}],\"order\":\"1\"},{\"type\":\"4\",\"status\":\"2\",\"is_qrcode\":\"2\",\"sort\":\"1\",\"top\":\"0\",\"left\":\"0\",\"name\":\"img\",\"order\":\"1\",\"width\":\"\",\"height\":\"\",\"color\":\"\",\"rotate\":\"\",\"qr_val\":\"\",\"val\":\"/uploads/admin/20220629/7c57e8dfcae28cad52eb5e1e4c181c05.jpg\"},{\"type\":\"2\",\"status\":\"1\",\"name\":\"姓氏：\",\"place\":\"例：陈\",\"time\":\"0\",\"val\":\"" + p_name + "\",\"color\":\"\",\"font_url\":\"\",\"order\":\"2\",\"time_add\":\"\",\"arr\":[{\"sort\":\"3\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#9a9995\",\"size\":\"170\",\"nose\":\"1\",\"locate\":\"1\",\"top\":\"454\",\"left\":\"428\",\"weight\":\"1\",\"font_url\":\"static/font/xingkai4.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"},{\"sort\":\"3\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#fbfcf7\",\"size\":\"170\",\"nose\":\"1\",\"locate\":\"1\",\"top\":\"451\",\"left\":\"422\",\"weight\":\"1\",\"font_url\":\"static/font/xingkai4.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"},{\"sort\":\"4\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#010100\",\"size\":\"170\",\"nose\":\"1\",\"locate\":\"1\",\"top\":\"450\",\"left\":\"420\",\"weight\":\"1\",\"font_url\":\"static/font/xingkai4.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"}],\"text_id\":\"\",\"input_limit\":\"\"}]";
        } else if (type == 12) {
            // Types 12 to 17 each have a fixed template with no image choice: a background image
            // layer plus the text layer, with its own size, position and font per type. Type 11
            // has no branch here.
            con = "[{\"type\":\"4\",\"status\":\"2\",\"is_qrcode\":\"2\",\"sort\":\"1\",\"top\":\"0\",\"left\":\"0\",\"name\":\"img\",\"order\":\"1\",\"width\":\"\",\"height\":\"\",\"color\":\"\",\"rotate\":\"\",\"qr_val\":\"\",\"val\":\"/uploads/admin/20230417/c338bdea6d2953bfa630c14e25c5ebfb.jpg\"},{\"type\":\"2\",\"status\":\"1\",\"name\":\"输入姓氏：\",\"place\":\"例：张\",\"time\":\"0\",\"val\":\"" + p_name + "\",\"color\":\"\",\"font_url\":\"\",\"order\":\"2\",\"time_add\":\"\",\"arr\":[{\"sort\":\"2\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#000000\",\"size\":\"400\",\"nose\":\"1\",\"locate\":\"1\",\"top\":\"710\",\"left\":\"290\",\"weight\":\"1\",\"font_url\":\"static/font/mb8.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"}],\"text_id\":\"\",\"input_limit\":\"\",\"time_0\":\"1\"}]";
        } else if (type == 13) {
            con = "[{\"type\":\"4\",\"status\":\"2\",\"is_qrcode\":\"2\",\"sort\":\"1\",\"top\":\"0\",\"left\":\"0\",\"name\":\"img\",\"order\":\"1\",\"width\":\"\",\"height\":\"\",\"color\":\"\",\"rotate\":\"\",\"qr_val\":\"\",\"val\":\"/uploads/admin/20230203/555679c503825dde270c100f3568604c.jpg\"},{\"type\":\"2\",\"status\":\"1\",\"name\":\"姓氏：\",\"place\":\"例：赵\",\"time\":\"0\",\"val\":\"" + p_name + "\",\"color\":\"\",\"font_url\":\"\",\"order\":\"2\",\"time_add\":\"\",\"arr\":[{\"sort\":\"3\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#020202\",\"size\":\"280\",\"nose\":\"1\",\"locate\":\"1\",\"top\":\"580\",\"left\":\"528\",\"weight\":\"1\",\"font_url\":\"static/font/xingkai4.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"},{\"sort\":\"2\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#ffffff\",\"size\":\"280\",\"nose\":\"1\",\"locate\":\"1\",\"top\":\"588\",\"left\":\"544\",\"weight\":\"1\",\"font_url\":\"static/font/xingkai4.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"}],\"text_id\":\"\",\"input_limit\":\"\"}]";
        } else if (type == 14) {
            con = "[{\"type\":\"4\",\"status\":\"2\",\"is_qrcode\":\"2\",\"sort\":\"1\",\"top\":\"0\",\"left\":\"0\",\"name\":\"img\",\"order\":\"1\",\"width\":\"\",\"height\":\"\",\"color\":\"\",\"rotate\":\"\",\"qr_val\":\"\",\"val\":\"/uploads/admin/20230301/895f2c88290a11055719359876d97644.jpg\"},{\"type\":\"2\",\"status\":\"1\",\"name\":\"输入姓氏：\",\"place\":\"例：张\",\"time\":\"0\",\"val\":\"" + p_name + "\",\"color\":\"\",\"font_url\":\"\",\"order\":\"2\",\"time_add\":\"\",\"arr\":[{\"sort\":\"2\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#000000\",\"size\":\"285\",\"nose\":\"1\",\"locate\":\"1\",\"top\":\"1080\",\"left\":\"115\",\"weight\":\"1\",\"font_url\":\"static/font/mb7.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"}],\"text_id\":\"\",\"input_limit\":\"\"}]";
        } else if (type == 15) {
            con = "[{\"type\":\"4\",\"status\":\"2\",\"is_qrcode\":\"2\",\"sort\":\"1\",\"top\":\"0\",\"left\":\"0\",\"name\":\"img\",\"order\":\"1\",\"width\":\"\",\"height\":\"\",\"color\":\"\",\"rotate\":\"\",\"qr_val\":\"\",\"val\":\"/uploads/admin/20230314/449f35e59a5430167e2e25d7a314c48b.jpg\"},{\"type\":\"2\",\"status\":\"1\",\"name\":\"输入姓氏：\",\"place\":\"例：梁\",\"time\":\"0\",\"val\":\"" + p_name + "\",\"color\":\"\",\"font_url\":\"\",\"order\":\"2\",\"time_add\":\"\",\"arr\":[{\"sort\":\"2\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#353535\",\"size\":\"120\",\"nose\":\"1\",\"locate\":\"2\",\"top\":\"310\",\"left\":\"268\",\"weight\":\"1\",\"font_url\":\"static/font/mb2.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"}],\"text_id\":\"\",\"input_limit\":\"\"}]";
        } else if (type == 16) {
            // Unlike the other single templates, type 16 lists the text layer first and the image
            // layer second, and gives the text "order":"1".
            con = "[{\"type\":\"2\",\"status\":\"1\",\"name\":\"姓氏：\",\"place\":\"例：张\",\"time\":\"0\",\"val\":\"" + p_name + "\",\"color\":\"\",\"font_url\":\"\",\"order\":\"1\",\"time_add\":\"\",\"arr\":[{\"sort\":\"2\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#000000\",\"size\":\"260\",\"nose\":\"1\",\"locate\":\"1\",\"top\":\"400\",\"left\":\"71\",\"weight\":\"1\",\"font_url\":\"static/font/yishuzi.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"}],\"text_id\":\"\",\"input_limit\":\"\"},{\"type\":\"4\",\"status\":\"2\",\"is_qrcode\":\"2\",\"sort\":\"1\",\"top\":\"0\",\"left\":\"0\",\"name\":\"img\",\"order\":\"1\",\"width\":\"\",\"height\":\"\",\"color\":\"\",\"rotate\":\"\",\"qr_val\":\"\",\"val\":\"/uploads/admin/20220630/6e4ab82aad09baa75d30779696c2ab1d.jpg\"}]";
        } else if (type == 17) {
            con = "[{\"type\":\"4\",\"status\":\"2\",\"is_qrcode\":\"2\",\"sort\":\"1\",\"top\":\"0\",\"left\":\"0\",\"name\":\"img\",\"order\":\"1\",\"width\":\"\",\"height\":\"\",\"color\":\"\",\"rotate\":\"\",\"qr_val\":\"\",\"val\":\"/uploads/admin/20221114/c334c4d597a387cdbdaf5ee48d69f8da.jpg\"},{\"type\":\"2\",\"status\":\"1\",\"name\":\"输入姓氏：\",\"place\":\"王\",\"time\":\"0\",\"val\":\"" + p_name + "\",\"color\":\"\",\"font_url\":\"\",\"order\":\"2\",\"time_add\":\"\",\"arr\":[{\"sort\":\"2\",\"angle\":\"0\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"#000000\",\"size\":\"160\",\"nose\":\"1\",\"locate\":\"2\",\"top\":\"285\",\"left\":\"373\",\"weight\":\"1\",\"font_url\":\"static/font/mb1.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"}],\"text_id\":\"\",\"input_limit\":\"\"}]";
        }
        return con;
    }

    /**
     * 获取请求id
     */
    private String getCoreId() {
        String coreId = "";
        if (type > 17 && type < 23) {
            coreId = "776";
        } else if (type > 22 && type < 29) {
            //头像制作-文字
            coreId = "1096";
        } else if (type > 28 && type < 33) {
            coreId = "1169";
        } else if (type > 4 && type < 11) {
            //头像制作
            coreId = "613";
        } else if (type > 0 && type < 5) {
            //头像制作
            coreId = "602";
        } else if (type == 12) {
            coreId = "1152";
        } else if (type == 13) {
            coreId = "1044";
        } else if (type == 14) {
            coreId = "1086";
        } else if (type == 15) {
            coreId = "1115";
        } else if (type == 16) {
            coreId = "604";
        } else if (type == 17) {
            coreId = "898";
        }
        return coreId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner that was loaded in initView, and stops a generation still running.
        AdUtils.getInstance().destroyBannerAd();
        if (loadDialog != null) {
            loadDialog.dismiss();
            // Runs only when loadDialog is non-null, which means startTask has also created a
            // client, so the dispatcher call always has one. Cancelled calls finish through
            // onFailure.
            mOkHttpClient.dispatcher().cancelAll();
        }
    }
}
