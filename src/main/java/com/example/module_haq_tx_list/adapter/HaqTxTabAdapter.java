/*
 * Tab strip adapter; each tab shows its name and is selected only when it sits at position.
 */
package com.example.module_haq_tx_list.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_haq_tx_list.R;

/**
 * Category tabs; the tab at position is shown selected.
 */
public class HaqTxTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Changing this has no visible effect until the adapter is notified and rebinds.
     */
    public int position = 0;

    public HaqTxTabAdapter() {
        super(R.layout.item_haq_tx_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_haq_tx_tab_tv, item);
        // Sets true or false on every bind, so a recycled view never keeps a stale selection.
        helper.itemView.setSelected(helper.getAdapterPosition() == position);
    }
}
