package androidx.databinding;

/**
 * The root mapper that the data-binding compiler generates: DataBindingUtil loads it by this name
 * and reaches the app's mapper, and through it the library's, from here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.br.mivedor.unseen.DataBinderMapperImpl());
    }
}
