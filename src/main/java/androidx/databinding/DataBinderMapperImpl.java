package androidx.databinding;

/**
 * DataBindingUtil does `new androidx.databinding.DataBinderMapperImpl()`; the data-binding
 * processor normally generates it. The merged mapper of this app: the app's own mapper, whose
 * collectDependencies() brings in the library, BRV and base-adapter mappers. It is added by its
 * package name (MergedDataBinderMapper appends ".DataBinderMapperImpl"), so it is loaded on the
 * first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.fensazo.weatherforecast");
    }
}
