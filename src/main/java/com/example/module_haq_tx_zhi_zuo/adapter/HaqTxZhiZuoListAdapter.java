/*
 * Template grid adapter: each item shows its entity's title and a preview loaded from the image
 * host.
 */
package com.example.module_haq_tx_zhi_zuo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_haq_tx_zhi_zuo.R;
import com.example.module_haq_tx_zhi_zuo.entity.HaqTxListEntity;

/**
 * Template grid: each template's preview and title.
 */
public class HaqTxZhiZuoListAdapter extends BaseQuickAdapter<HaqTxListEntity, BaseViewHolder> {

    public HaqTxZhiZuoListAdapter() {
        super(R.layout.item_haq_tx_zhi_zuo_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HaqTxListEntity item) {
        helper.setText(R.id.item_haq_tx_zhi_zuo_list_tv, item.getTitle());
        ImageView imageView = helper.getView(R.id.item_haq_tx_zhi_zuo_list_iv);
        // imgUrl is a file name appended to a fixed folder URL; for example, a value a.png loads
        // that folder's a.png. Tying the load to itemView replaces a recycled view's earlier load.
        Glide.with(helper.itemView).load("http://cdn.example/APP%E8%B5%84%E6%BA%90/%E5%A7%93%E6%B0%8F%E5%A4%B4%E5%83%8F/imgs/" + item.getImgUrl()).into(imageView);
    }
}
