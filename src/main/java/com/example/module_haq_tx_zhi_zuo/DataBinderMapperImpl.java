/*
 * Maps this module's two activity layouts to their binding classes. A layout resource id becomes a
 * local constant, the root view's tag is checked against the expected layout tag, and the matching
 * binding implementation is built. getLayoutId does the reverse lookup from tag to resource id,
 * and convertBrIdToString names only id 0. Layouts outside this module get null or 0, which sends
 * the lookup on to the dependencies listed in collectDependencies.
 */
package com.example.module_haq_tx_zhi_zuo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_haq_tx_zhi_zuo.databinding.ActivityHaqTxZhiZuoInfoBindingImpl;
import com.example.module_haq_tx_zhi_zuo.databinding.ActivityHaqTxZhiZuoListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * not this module's layout.
   */
  private static final int LAYOUT_ACTIVITYHAQTXZHIZUOINFO = 1;

  private static final int LAYOUT_ACTIVITYHAQTXZHIZUOLIST = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_haq_tx_zhi_zuo.R.layout.activity_haq_tx_zhi_zuo_info, LAYOUT_ACTIVITYHAQTXZHIZUOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_haq_tx_zhi_zuo.R.layout.activity_haq_tx_zhi_zuo_list, LAYOUT_ACTIVITYHAQTXZHIZUOLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id from another module gives 0, so this branch is skipped and null is
    // returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Root views of binding layouts carry a layout tag. A view without one was not inflated from
      // a binding layout, and this is treated as an error, not as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHAQTXZHIZUOINFO: {
          // The tag must match this string exactly; any other tag on this layout throws instead of
          // returning null.
          if ("layout/activity_haq_tx_zhi_zuo_info_0".equals(tag)) {
            return new ActivityHaqTxZhiZuoInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_haq_tx_zhi_zuo_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAQTXZHIZUOLIST: {
          if ("layout/activity_haq_tx_zhi_zuo_list_0".equals(tag)) {
            return new ActivityHaqTxZhiZuoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_haq_tx_zhi_zuo_list is invalid. Received: " + tag);
        }
      }
    }
    // null means the layout is not handled here, so the merged mapper tries its other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout here has multiple roots, so the array form never binds.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 means no layout; a null tag never matches.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags also give 0, not an exception.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; SparseArray.get gives null for every other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Declares the base adapters and base library mappers, so the merged lookup includes them
    // wherever this module is used.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder; the language initialises it on first access, so the map is built only when a
   * name is first requested.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built lazily in the same way; the keys are the same tag strings that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_haq_tx_zhi_zuo_info_0", com.example.module_haq_tx_zhi_zuo.R.layout.activity_haq_tx_zhi_zuo_info);
      sKeys.put("layout/activity_haq_tx_zhi_zuo_list_0", com.example.module_haq_tx_zhi_zuo.R.layout.activity_haq_tx_zhi_zuo_list);
    }
  }
}
