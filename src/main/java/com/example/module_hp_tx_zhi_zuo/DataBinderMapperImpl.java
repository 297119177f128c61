/*
 * Maps this module's one data-binding layout to its generated binding class and chains to the
 * base-adapter and lib_base mappers for all other layouts. A view is matched in two steps. First
 * the resource layout id is turned into a local index. Then the view's tag must equal the layout's
 * tag string before the binding is built. The tag-to-layout and BR-id-to-name tables sit in nested
 * holder classes, which Java initialises only when first used.
 */
package com.example.module_hp_tx_zhi_zuo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hp_tx_zhi_zuo.databinding.ActivityHpTxZhiZuoInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHPTXZHIZUOINFO = 1;

  /**
   * Maps a resource layout id to a local index. SparseIntArray.get returns 0 for absent keys, so
   * local indices start at 1 and 0 means the layout is not from this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hp_tx_zhi_zuo.R.layout.activity_hp_tx_zhi_zuo_info, LAYOUT_ACTIVITYHPTXZHIZUOINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag throws here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPTXZHIZUOINFO: {
          // The tag must match exactly; a known layout with any other tag is rejected with
          // IllegalArgumentException.
          if ("layout/activity_hp_tx_zhi_zuo_info_0".equals(tag)) {
            return new ActivityHpTxZhiZuoInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_tx_zhi_zuo_info is invalid. Received: " + tag);
        }
      }
    }
    // Layouts missing from the lookup get null, so another mapper from collectDependencies can
    // answer.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: this mapper builds bindings only from a single root view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null tag and an unknown tag both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name; SparseArray.get gives null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.lib_base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_hp_tx_zhi_zuo_info_0", com.example.module_hp_tx_zhi_zuo.R.layout.activity_hp_tx_zhi_zuo_info);
    }
  }
}
