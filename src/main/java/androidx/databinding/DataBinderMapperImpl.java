/*
 * Adds the app's mapper once, on creation, so the merged mapper looks layouts up through it.
 */
package androidx.databinding;

/**
 * What the data binding compiler would have generated: the mapper that DataBindingUtil creates,
 * handing layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.lantelix.DataBinderMapperImpl());
    }
}
