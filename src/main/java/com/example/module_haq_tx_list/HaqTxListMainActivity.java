/*
 * Activity that only sets activity_haq_tx_list_main as its content view.
 */
package com.example.module_haq_tx_list;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HaqTxListMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haq_tx_list_main);
    }

}
