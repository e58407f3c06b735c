package androidx.databinding;

// The mapper DataBindingUtil loads (the data binding build step would generate it): hands on to the app's mapper.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welvitor.bear.DataBinderMapperImpl());
  }
}
