/*
 * Concrete binding for the scan result layout. A static table gives each id'd view a slot number,
 * the public constructor has mapBindings fill a fourteen-slot array from the root, and the private
 * constructor passes those slots to the parent in its parameter order. No variables or observed
 * fields are declared, so setVariable, onFieldChange and executeBindings touch no views; only the
 * dirty-flag bookkeeping runs.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;

public class ActivityQrcodeSacnResultBindingImpl extends ActivityQrcodeSacnResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.btnSecond, 2);
        sViewsWithIds.put(R.id.btnFirst, 3);
        sViewsWithIds.put(R.id.ivProfile, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.rlDesignation, 6);
        sViewsWithIds.put(R.id.tvDesignation, 7);
        sViewsWithIds.put(R.id.tvCompany, 8);
        sViewsWithIds.put(R.id.ivTick, 9);
        sViewsWithIds.put(R.id.rlMessagePoints, 10);
        sViewsWithIds.put(R.id.tvMessage, 11);
        sViewsWithIds.put(R.id.tvPoints, 12);
        sViewsWithIds.put(R.id.ivLeaderboard, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityQrcodeSacnResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root plus the thirteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityQrcodeSacnResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor. For example, btnFirst is slot 3 but
        // the second view argument, and btnSecond is slot 2 but the third.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only flag, and it stands for everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and reset under the lock, so a concurrent invalidateAll is not lost
        // between the read and the reset. No view is updated from them here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
