// Stand-in for androidx.databinding.DataBinderMapper of androidx.databinding:databinding-runtime (not served),
// with the member names that the tree's generated DataBinderMapperImpl copies override.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for a layout inflated to a single root, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a merge layout inflated to several roots, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinderBatch(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers of the modules that this one depends on. */
    public List<DataBinderMapper> getDependencies() {
        return Collections.emptyList();
    }
}
