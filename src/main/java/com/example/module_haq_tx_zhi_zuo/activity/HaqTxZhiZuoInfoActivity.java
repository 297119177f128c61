/*
 * Lets the user turn entered text into an image on a remote server, preview it and save it to the
 * device's Downloads folder. initView reads the launching extras (type, page, id1, imgName), shows
 * a preview and wires a color strip, two spinners and two buttons. The generate button calls
 * startTask, which posts a form built from the text fields and the selected indices. When the
 * request succeeds, it stores the returned URL in imgHttpPath and loads it into the preview. The
 * save button needs that URL; it asks for storage permissions, then DownFileThread downloads the
 * file and informPhoto asks the media scanner to index it.
 */
package com.example.module_haq_tx_zhi_zuo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.down.HttpDownloader;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_haq_tx_zhi_zuo.R;
import com.example.module_haq_tx_zhi_zuo.adapter.HaqTxTextColorAdapter;
import com.example.module_haq_tx_zhi_zuo.databinding.ActivityHaqTxZhiZuoInfoBinding;
import com.example.module_haq_tx_zhi_zuo.utils.Util;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HaqTxZhiZuoInfoActivity extends BaseMvvmActivity<ActivityHaqTxZhiZuoInfoBinding, BaseViewModel> {
    private String id1;
    private String imgName;
    /**
     * Color strings sent as field id6; the adapter's selected position indexes this array, so
     * textColorData must hold exactly one entry per element.
     */
    private String[] id6 = new String[]{"#ffffff", "#000000", "#333333", "#FDECC0", "#EED388", "#FFC6A4", "#F28571", "#FFEBE6", "#FECECC", "#8AA3E1"};
    /**
     * Parallel to the id2 spinner's positions: the selected position picks the entry sent as field
     * id2, so the spinner must not offer more than these ten rows.
     */
    private String[] id2 = new String[]{"8038", "8039", "8091", "8092", "8093", "8094", "8021", "8023", "8024", "8042"};
    /**
     * Parallel to the id4 spinner's positions in the same way as id2, picked by id4Index.
     */
    private String[] id4 = new String[]{"721", "762", "739", "740", "741", "742", "743", "744", "745", "746"};
    /**
     * Both indices start at 0, so the first entries are sent if a spinner never reports a
     * selection.
     */
    private int id2Index = 0;
    private int id4Index = 0;
    /**
     * When 1, generation first passes through MemberUtils.checkFuncEnableV2; the list screen
     * always launches with 1.
     */
    private int type = 1;
    private String page;
    private HaqTxTextColorAdapter haqTxTextColorAdapter;
    private List<Integer> textColorData;
    private OkHttpClient mOkHttpClient;
    /**
     * Null until a generation succeeds; it is written on the OkHttp callback thread and read by
     * the save button and DownFileThread.
     */
    private String imgHttpPath;
    /**
     * Created together with mOkHttpClient in startTask, so onDestroy treats a non-null dialog as
     * proof that a client exists.
     */
    private BaseLoadProgressDialog loadDialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_haq_tx_zhi_zuo_info;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        // Missing extras are swallowed here, leaving type at 1 and page, id1 and imgName null.
        try {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getInt("type");
            page = bundle.getString("page");
            id1 = bundle.getString("id1");
            imgName = bundle.getString("imgName");

            // The preview URL is a fixed base with imgName appended.
            Glide.with(mContext).load("http://cdn.example/APP%E8%B5%84%E6%BA%90/%E5%A7%93%E6%B0%8F%E5%A4%B4%E5%83%8F/imgs/" + imgName).into(binding.hpTxZhiZuoIv);
        } catch (Exception e) {
        }

        binding.hpTxZhiZuoDz.setText("存储地址：" + Util.SD_DZ);

        //加载banner广告
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer);

        BaseUtils.setStatusBar(this, Color.WHITE);//设置状态栏颜色-白色
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        haqTxTextColorAdapter = new HaqTxTextColorAdapter();
        binding.id6.setLayoutManager(new LinearLayoutManager(HaqTxZhiZuoInfoActivity.this, RecyclerView.HORIZONTAL, false));
        binding.id6.setAdapter(haqTxTextColorAdapter);
        haqTxTextColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // startTask reads this position to choose the id6 color; notifyDataSetChanged
                // rebinds every item so the highlight moves off the old one.
                haqTxTextColorAdapter.position = position;
                haqTxTextColorAdapter.notifyDataSetChanged();
            }
        });

        // Items are just the indices 0 to 9, one per entry of id6.
        textColorData = new ArrayList<>();
        for (int i = 0; i < id6.length; i++) {
            textColorData.add(i);
        }
        haqTxTextColorAdapter.setNewData(textColorData);

        binding.id2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                id2Index = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.id4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                id4Index = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.haqTxZhiZuoSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type 1, startTask runs only from the MemberUtils callback; any other type
                // generates directly.
                if (type == 1) {
                    MemberUtils.checkFuncEnableV2((Activity) mContext, 1, new MemberUtils.ActionInterface() {
                        @Override
                        public void actionListener() {
                            startTask();
                        }
                    });
                } else {
                    startTask();
                }
            }
        });

        binding.haqTxZhiZuoBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-null only after startTask has parsed an image URL, so saving needs a prior
                // successful generation.
                if (imgHttpPath != null) {
                    getPermission();
                } else {
                    ToastUtils.show("请先生成转换后的图片");
                }

            }
        });
    }

    private void getPermission() {
        // The explanation dialog is shown before the system prompt; the download starts only when
        // every requested permission is granted, and it runs on its own thread.
        PermissionX.init(HaqTxZhiZuoInfoActivity.this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(deniedList, "即将申请以下权限，才能保存头像到本地", "同意", "拒绝");
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            new DownFileThread().start();
                        } else {
                            showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                        }
                    }
                });
    }

    class DownFileThread extends Thread {
        public void run() {
            HttpDownloader loader = new HttpDownloader();
            // Takes everything from the last dot, including the dot: ".../a.png" gives ".png". The
            // query string was already cut off in startTask, so it does not end up in the
            // extension.
            String extension = imgHttpPath.substring(imgHttpPath.lastIndexOf("."));
            // The current time in milliseconds becomes the file name, for example
            // 1700000000000.png, so repeated saves get distinct names.
            String timeName = String.valueOf(System.currentTimeMillis());
            int result = loader.downFile(imgHttpPath, Environment.DIRECTORY_DOWNLOADS + "/", timeName + extension);
            // Judging by the toast mapping, 0 means downloaded, 1 means the file already exists,
            // and anything else is a failure; only 0 triggers the media scan.
            if (result == 0) {
                informPhoto(timeName + extension);
            }
            ToastUtils.show(result == 0 ? ("下载成功，可从相册或者文件管理进入" + "Download" + "文件夹查看") : result == 1 ? "文件已存在" : "文件下载失败");
        }
    }

    //刷新相册
    private void informPhoto(String fileName) {
        // Rebuilds the absolute path from the external storage root, the Downloads directory and
        // the file name, matching the relative directory given to downFile.
        File path = Environment.getExternalStorageDirectory();
        String dirName = path + "/" + Environment.DIRECTORY_DOWNLOADS;
        String file = dirName + "/" + fileName;
        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(file));
        i.setData(uri);
        // The legacy scan broadcast and MediaScannerConnection.scanFile below both ask the scanner
        // to index the new file.
        sendBroadcast(i);

        File filePhoto = new File(file);
        MediaScannerConnection.scanFile(mContext, new String[]{
                filePhoto.toString()}, null, null);
    }

    private void startTask() {
        // Only id is required to be non-empty; id3 is sent even when blank.
        String id = String.valueOf(binding.id_2.getText());
        String id3 = String.valueOf(binding.id3.getText());

        if (id.isEmpty()) {
            ToastUtils.show("文字不能为空");
            return;
        }

        // The dialog is dismissed on every callback path, whether success, server rejection, empty
        // result, exception or network failure.
        loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
        loadDialog.show();

        String url = Util.TX_SERVER_URL + page;
        // A new client is created per task and kept so that onDestroy can cancel its calls.
        mOkHttpClient = new OkHttpClient();

        // Fields come from three sources: the typed text (id, id3), the launch extras (id1), and
        // selections mapped through the arrays (id2, id4, id6). zhenbi and id5 are fixed values.
        FormBody body = new FormBody.Builder()
                .add("id", id)
                .add("zhenbi", "20191123")
                .add("id1", id1)
                .add("id2", id2[id2Index])
                .add("id3", id3)
                .add("id4", id4[id4Index])
                .add("id5", "#FFFFFF")
                .add("id6", id6[haqTxTextColorAdapter.position])
                .build();

        Request request = new Request.Builder().addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8").url(url).post(body).build();
        // enqueue runs the callbacks on an OkHttp background thread, which is why the Glide load
        // below goes through runOnUiThread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
                ToastUtils.show("生成图片失败，请重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can only be read once, so it is kept as a string for both the text
                // check and the JSON parse. A read that breaks off ends in the catch branch.
                try {
                    String responseData = response.body().string();
                    Log.e("启动任务回调", responseData);
                    // A reply containing this phrase is treated as the server rejecting the text
                    // or font, before any JSON parsing.
                    if (responseData.indexOf("请更换文字") > 0) {
                        loadDialog.dismiss();
                        ToastUtils.show("抱歉,请更换文字或字体");
                        return;
                    }
                    // Expected shape: {"zhenbi":[{"info":["<url>", ...]}, ...]}; only the first
                    // URL of the first entry is used.
                    JSONArray json = new JSONObject(responseData).getJSONArray("zhenbi");
                    if (json.length() > 0) {
                        JSONArray imgJson = json.getJSONObject(0).getJSONArray("info");
                        if (imgJson.length() > 0) {
                            imgHttpPath = imgJson.getString(0);
                            if (imgHttpPath.indexOf("?") > -1) {
                                imgHttpPath = imgHttpPath.substring(0, imgHttpPath.indexOf("?"));
                            }
                            ToastUtils.show("生成图片成功，可保存到本地");
                            loadDialog.dismiss();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Glide must be started from the main thread.
                                    Glide.with(mContext).load(imgHttpPath).into(binding.hpTxZhiZuoIv);
                                }
                            });
                        } else {
                            loadDialog.dismiss();
                            ToastUtils.show("生成图片失败，请重试");
                        }
                    } else {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁Banner广告
        AdUtils.getInstance().destroyBannerAd();
        // Stops a generation still running.
        if (loadDialog != null) {
            loadDialog.dismiss();
            // cancelAll stops both queued and running calls of this client; OkHttp then reports a
            // cancelled call through onFailure.
            mOkHttpClient.dispatcher().cancelAll();
        }
    }
}
