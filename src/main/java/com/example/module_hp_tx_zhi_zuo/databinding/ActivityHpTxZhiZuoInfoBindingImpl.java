/*
 * Concrete binding for activity_hp_tx_zhi_zuo_info. It finds the six id-bearing views plus the
 * root LinearLayout in one pass over the inflated tree and hands them to the abstract parent. No
 * variables or expressions are bound. The dirty-flag cycle of invalidateAll, hasPendingBindings
 * and executeBindings therefore only sets and clears one flag.
 */
package com.example.module_hp_tx_zhi_zuo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.example.module_hp_tx_zhi_zuo.R;

public class ActivityHpTxZhiZuoInfoBindingImpl extends ActivityHpTxZhiZuoInfoBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each view id gets a slot in the array that mapBindings returns; slot 0 is the root. For
    // example, hp_tx_zhi_zuo_et lands in bindings[3].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_container, 1);
    sViewsWithIds.put(R.id.hp_tx_zhi_zuo_bc, 2);
    sViewsWithIds.put(R.id.hp_tx_zhi_zuo_et, 3);
    sViewsWithIds.put(R.id.hp_tx_zhi_zuo_iv, 4);
    sViewsWithIds.put(R.id.hp_tx_zhi_zuo_sc, 5);
    sViewsWithIds.put(R.id.return_tb, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityHpTxZhiZuoInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityHpTxZhiZuoInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (Button) bindings[2],
        (EditText) bindings[3],
        (ImageView) bindings[4],
        (Button) bindings[5],
        (Toolbar) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag now that the views are mapped; setRootTag then stores this
    // binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is set. executeBindings resets it to 0, and hasPendingBindings tests it under
      // the same lock.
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
    // Returns true for every id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
