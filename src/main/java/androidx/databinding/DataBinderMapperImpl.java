package androidx.databinding;

/** Registers the app's binding mapper with the data-binding runtime. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private. Each instance registers the app module's mapper once, so lookups can fall
     * through to it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.fenmevex.bloodpressure.testinfodiary.DataBinderMapperImpl());
    }
}
