package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It merges the app's mapper, which adds the
 * binding-adapter library's mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The only direct mapper. The library's mapper comes in through the app's.
    addMapper(new com.welvotec.allmyfans.DataBinderMapperImpl());
  }
}
