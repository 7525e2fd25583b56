/*
 * Drives the home screen header: a date string becomes a day label and a date label, and a boolean
 * shows or hides the back arrow. Each setter stores its value, sets its dirty bit under the lock
 * and calls requestRebind. executeBindings then snapshots the bits, computes only what changed and
 * writes it. Bit 0x4 is the full-refresh bit set by invalidateAll, and both update masks include
 * it. The remaining views are only mapped into slots and handed to the base class.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alrezo.grundfos.BR;
import com.alrezo.grundfos.R;

/**
 * Binds fullDate to the day and date labels of the header, and backArrowVisibility to the back
 * arrow; every other view is only mapped.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id occupy slots 4 to 22. Slots 0 to 3 are the root and the three views
        // written by executeBindings.
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.rlHeader, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.rlWebView, 7);
        sViewsWithIds.put(R.id.homeWebView, 8);
        sViewsWithIds.put(R.id.noInternetView, 9);
        sViewsWithIds.put(R.id.llBottomLayout, 10);
        sViewsWithIds.put(R.id.txtNotificationIcon, 11);
        sViewsWithIds.put(R.id.txtNotificationType, 12);
        sViewsWithIds.put(R.id.txtNotificationMessage, 13);
        sViewsWithIds.put(R.id.txtNotificationDesc, 14);
        sViewsWithIds.put(R.id.txtNotificationTime, 15);
        sViewsWithIds.put(R.id.txtOpinionIcon, 16);
        sViewsWithIds.put(R.id.txtOpinionType, 17);
        sViewsWithIds.put(R.id.txtOpinionName, 18);
        sViewsWithIds.put(R.id.txtOpinionMessage1, 19);
        sViewsWithIds.put(R.id.txtOpinionMessage2, 20);
        sViewsWithIds.put(R.id.txtOpinionDesc, 21);
        sViewsWithIds.put(R.id.txtViewMore, 22);
    }
    // views

    public FragmentHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 23 slots: the highest index, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to SwipeRefreshLayout and passed to the base class, so this
        // class keeps no separate root field.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.v4.widget.NestedScrollView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.support.v4.view.ViewPager) bindings[6]
            );
        // Clears the binding tags of the root and the three views that executeBindings writes.
        this.swipeRefresh.setTag(null);
        this.txtBackButton.setTag(null);
        this.txtDate.setTag(null);
        this.txtDay.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every flag bit, and narrows the flags to
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Unknown ids give false. A null value for backArrowVisibility throws NullPointerException
        // when unboxed, and a value of the wrong type throws ClassCastException.
        if (BR.fullDate == variableId) {
            setFullDate((String) variable);
        }
        else if (BR.backArrowVisibility == variableId) {
            setBackArrowVisibility((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullDate(@Nullable String FullDate) {
        this.mFullDate = FullDate;
        synchronized(this) {
            // Bit 0x1 triggers only the date-label work in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fullDate);
        super.requestRebind();
    }
    @Override
    public void setBackArrowVisibility(boolean BackArrowVisibility) {
        this.mBackArrowVisibility = BackArrowVisibility;
        synchronized(this) {
            // Bit 0x2 triggers only the visibility work in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.backArrowVisibility);
        super.requestRebind();
    }

    /**
     * No observed fields are tracked, so no field change ever marks this binding dirty.
     */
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
            // Snapshot and reset happen under one lock, so a setter that runs during this pass
            // keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fullDate = mFullDate;
        java.lang.String fullDateDayLabel = null;
        java.lang.String fullDateDateLabel = null;
        boolean backArrowVisibility = mBackArrowVisibility;
        int backArrowVisibilityViewVISIBLEViewINVISIBLE = 0;

        // 0x5 means fullDate changed or a full refresh was requested. Both labels are derived from
        // the same fullDate value read once above.
        if ((dirtyFlags & 0x5L) != 0) {

                // read com.alrezo.grundfos.ui.utils.DateUtils.getDayLabelForAgenda(fullDate)
                fullDateDayLabel = com.alrezo.grundfos.ui.utils.DateUtils.getDayLabelForAgenda(fullDate);
                // read com.alrezo.grundfos.ui.utils.DateUtils.getDateLabelForAgenda(fullDate)
                fullDateDateLabel = com.alrezo.grundfos.ui.utils.DateUtils.getDateLabelForAgenda(fullDate);
        }
        // 0x6 means backArrowVisibility changed or a full refresh was requested. For example,
        // setBackArrowVisibility(false) leaves 0x2: the 0x5 test above fails, and this branch
        // picks View.INVISIBLE, which hides the arrow but keeps its space in the layout.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(backArrowVisibility) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read backArrowVisibility ? View.VISIBLE : View.INVISIBLE
                backArrowVisibilityViewVISIBLEViewINVISIBLE = ((backArrowVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the value computed in the branch above under the same 0x6 test.
            this.txtBackButton.setVisibility(backArrowVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Written under the same 0x5 test that computed the labels, so the null starting
            // values of the label locals are never written here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, fullDateDateLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDay, fullDateDayLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullDate
        flag 1 (0x2L): backArrowVisibility
        flag 2 (0x4L): null
        flag 3 (0x8L): backArrowVisibility ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): backArrowVisibility ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
