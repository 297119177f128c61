package com.example.lib_base.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.lib_base.R;

/**
 * A spinner with a message, shown while a request runs; it cannot be cancelled by the user.
 */
public class BaseLoadProgressDialog extends Dialog {

    public BaseLoadProgressDialog(Context context, String message) {
        super(context);
        // The content view must be set before findViewById, or the lookup returns null.
        setContentView(R.layout.base_load_progress_dialog);
        ((TextView) findViewById(R.id.base_load_progress_msg)).setText(message);
        // Back and outside taps do not close the dialog, so whoever shows it must dismiss it.
        setCancelable(false);
    }
}
