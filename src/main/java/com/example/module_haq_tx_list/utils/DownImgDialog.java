/*
 * Dialog that previews an avatar with Glide and forwards its download and cancel taps to one
 * listener. Setters return the dialog for chaining, e.g. new
 * DownImgDialog(ctx).setImgSrc(url).setOnClickBottomListener(l).show().
 */
package com.example.module_haq_tx_list.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.module_haq_tx_list.R;

/**
 * Shows an avatar with a download and a cancel button, which call back to the listener.
 */
public class DownImgDialog extends Dialog {
    private OnClickBottomListener onClickBottomListener;

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    public DownImgDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_down_img);
        // The handlers read the listener when a button is tapped, so it may be set after
        // construction but must be set before any tap. The dialog does not dismiss itself; the
        // listener must do that.
        findViewById(R.id.down_img_down).setOnClickListener(v -> onClickBottomListener.onPositiveClick());
        findViewById(R.id.down_img_cancel).setOnClickListener(v -> onClickBottomListener.onNegtiveClick());
    }

    public DownImgDialog setImgSrc(String imgSrc) {
        ImageView imageView = findViewById(R.id.down_img_iv);
        // Loads asynchronously with the dialog's context, so the image can appear after show().
        Glide.with(getContext()).load(imgSrc).into(imageView);
        return this;
    }

    public DownImgDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }
}
