/*
 * Declares the typed view fields of the activity_hp_tx_zhi_zuo_info layout. The generated
 * implementation fills them in from the views it maps out of the inflated root. The constructor
 * only stores the six views it is given and passes the root and local field count on to
 * ViewDataBinding.
 */
package com.example.module_hp_tx_zhi_zuo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHpTxZhiZuoInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Button hpTxZhiZuoBc;

  @NonNull
  public final EditText hpTxZhiZuoEt;

  @NonNull
  public final ImageView hpTxZhiZuoIv;

  @NonNull
  public final Button hpTxZhiZuoSc;

  @NonNull
  public final Toolbar returnTb;

  protected ActivityHpTxZhiZuoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, Button hpTxZhiZuoBc, EditText hpTxZhiZuoEt, ImageView hpTxZhiZuoIv, Button hpTxZhiZuoSc, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.hpTxZhiZuoBc = hpTxZhiZuoBc;
    this.hpTxZhiZuoEt = hpTxZhiZuoEt;
    this.hpTxZhiZuoIv = hpTxZhiZuoIv;
    this.hpTxZhiZuoSc = hpTxZhiZuoSc;
    this.returnTb = returnTb;
  }
}
