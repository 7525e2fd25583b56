// Stands in for the Android data binding runtime (written from its callers).
package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    /** The callers pass a boxed colour; null unboxes to 0 as the generated safeUnbox would. */
    public static ColorDrawable convertColorToDrawable(Integer color) {
        return new ColorDrawable(color == null ? 0 : color);
    }
}
