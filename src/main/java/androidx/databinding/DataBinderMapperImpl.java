package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it hands each lookup on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new hu.peltafen.tablogreg.DataBinderMapperImpl());
    }
}
