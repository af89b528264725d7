package androidx.databinding;

/**
 * Written by hand in the shape the data-binding compiler gives it (the build does not run that
 * compiler): DataBindingUtil creates this class and asks it for the binding of each layout. It
 * merges the app's mapper with the library's base adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dordarix.databinding.DataBinderMapperImpl());
  }
}
