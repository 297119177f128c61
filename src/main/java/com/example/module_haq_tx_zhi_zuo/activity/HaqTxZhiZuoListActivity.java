/*
 * Builds a two-column grid from a slice of the shared Util.TX_DATA JSON array, with the "type"
 * extra deciding which groups are included. Each group's items are flattened into mDataList
 * together with the group's page. Tapping an item opens HaqTxZhiZuoInfoActivity with that item's
 * page, id1 and image name.
 */
package com.example.module_haq_tx_zhi_zuo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_haq_tx_zhi_zuo.R;
import com.example.module_haq_tx_zhi_zuo.adapter.HaqTxZhiZuoListAdapter;
import com.example.module_haq_tx_zhi_zuo.databinding.ActivityHaqTxZhiZuoListBinding;
import com.example.module_haq_tx_zhi_zuo.entity.HaqTxListEntity;
import com.example.module_haq_tx_zhi_zuo.utils.Util;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HaqTxZhiZuoListActivity extends BaseMvvmActivity<ActivityHaqTxZhiZuoListBinding, BaseViewModel> {
    private HaqTxZhiZuoListAdapter haqTxZhiZuoListAdapter;
    /**
     * Decides which range of TX_DATA groups initData reads.
     */
    private int type;
    private String title;
    /**
     * Built in the same order as the adapter's data, so a click position indexes it directly.
     */
    private List<HaqTxListEntity> mDataList;

    @Override
    protected int initLayout() {
        return R.layout.activity_haq_tx_zhi_zuo_list;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        // Missing extras are swallowed here, leaving type at 0 and the title unset.
        try {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getInt("type");
            title = bundle.getString("title");
            binding.customsTbTitle.setText(title);
        } catch (Exception e) {
        }

        //加载banner广告
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer);

        BaseUtils.setStatusBar(this, Color.WHITE);//设置状态栏颜色-白色
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        haqTxZhiZuoListAdapter = new HaqTxZhiZuoListAdapter();
        binding.haqTxZhiZuoListRv1.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.haqTxZhiZuoListRv1.setAdapter(haqTxZhiZuoListAdapter);

        haqTxZhiZuoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Always passes type 1, so the info screen applies its membership check before
                // generating.
                bundle.putInt("type", 1);
                bundle.putString("page", mDataList.get(position).getPage());
                bundle.putString("id1", mDataList.get(position).getId1());
                bundle.putString("imgName", mDataList.get(position).getImgUrl());
                navigateToWithBundle(HaqTxZhiZuoInfoActivity.class, bundle);
            }
        });

        initData();
    }

    private void initData() {
        // Filled outside this screen; when it is still null, the grid stays empty and is not
        // retried here.
        if (Util.TX_DATA == null) {
            ToastUtils.show("数据加载未完成，请稍等");
        } else {
            mDataList = new ArrayList<>();
            try {
                int len = 0;
                int i = 0;
                // Maps type to a half-open group range: 1 gives 0 to 3, 4 gives 4 to 5, 2 gives 6
                // to 8, 3 gives 9. Any other type leaves i and len at 0, so an empty list is
                // shown.
                if (type == 1) {//0-3
                    i = 0;
                    len = 4;
                } else if (type == 4) {//4-5
                    i = 4;
                    len = 6;
                } else if (type == 2) {//6-8
                    i = 6;
                    len = 9;
                } else if (type == 3) {//9
                    i = 9;
                    len = 10;
                }

                for (; i < len; i++) {
                    // Every item in a group inherits the group's page, which becomes the request
                    // path on the info screen.
                    JSONObject group = Util.TX_DATA.getJSONObject(i);
                    String page = group.getString("page");
                    JSONArray list = group.getJSONArray("list");
                    for (int j = 0; j < list.length(); j++) {
                        JSONObject item = list.getJSONObject(j);
                        mDataList.add(new HaqTxListEntity(page, item.getString("title"),
                                item.getString("imgUrl"), item.getString("id1")));
                    }
                }

                haqTxZhiZuoListAdapter.setNewData(mDataList);
            } catch (JSONException e) {
                // A JSONException part-way through skips setNewData, so items parsed before the
                // error are not shown either.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁Banner广告
        AdUtils.getInstance().destroyBannerAd();
    }
}
