/*
 * Shows avatar pictures grouped into categories, with horizontal tabs above a four-column grid,
 * and saves a chosen picture into the Downloads folder. initView loads a banner, wires both lists
 * and starts HttpService. Its main-looper handler passes the fetched JSON to initData, which fills
 * the tabs and shows tab 0 through setList. Tapping a grid cell opens DownImgDialog. Confirming
 * passes a MemberUtils check, stores the URL in imgHttpPath and requests storage permissions.
 * After that, DownFileThread downloads the file and informPhoto asks the media scanner to index
 * it.
 */
package com.example.module_haq_tx_list;

import android.Manifest;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.service.HttpService;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.down.HttpDownloader;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_haq_tx_list.adapter.HaqTxListAdapter;
import com.example.module_haq_tx_list.adapter.HaqTxTabAdapter;
import com.example.module_haq_tx_list.databinding.FragmentHaqTxListMainBinding;
import com.example.module_haq_tx_list.utils.DownImgDialog;
import com.example.module_haq_tx_list.utils.Util;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HaqTxListMainFragment extends BaseMvvmFragment<FragmentHaqTxListMainBinding, BaseViewModel> {

    private HaqTxTabAdapter tabAdapter;
    private List<String> tabDataList;
    /**
     * Eight tab labels; a tab's index selects both its label here and its JSON entry through
     * listPosition.
     */
    private String[] typeData = new String[]{"卡通头像", "手绘头像", "古风头像", "美景头像", "唯美头像", "动物头像", "汽车头像", "意境头像"};
    /**
     * Maps a tab index to an index in jsonArray; for example, tab 5 reads entry 6, and entry 5 is
     * never read.
     */
    private int[] listPosition = new int[]{0, 1, 2, 3, 4, 6, 7, 8};
    private HaqTxTabAdapter haqTxTabAdapter;
    private HaqTxListAdapter haqTxListAdapter;
    private List<String> mDataList;
    private JSONArray jsonArray;

    @Override
    protected int initBR() {
        // Returns 0, the id BR gives to _all.
        return 0;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_haq_tx_list_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer);

        haqTxTabAdapter = new HaqTxTabAdapter();
        binding.haqTxListMainRv1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.haqTxListMainRv1.setAdapter(haqTxTabAdapter);
        haqTxTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tab adapter uses this field to mark the selected tab, and
                // notifyDataSetChanged redraws every tab so the old selection is cleared.
                haqTxTabAdapter.position = position;
                haqTxTabAdapter.notifyDataSetChanged();
                setList(position);
            }
        });

        haqTxListAdapter = new HaqTxListAdapter();
        binding.haqTxListMainRv2.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.haqTxListMainRv2.setAdapter(haqTxListAdapter);
        haqTxListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DownImgDialog dialog = new DownImgDialog(mContext);
                dialog.setImgSrc(mDataList.get(position)).setOnClickBottomListener(new DownImgDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        MemberUtils.checkFuncEnableV2(mContext, 2, new MemberUtils.ActionInterface() {
                            @Override
                            public void actionListener() {
                                // Reads the URL when the member check calls back, and stores it
                                // where DownFileThread will read it; it must be set before
                                // getPermission can start that thread.
                                imgHttpPath = mDataList.get(position);
                                getPermission();
                            }
                        });

                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
                // The dialog is sized after show(), to the screen width minus 200 pixels; on a
                // 1080-pixel screen it is 880 wide and as tall as its content.
                dialog.getWindow().setLayout(BaseUtils.getScreenWidth(mContext) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        //请求头像分类数据
        HttpService httpService = new HttpService(Util.TX_DATA_URL, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only what == 1 is handled; the JSON text travels in the Bundle under "msg", and
                // because the handler runs on the main looper, initData can touch the adapters
                // directly.
                switch (msg.what) {
                    case 1:
                        Bundle bundle = msg.getData();
                        initData(bundle.getString("msg"));
                        break;
                }
            }
        });
        httpService.start();
    }

    private void setList(int position) {
        // A new list is made on each call, so the grid never shares a list with an earlier tab.
        mDataList = new ArrayList<>();
        try {

            // Expects each entry to be an object with a "list" array of file names; on a
            // JSONException the grid shows what mDataList holds by then.
            JSONArray array = jsonArray.getJSONObject(listPosition[position]).getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                // Each file name is appended to a fixed URL prefix; this full URL later goes to
                // the dialog and the downloader.
                String url = "http://img-cdn.example/APP%E8%B5%84%E6%BA%90/%E6%99%AE%E9%80%9A%E5%A4%B4%E5%83%8F/%E5%A4%B4%E5%83%8F/" + array.getString(i);
                mDataList.add(url);
            }
            binding.haqTxListMainRv2.scrollToPosition(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSON error, so the grid shows the entries added before the failure.
        haqTxListAdapter.setNewData(mDataList);
    }

    private void initData(String msg) {
        try {
            // If the text is not a JSON array, the tabs are never filled and the screen stays
            // empty.
            jsonArray = new JSONArray(msg);
            haqTxTabAdapter.setNewData(Arrays.asList(typeData));
            setList(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private String imgHttpPath;


    /**
     * 获取存储权限
     */
    private void getPermission() {
        // Asks for read and write storage, first explaining why; the download starts only if both
        // are granted.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) ->
                        scope.showRequestReasonDialog(deniedList, "即将申请以下权限，才能保存头像到本地", "同意", "拒绝"))
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            //存储读写权限通过
                            new DownFileThread().start();
                        } else {
                            showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                        }
                    }
                });
    }

    //下载成功后需要设置相册可以获取
    private void informPhoto(String fileName) {
        // This must be the path where HttpDownloader saved the file, given the Downloads name and
        // the file name it was passed.
        String filepath = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName;
        //通知系统相册刷新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(filepath)));
        mContext.sendBroadcast(intent);
        File saveFile = new File(filepath);
        // Starts a media scan of the same file, in addition to the broadcast.
        MediaScannerConnection.scanFile(mContext, new String[]{saveFile.toString()}, null, null);
    }

    /**
     * Runs the download off the main thread, using imgHttpPath as it was when the thread started.
     */
    class DownFileThread extends Thread {
        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            String saveFilePath = Environment.DIRECTORY_DOWNLOADS;
            //获取图片的后缀名
            String extension = imgHttpPath.substring(imgHttpPath.lastIndexOf("."));
            //获取当前时间
            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            // The file name is the current time in milliseconds plus the extension, such as
            // 1234567.jpg, so repeated saves of one picture get different names.
            int result = httpDownloader.downFile(imgHttpPath, saveFilePath + "/", currentTimeMillis + extension);
            // A result of 0 means the file was saved; 1 means it already existed; anything else is
            // a failure, and only a save triggers the media scan.
            if (result == 0) {
                informPhoto(currentTimeMillis + extension);
            }

            ToastUtils.show(result == 0 ? "下载成功，可从相册或者文件管理进入" + saveFilePath + "文件夹查看" : result == 1 ?
                    "文件已存在" : "文件下载失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the banner that initView loaded into bannerContainer.
        AdUtils.getInstance().destroyBannerAd();
    }
}
