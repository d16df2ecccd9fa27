// Stand-in for androidx.databinding.DataBinderMapper under the shortened name the code uses
// (a = getDependencies, b = getDataBinder, c = getDataBinderBatch). It extends the library's
// mapper (itself a stand-in in stubs/androidx/databinding), whose methods hand on to these.
package t0;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.List;

public abstract class b_2 extends DataBinderMapper {
    public List<b_2> a() {
        return new ArrayList<>();
    }

    public abstract ViewDataBinding b(c_2 component, View view, int layoutId);

    public abstract ViewDataBinding c(c_2 component, View[] views, int layoutId);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return b((c_2) bindingComponent, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinderBatch(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return c((c_2) bindingComponent, views, layoutId);
    }

    @Override
    public List<DataBinderMapper> getDependencies() {
        return new ArrayList<>(a());
    }
}
