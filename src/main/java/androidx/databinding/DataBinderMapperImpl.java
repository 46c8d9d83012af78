package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates by name (normally generated per app): it
 * joins the app's own mapper, which in turn brings the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app's mapper is added; it brings the base adapters mapper itself.
        addMapper(new lt.bradavo.tamo.DataBinderMapperImpl());
    }
}
