package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil instantiates: it merges the mapper of each module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Each module's mapper is added here; a module not listed cannot bind its layouts.
    addMapper(new com.example.module_haq_tx_list.DataBinderMapperImpl());
    addMapper(new com.example.module_haq_tx_zhi_zuo.DataBinderMapperImpl());
    addMapper(new com.example.module_hp_tx_zhi_zuo.DataBinderMapperImpl());
  }
}
