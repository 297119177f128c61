/*
 * Holds typed references to the list fragment's views that have ids: a banner container and two
 * recycler views. The binding implementation locates these views and passes them to the
 * constructor, and they never change afterwards.
 */
package com.example.module_haq_tx_list.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHaqTxListMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView haqTxListMainRv1;

  @NonNull
  public final RecyclerView haqTxListMainRv2;

  /**
   * The views arrive in the order the implementation's binding array lists them: banner, first
   * list, second list.
   */
  protected FragmentHaqTxListMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, RecyclerView haqTxListMainRv1, RecyclerView haqTxListMainRv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.haqTxListMainRv1 = haqTxListMainRv1;
    this.haqTxListMainRv2 = haqTxListMainRv2;
  }
}
