package com.example.module_haq_tx_zhi_zuo.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_haq_tx_zhi_zuo.R;

/**
 * Text colour swatches; an item is the index of its colour, and the one at position is marked.
 * The colours are those the info screen sends as id6, in the same order.
 */
public class HaqTxTextColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * 10 colours, so items must be 0 to 9. A larger item throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] COLORS = {"#ffffff", "#000000", "#333333", "#FDECC0", "#EED388", "#FFC6A4", "#F28571", "#FFEBE6", "#FECECC", "#8AA3E1"};
    /**
     * Holds a colour index, not an adapter position.
     */
    public int position = 0;

    public HaqTxTextColorAdapter() {
        super(R.layout.item_haq_tx_text_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.getView(R.id.item_text_color_swatch).setBackgroundColor(Color.parseColor(COLORS[item]));
        // The item value is compared, not the row, so position must hold the chosen colour's
        // index.
        helper.getView(R.id.item_text_color_marker).setVisibility(item == position ? View.VISIBLE : View.INVISIBLE);
    }
}
