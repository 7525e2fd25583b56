/*
 * Concrete binding for activity_filter: it maps the root and seven id-bearing views in one tree
 * walk, passes them to the abstract parent, and accepts dayLabel either directly or through
 * setVariable. invalidateAll, hasPendingBindings and executeBindings share the dirty-flag word
 * under a lock on this object. setDayLabel only stores the value and executeBindings writes no
 * view, so the flags record only that a rebind pass is pending.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alrezo.grundfos.BR;
import com.alrezo.grundfos.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor. Slots 1 to 7
        // follow the root at 0; for example, rvFilter is slot 4.
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.txtSelectAll, 2);
        sViewsWithIds.put(R.id.txtClear, 3);
        sViewsWithIds.put(R.id.rvFilter, 4);
        sViewsWithIds.put(R.id.llBottom, 5);
        sViewsWithIds.put(R.id.txtClearFilter, 6);
        sViewsWithIds.put(R.id.txtDone, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFilterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone. Nothing here tests single bits, so, as hasPendingBindings
                // shows, only zero versus non-zero matters.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.dayLabel returns false so callers know it was not accepted.
        if (BR.dayLabel == variableId) {
            // A null value is accepted; any value that is not a String throws ClassCastException
            // at this cast.
            setDayLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDayLabel(@Nullable String DayLabel) {
        // Only stores the value: no dirty bit is set and no rebind is requested by this call.
        this.mDayLabel = DayLabel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was told there are 0 local fields, so no observable calls in and every id
        // yields false.
        switch (localFieldId) {
            default: 
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags together under the lock, so an invalidateAll made during
            // the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
