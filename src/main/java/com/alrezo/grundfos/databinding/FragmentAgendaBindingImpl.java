/*
 * Maps the agenda layout's seventeen views into a bindings array, then keeps two text views in
 * step with the day and selectedDate variables. The setters store the value, set a dirty bit and
 * request a rebind. Later, executeBindings reads and clears the bits under the instance lock. It
 * recomputes only the labels whose inputs changed, passing each string through DateUtils before
 * setting it on its TextView. Bit 0x1 tracks selectedDate, 0x2 tracks day and 0x4 forces
 * everything.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alrezo.grundfos.BR;
import com.alrezo.grundfos.R;

public class FragmentAgendaBindingImpl extends FragmentAgendaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Slots 3 to 16 are the views found by id; slots 0 to 2 are the three views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDayLayout, 3);
        sViewsWithIds.put(R.id.llDayLabel, 4);
        sViewsWithIds.put(R.id.txtArrow, 5);
        sViewsWithIds.put(R.id.rvAgendaDates, 6);
        sViewsWithIds.put(R.id.txtFullAgenda, 7);
        sViewsWithIds.put(R.id.txtMyAgenda, 8);
        sViewsWithIds.put(R.id.rvAgendaList, 9);
        sViewsWithIds.put(R.id.agendaEmptyView, 10);
        sViewsWithIds.put(R.id.txtAgendaUpdate, 11);
        sViewsWithIds.put(R.id.rlFilterRoot, 12);
        sViewsWithIds.put(R.id.rlFilter, 13);
        sViewsWithIds.put(R.id.rlSelectedFilter, 14);
        sViewsWithIds.put(R.id.txtSelectedFilter, 15);
        sViewsWithIds.put(R.id.txtFilterCount, 16);
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentAgendaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indices 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAgendaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        // These three are the views bound to expressions; their tags are cleared once they have
        // been mapped.
        this.swipeRefresh.setTag(null);
        this.txtDay.setTag(null);
        this.txtSelectedDate.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so both labels are set even if no variable is ever assigned;
        // in that case DateUtils receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x4 alone is enough because both masks 0x5
                // and 0x6 include it.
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
        // Ids other than BR.selectedDate and BR.day return false.
        if (BR.selectedDate == variableId) {
            // A variable that is not a String throws ClassCastException at this cast.
            setSelectedDate((String) variable);
        }
        else if (BR.day == variableId) {
            setDay((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedDate(@Nullable String SelectedDate) {
        // The field is written before the bit is set, so the rebind reads the new value; several
        // sets before one rebind keep only the last value.
        this.mSelectedDate = SelectedDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedDate);
        // The rebind is only scheduled here; the text views change on the next executeBindings.
        super.requestRebind();
    }
    @Override
    public void setDay(@Nullable String Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.day);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change report can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter called during this pass re-marks its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        // The fields are read after the flags, so a value set just before the swap is still picked
        // up.
        java.lang.String selectedDate = mSelectedDate;
        java.lang.String day = mDay;
        java.lang.String dayDay = null;
        java.lang.String selectedDateDateLabel = null;

        // 0x5 means selectedDate changed or a full rebind. For example, after only setDay the
        // flags are 0x2: 0x2 & 0x5 is 0, so this block is skipped, while 0x2 & 0x6 is 0x2, so only
        // txtDay is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read com.alrezo.grundfos.ui.utils.DateUtils.getDateLabelForAgenda(selectedDate)
                    selectedDateDateLabel = com.alrezo.grundfos.ui.utils.DateUtils.getDateLabelForAgenda(selectedDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // read com.alrezo.grundfos.ui.utils.DateUtils.getDayLabelForAgenda(day)
                    dayDay = com.alrezo.grundfos.ui.utils.DateUtils.getDayLabelForAgenda(day);
        }
        // Uses the same mask as the computation above, so dayDay is always freshly computed when
        // used here.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDay, dayDay);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSelectedDate, selectedDateDateLabel);
        }
    }
}
