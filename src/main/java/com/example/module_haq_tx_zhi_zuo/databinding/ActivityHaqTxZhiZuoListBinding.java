/*
 * Holds typed references to the template list screen's views that have ids: banner container,
 * toolbar title, the template list and the toolbar. The binding implementation locates them and
 * passes them to the constructor, and they never change afterwards.
 */
package com.example.module_haq_tx_zhi_zuo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHaqTxZhiZuoListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final RecyclerView haqTxZhiZuoListRv1;

  @NonNull
  public final Toolbar returnTb;

  /**
   * The argument order matches slots 1 to 4 of the implementation's binding array.
   */
  protected ActivityHaqTxZhiZuoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView customsTbTitle, RecyclerView haqTxZhiZuoListRv1, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.haqTxZhiZuoListRv1 = haqTxZhiZuoListRv1;
    this.returnTb = returnTb;
  }
}
