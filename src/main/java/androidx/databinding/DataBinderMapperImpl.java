package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (the data binding build step generates it in every app): it
 * hands the app's layouts to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.wy.gxyibaoapplication.DataBinderMapperImpl());
    }
}
