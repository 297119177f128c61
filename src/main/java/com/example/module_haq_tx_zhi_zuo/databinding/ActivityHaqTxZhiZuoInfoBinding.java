/*
 * Holds typed references to every view with an id on the template info screen: banner container,
 * two buttons, a text view, the preview image, two spinners, two edit texts, a recycler view and
 * the toolbar. The binding implementation locates them once and passes them to the constructor,
 * and the final fields never change afterwards.
 */
package com.example.module_haq_tx_zhi_zuo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHaqTxZhiZuoInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Button haqTxZhiZuoBc;

  @NonNull
  public final Button haqTxZhiZuoSc;

  @NonNull
  public final TextView hpTxZhiZuoDz;

  @NonNull
  public final ImageView hpTxZhiZuoIv;

  @NonNull
  public final Spinner id2;

  @NonNull
  public final EditText id3;

  @NonNull
  public final Spinner id4;

  @NonNull
  public final RecyclerView id6;

  /**
   * Distinct from id2: this field is the EditText with view id id_2, while id2 is the Spinner with
   * view id id2.
   */
  @NonNull
  public final EditText id_2;

  @NonNull
  public final Toolbar returnTb;

  /**
   * The order of the view arguments is fixed; the implementation passes them in slot order 1 to 11
   * of its binding array.
   */
  protected ActivityHaqTxZhiZuoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, Button haqTxZhiZuoBc, Button haqTxZhiZuoSc, TextView hpTxZhiZuoDz, ImageView hpTxZhiZuoIv, Spinner id2, EditText id3, Spinner id4, RecyclerView id6, EditText id_2, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.haqTxZhiZuoBc = haqTxZhiZuoBc;
    this.haqTxZhiZuoSc = haqTxZhiZuoSc;
    this.hpTxZhiZuoDz = hpTxZhiZuoDz;
    this.hpTxZhiZuoIv = hpTxZhiZuoIv;
    this.id2 = id2;
    this.id3 = id3;
    this.id4 = id4;
    this.id6 = id6;
    this.id_2 = id_2;
    this.returnTb = returnTb;
  }
}
