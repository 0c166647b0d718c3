package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it merges the mappers of the modules with layouts, here
 * the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Only the app's mapper is added, so only the app's layouts resolve to bindings.
   */
  DataBinderMapperImpl() {
    addMapper(new app.binding.DataBinderMapperImpl());
  }
}
