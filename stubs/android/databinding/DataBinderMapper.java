// Stands in for the Android data binding runtime (written from its callers).
package android.databinding;

import android.view.View;

/**
 * Maps layout ids to binding classes; the generated mapper of the module extends this.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
