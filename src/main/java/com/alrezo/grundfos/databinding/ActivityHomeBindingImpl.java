/*
 * Concrete binding for activity_home that maps the root, an id-less inner LinearLayout, the two
 * include bindings and three id-bearing views, and ties the includes into its own rebind cycle.
 * The includes are the observed local fields 0 and 1: when either reports BR._all, onFieldChange
 * sets its dirty bit, and executeBindings then runs each include's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to both includes, so
 * callers can treat the three bindings as one.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alrezo.grundfos.BR;
import com.alrezo.grundfos.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots; slot 0 (the root) holds the includes, the two of them going to slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"menu_layout", "attendee_settings_layout"},
            new int[] {2, 3},
            new int[] {R.layout.menu_layout,
                R.layout.attendee_settings_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 follow the root at 0, the inner layout at 1 and the includes at 2 and 3.
        sViewsWithIds.put(R.id.contentView, 4);
        sViewsWithIds.put(R.id.rlBotttom, 5);
        sViewsWithIds.put(R.id.bottomNavigationView, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indexes 0 to 6 as assigned above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the two includes, numbered 0 for menuLayout and 1 for
        // settingsAttendeeLayout to match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.design.widget.BottomNavigationView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.alrezo.grundfos.databinding.MenuLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.alrezo.grundfos.databinding.AttendeeSettingsLayoutBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The inner layout at slot 1 has no id, so it was found through its binding tag, which is
        // cleared here like the root's.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own flag; 0x1 and 0x2 belong to the includes, per the
                // mapping below.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the includes too, so a full refresh reaches their views; being contained,
        // they schedule through this binding.
        menuLayout.invalidateAll();
        settingsAttendeeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Clear own flags still leave a pending include. For example, mDirtyFlags 0 with
        // menuLayout dirty returns true here.
        if (menuLayout.hasPendingBindings()) {
            return true;
        }
        if (settingsAttendeeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes so they run under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        menuLayout.setLifecycleOwner(lifecycleOwner);
        settingsAttendeeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The case numbers are the local field ids of the includes, 0 for menuLayout and 1 for
            // settingsAttendeeLayout; any other id returns false.
            case 0 :
                return onChangeMenuLayout((com.alrezo.grundfos.databinding.MenuLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSettingsAttendeeLayout((com.alrezo.grundfos.databinding.AttendeeSettingsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuLayout(com.alrezo.grundfos.databinding.MenuLayoutBinding MenuLayout, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the all-fields signal, marks the include dirty.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSettingsAttendeeLayout(com.alrezo.grundfos.databinding.AttendeeSettingsLayoutBinding SettingsAttendeeLayout, int fieldId) {
        switch (fieldId) {
            // Any other field id from the include is ignored and returns false, leaving bit 0x2
            // unset.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both includes are asked to execute on every pass, whichever of the three bits was set.
        executeBindingsOn(menuLayout);
        executeBindingsOn(settingsAttendeeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuLayout
        flag 1 (0x2L): settingsAttendeeLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
