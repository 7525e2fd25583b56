/*
 * Connects the activity_qrcode views to the twelve fields of ActivityQrcodeBinding. A static table
 * gives each view id a slot in the array that mapBindings fills, and the private constructor
 * reorders those slots into the superclass's parameter list. The only state is mDirtyFlags, under
 * the object's monitor: invalidateAll sets bit 0 and requests a rebind, and executeBindings clears
 * it.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alrezo.grundfos.R;

/**
 * Concrete binding with no variables; it only maps views, so executeBindings has nothing to write.
 */
public class ActivityQrcodeBindingImpl extends ActivityQrcodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the twelve ids take slots 1 to 12, so the array size passed to
        // mapBindings is 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.tvScan, 2);
        sViewsWithIds.put(R.id.tvMyCoce, 3);
        sViewsWithIds.put(R.id.scanLayout, 4);
        sViewsWithIds.put(R.id.barcode_scanner, 5);
        sViewsWithIds.put(R.id.frame_view, 6);
        sViewsWithIds.put(R.id.tvPlaceQRCode, 7);
        sViewsWithIds.put(R.id.myCodeLayout, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvDesignation, 10);
        sViewsWithIds.put(R.id.tvCompany, 11);
        sViewsWithIds.put(R.id.ivQRCode, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityQrcodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityQrcodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass's alphabetical parameters, not slot order. barcodeScanner is
        // slot 5 but comes first, and ivQRCode is slot 12 but comes fourth.
        super(bindingComponent, root, 0
            , (com.journeyapps.barcodescanner.BarcodeView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.alrezo.grundfos.ui.widgets.ScanFrameView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock, and no view value is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
