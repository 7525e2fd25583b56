// Stands in for the Android data binding runtime: the generated DataBindingComponent interface (written from its callers).
package android.databinding;

/**
 * Component handed to bindings; this app declares no binding adapters that need one.
 */
public interface DataBindingComponent {
}
