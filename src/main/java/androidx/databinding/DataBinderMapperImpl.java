/*
 * Exposes the app's own binding mapper to androidx.databinding by adding it to a merged mapper
 * when constructed.
 */
package androidx.databinding;

/** What the data binding compiler would generate: DataBindingUtil instantiates this class. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
