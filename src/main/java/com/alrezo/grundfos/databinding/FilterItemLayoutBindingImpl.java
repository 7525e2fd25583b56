/*
 * Binds a layout whose root LinearLayout includes a divider layout and holds four more views found
 * by id. The layout has no expressions of its own, so the work is keeping the included divider
 * binding in step. Invalidation, pending-binding checks, the lifecycle owner and rebinding are all
 * forwarded to the divider, and a change the divider reports marks this binding dirty. The static
 * tables are built before any constructor runs, and mapBindings uses them to fill the six-slot
 * bindings array.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alrezo.grundfos.BR;
import com.alrezo.grundfos.R;

public class FilterItemLayoutBindingImpl extends FilterItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: index 0 is the root, 1 the included divider binding, and 2 to 5 the views
        // listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root view (slot 0) includes view_filter_divider, and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_filter_divider"},
            new int[] {1},
            new int[] {R.layout.view_filter_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTag, 2);
        sViewsWithIds.put(R.id.rlFilterItem, 3);
        sViewsWithIds.put(R.id.txtSessionName, 4);
        sViewsWithIds.put(R.id.txtCheck, 5);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2; bit 0x1
     * is set when the divider reports a change.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FilterItemLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilterItemLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the divider binding, watched as local field id 0.
        super(bindingComponent, root, 1
            , (com.alrezo.grundfos.databinding.ViewFilterDividerBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to place the view in slot 0.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so a later lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The divider is invalidated too, so the next pass rebinds both layouts.
        itemFilterDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the divider counts as pending here.
        if (itemFilterDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemFilterDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemFilterDivider((com.alrezo.grundfos.databinding.ViewFilterDividerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks bit 0x1 and returns true; any other field id returns false and triggers
     * no rebind.
     */
    private boolean onChangeItemFilterDivider(com.alrezo.grundfos.databinding.ViewFilterDividerBinding ItemFilterDivider, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set while this pass runs survives to
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions to evaluate here, so the only work is flushing the divider's
        // pending bindings.
        executeBindingsOn(itemFilterDivider);
    }
}
