package androidx.databinding;

/**
 * Loaded by name by DataBindingUtil: joins the app's mapper to the libraries' ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanvinex.gravity.lanvinex_fullscreen.DataBinderMapperImpl());
  }
}
