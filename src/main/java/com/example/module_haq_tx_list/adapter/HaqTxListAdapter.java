/*
 * Grid adapter that loads each avatar URL into its item's image with Glide.
 */
package com.example.module_haq_tx_list.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_haq_tx_list.R;

/**
 * Avatar grid; each item is an image URL.
 */
public class HaqTxListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HaqTxListAdapter() {
        super(R.layout.item_haq_tx_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.item_haq_tx_list_iv);
        // Tying the load to itemView means a recycled view's older load is replaced by the new
        // one.
        Glide.with(helper.itemView).load(item).into(imageView);
    }
}
