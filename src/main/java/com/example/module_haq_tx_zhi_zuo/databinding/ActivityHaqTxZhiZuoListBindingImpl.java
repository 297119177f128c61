/*
 * Binds the template list layout. mapBindings walks the inflated tree once: slot 0 holds the root
 * LinearLayout, and slots 1 to 4 hold the views whose ids appear in sViewsWithIds. Those views are
 * cast and handed to the parent. With no variables, a binding pass only clears the dirty flag.
 */
package com.example.module_haq_tx_zhi_zuo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_haq_tx_zhi_zuo.R;

public class ActivityHaqTxZhiZuoListBindingImpl extends ActivityHaqTxZhiZuoListBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The number is the view's slot; for example, return_tb sits in bindings[4] and becomes
    // returnTb.
    sViewsWithIds.put(R.id.banner_container, 1);
    sViewsWithIds.put(R.id.customs_tb_title, 2);
    sViewsWithIds.put(R.id.haq_tx_zhi_zuo_list_rv1, 3);
    sViewsWithIds.put(R.id.return_tb, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityHaqTxZhiZuoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count: the root plus the four id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityHaqTxZhiZuoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (TextView) bindings[2],
        (RecyclerView) bindings[3],
        (Toolbar) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout marker tag once the root has been mapped.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough, as there are no variables.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Marks the binding clean, so hasPendingBindings() returns false.
      mDirtyFlags = 0;
    }
  }
}
