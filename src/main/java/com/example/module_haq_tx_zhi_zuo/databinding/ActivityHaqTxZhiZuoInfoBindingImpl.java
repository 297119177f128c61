/*
 * Binds the template info layout. mapBindings walks the inflated tree once: slot 0 holds the root
 * LinearLayout, and slots 1 to 11 hold the views whose ids appear in sViewsWithIds. Those views
 * are cast to the field types and handed to the parent. No variables or observed fields exist, so
 * a binding pass only clears the dirty flag.
 */
package com.example.module_haq_tx_zhi_zuo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_haq_tx_zhi_zuo.R;

public class ActivityHaqTxZhiZuoInfoBindingImpl extends ActivityHaqTxZhiZuoInfoBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The number is the view's slot in the bindings array; for example, id6 sits in bindings[9]
    // and reaches the parent as the RecyclerView.
    sViewsWithIds.put(R.id.banner_container, 1);
    sViewsWithIds.put(R.id.haq_tx_zhi_zuo_bc, 2);
    sViewsWithIds.put(R.id.haq_tx_zhi_zuo_sc, 3);
    sViewsWithIds.put(R.id.hp_tx_zhi_zuo_dz, 4);
    sViewsWithIds.put(R.id.hp_tx_zhi_zuo_iv, 5);
    sViewsWithIds.put(R.id.id2, 6);
    sViewsWithIds.put(R.id.id3, 7);
    sViewsWithIds.put(R.id.id4, 8);
    sViewsWithIds.put(R.id.id6, 9);
    // id_2 is a different view from id2, which sits in slot 6.
    sViewsWithIds.put(R.id.id_2, 10);
    sViewsWithIds.put(R.id.return_tb, 11);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityHaqTxZhiZuoInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count: the root plus the eleven id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityHaqTxZhiZuoInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout; a mismatch throws ClassCastException as
    // the binding is built.
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (Button) bindings[2],
        (Button) bindings[3],
        (TextView) bindings[4],
        (ImageView) bindings[5],
        (Spinner) bindings[6],
        (EditText) bindings[7],
        (Spinner) bindings[8],
        (RecyclerView) bindings[9],
        (EditText) bindings[10],
        (Toolbar) bindings[11]);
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
      // A single bit is enough, as there are no variables to track separately.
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
      // Marks the binding clean, so hasPendingBindings() returns false until the next
      // invalidateAll().
      mDirtyFlags = 0;
    }
  }
}
