/*
 * Concrete binding for activity_dynamic_url: it finds the root and ten id-bearing views in one
 * tree walk and hands them to the abstract parent in its constructor order. No variables or
 * observable fields are bound, so executeBindings only clears the pending flag and writes no view.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock on this
 * object.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alrezo.grundfos.R;

public class ActivityDynamicUrlBindingImpl extends ActivityDynamicUrlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings returns. Slot 0 is the root, so the
        // ids fill slots 1 to 10, and the constructor's casts must use the same numbers; for
        // example, btnClose is slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tileLay, 1);
        sViewsWithIds.put(R.id.tvTitleWebActivity, 2);
        sViewsWithIds.put(R.id.tvShare, 3);
        sViewsWithIds.put(R.id.rlClose, 4);
        sViewsWithIds.put(R.id.btnClose, 5);
        sViewsWithIds.put(R.id.horizontal_progress_bar, 6);
        sViewsWithIds.put(R.id.webview_dynamic_url, 7);
        sViewsWithIds.put(R.id.pdfView, 8);
        sViewsWithIds.put(R.id.ivWiFi, 9);
        sViewsWithIds.put(R.id.tvInternetConnectionReqired, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDynamicUrlBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover the root at 0 plus the ten ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicUrlBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then marks the root
        // with this binding, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below; it replaces the field's all-ones
                // start value.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags together under the lock, so an invalidateAll that races
            // with this pass is either consumed now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
