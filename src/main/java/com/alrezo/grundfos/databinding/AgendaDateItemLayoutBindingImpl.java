/*
 * Fills one agenda date row. setAgendaData stores the data and sets bit 0x1, and invalidateAll
 * sets 0x2. On either bit, executeBindings formats the data's date with
 * DateUtils.getDateLabelForAgenda and writes the result into txtFullDate. There are no included
 * layouts or observed fields, so the dirty-flag cycle covers the whole layout.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alrezo.grundfos.BR;

public class AgendaDateItemLayoutBindingImpl extends AgendaDateItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither table is needed: the root and txtFullDate reach slots 0 and 1 without an id
        // lookup, and the constructor clears their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AgendaDateItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AgendaDateItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Both tags are cleared once the references are stored in fields.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtFullDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with 0x1 for agendaData, mask 0x3 in
                // executeBindings covers both.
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
        // BR.agendaData is also the id that setAgendaData passes to notifyPropertyChanged.
        if (BR.agendaData == variableId) {
            setAgendaData((com.alrezo.grundfos.ui.agenda.model.AgendaData) variable);
        }
        else {
            // Unknown ids return false, so callers can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgendaData(@Nullable com.alrezo.grundfos.ui.agenda.model.AgendaData AgendaData) {
        // The value is stored before the bit is set, so a pass started by requestRebind reads the
        // new data.
        this.mAgendaData = AgendaData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.agendaData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }


    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock; a setAgendaData call during the pass
        // sets 0x1 again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringSDateUtilsGetDateLabelForAgendaAgendaDataGetDate = null;
        com.alrezo.grundfos.ui.agenda.model.AgendaData agendaData = mAgendaData;

        // Example: setAgendaData(null) sets 0x1, and 0x1 & 0x3 is nonzero, so
        // getDateLabelForAgenda receives null and its result becomes the text. When neither bit is
        // set, the text is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read DateUtils.getDateLabelForAgenda(agendaData != null ? agendaData.getDate() : null)
                    javaLangStringSDateUtilsGetDateLabelForAgendaAgendaDataGetDate = com.alrezo.grundfos.ui.utils.DateUtils.getDateLabelForAgenda((((agendaData) != (null)) ? (agendaData.getDate()) : (null)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtFullDate, javaLangStringSDateUtilsGetDateLabelForAgendaAgendaDataGetDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
