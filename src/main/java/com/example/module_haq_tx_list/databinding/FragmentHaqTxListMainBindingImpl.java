/*
 * Binds the list fragment layout. mapBindings walks the inflated tree once and fills an array:
 * slot 0 holds the root LinearLayout, and slots 1 to 3 hold the views whose ids appear in
 * sViewsWithIds. The binding has no variables or observed fields, so a binding pass does nothing
 * except clear the dirty flag.
 */
package com.example.module_haq_tx_list.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_haq_tx_list.R;

public class FragmentHaqTxListMainBindingImpl extends FragmentHaqTxListMainBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array; for example, haq_tx_list_main_rv2 lands in
    // bindings[3].
    sViewsWithIds.put(R.id.banner_container, 1);
    sViewsWithIds.put(R.id.haq_tx_list_main_rv1, 2);
    sViewsWithIds.put(R.id.haq_tx_list_main_rv2, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHaqTxListMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count: the root plus the three id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentHaqTxListMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, because nothing in this layout is observed.
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (RecyclerView) bindings[2],
        (RecyclerView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout marker tag once the root has been mapped.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One flag bit is enough, as there are no variables to track separately.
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
    // Accepts any variable id and stores nothing, since this binding holds no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass only marks the binding clean, which makes hasPendingBindings() return false.
      mDirtyFlags = 0;
    }
  }
}
