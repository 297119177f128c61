/*
 * Maps this module's layouts to their generated data-binding classes so the data-binding runtime
 * can build a binding from an inflated view. The only layout it knows is
 * fragment_haq_tx_list_main. The resource id is turned into a local constant, then checked against
 * the view's tag before FragmentHaqTxListMainBindingImpl is created. getLayoutId and
 * convertBrIdToString do the reverse lookups from a tag string and from a BR id.
 * collectDependencies passes lookups for other layouts on to the base-adapter and lib_base
 * mappers.
 */
package com.example.module_haq_tx_list;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_haq_tx_list.databinding.FragmentHaqTxListMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index for the layout; it must stay above 0, because 0 is what the lookup returns for an
   * unknown layout.
   */
  private static final int LAYOUT_FRAGMENTHAQTXLISTMAIN = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_haq_tx_list.R.layout.fragment_haq_tx_list_main, LAYOUT_FRAGMENTHAQTXLISTMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, so a layout from another module skips the
    // block and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHAQTXLISTMAIN: {
          // The tag must match exactly; any other non-null tag on this layout raises
          // IllegalArgumentException instead of returning null.
          if ("layout/fragment_haq_tx_list_main_0".equals(tag)) {
            return new FragmentHaqTxListMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_haq_tx_list_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every multi-view request ends in null once the tag check
      // passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0, meaning no layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered; SparseArray.get returns null for any other id, including BR.data
    // (1).
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers from these dependencies resolve bindings declared in those modules.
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
      sKeys.put("layout/fragment_haq_tx_list_main_0", com.example.module_haq_tx_list.R.layout.fragment_haq_tx_list_main);
    }
  }
}
