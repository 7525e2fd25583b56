/*
 * Binds the speaker details screen. Three nullable strings (name, company, designation) set the
 * text and visibility of three TextViews, and three included layouts (bookmark, contact cell,
 * close button) are kept as child bindings. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set, then runs each child binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also act on all three children, so the whole tree
 * refreshes, reports pending work and follows one lifecycle together.
 */
package com.alrezo.grundfos.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrezo.grundfos.BR;

public class ActivitySpeakerDetailsBindingImpl extends ActivitySpeakerDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds 18 binding slots, the same count passed to mapBindings. Each setIncludes call
        // gives the slot of the parent view, the include's layout and the slot its child binding
        // lands in; for example, bookmark_layout sits inside slot 1 (rlBookmark) and is stored in
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"view_full_screen_close_button"},
            new int[] {8},
            new int[] {com.alrezo.grundfos.R.layout.view_full_screen_close_button});
        sIncludes.setIncludes(5, 
            new String[] {"attendee_settings_cell"},
            new int[] {7},
            new int[] {com.alrezo.grundfos.R.layout.attendee_settings_cell});
        sIncludes.setIncludes(1, 
            new String[] {"bookmark_layout"},
            new int[] {6},
            new int[] {com.alrezo.grundfos.R.layout.bookmark_layout});
        // Views that have ids but no binding expression are looked up by id and stored in slots 9
        // to 17. Slots 0 to 5 are not listed here, and the constructor clears their tags after
        // mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alrezo.grundfos.R.id.nestedScrollView, 9);
        sViewsWithIds.put(com.alrezo.grundfos.R.id.ivProfileWeb, 10);
        sViewsWithIds.put(com.alrezo.grundfos.R.id.ivProfile, 11);
        sViewsWithIds.put(com.alrezo.grundfos.R.id.rlExpand_text_view, 12);
        sViewsWithIds.put(com.alrezo.grundfos.R.id.expandTextView, 13);
        sViewsWithIds.put(com.alrezo.grundfos.R.id.dotView, 14);
        sViewsWithIds.put(com.alrezo.grundfos.R.id.btnViewMore, 15);
        sViewsWithIds.put(com.alrezo.grundfos.R.id.viewContactDivider, 16);
        sViewsWithIds.put(com.alrezo.grundfos.R.id.rvSpeakerAgenda, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivitySpeakerDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 18 entries, laid out as
        // sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySpeakerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange. The
        // other arguments are passed by position from the mapped array, so each cast and slot
        // number must match the parent constructor's parameter order.
        super(bindingComponent, root, 3
            , (com.alrezo.grundfos.databinding.BookmarkLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (com.alrezo.grundfos.databinding.ViewFullScreenCloseButtonBinding) bindings[8]
            , (com.alrezo.grundfos.databinding.AttendeeSettingsCellBinding) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v4.widget.NestedScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[16]
            );
        // Clears the tags that marked these views for mapping, now that the references are held in
        // fields.
        this.llContactLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlBookmark.setTag(null);
        this.tvCompany.setTag(null);
        this.tvDesignation.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit 0x40, so
        // the first executeBindings writes all three text views.
        invalidateAll();
    }

    /**
     * Bit 0x40 falls inside every mask tested in executeBindings (0x48, 0x50, 0x60), so the next
     * pass rewrites all three text views. Each child binding is invalidated as well, because this
     * pass only calls executeBindingsOn for the children and leaves their content to them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        bookMarkLayout.invalidateAll();
        contactLayout.invalidateAll();
        closeLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the three child bindings
     * does. Its own flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bookMarkLayout.hasPendingBindings()) {
            return true;
        }
        if (contactLayout.hasPendingBindings()) {
            return true;
        }
        if (closeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to the typed setter and returns false for ids this layout does
     * not declare. A non-String value for a known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.designation == variableId) {
            setDesignation((String) variable);
        }
        else if (BR.companyName == variableId) {
            setCompanyName((String) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its own bit under the lock
     * (designation 0x8, company name 0x10, name 0x20), notify observers of the property, then
     * request a rebind.
     */
    @Override
    public void setDesignation(@Nullable String Designation) {
        this.mDesignation = Designation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.designation);
        super.requestRebind();
    }
    @Override
    public void setCompanyName(@Nullable String CompanyName) {
        this.mCompanyName = CompanyName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.companyName);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the three child bindings so they observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bookMarkLayout.setLifecycleOwner(lifecycleOwner);
        contactLayout.setLifecycleOwner(lifecycleOwner);
        closeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0, 1 and 2 are the contact cell, bookmark and close-button child bindings.
     * Any other id returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContactLayout((com.alrezo.grundfos.databinding.AttendeeSettingsCellBinding) object, fieldId);
            case 1 :
                return onChangeBookMarkLayout((com.alrezo.grundfos.databinding.BookmarkLayoutBinding) object, fieldId);
            case 2 :
                return onChangeCloseLayout((com.alrezo.grundfos.databinding.ViewFullScreenCloseButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change on the child marks this binding dirty (bit 0x1); other field ids are
     * ignored and return false. The bookmark and close-button handlers do the same with bits 0x2
     * and 0x4.
     */
    private boolean onChangeContactLayout(com.alrezo.grundfos.databinding.AttendeeSettingsCellBinding ContactLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookMarkLayout(com.alrezo.grundfos.databinding.BookmarkLayoutBinding BookMarkLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCloseLayout(com.alrezo.grundfos.databinding.ViewFullScreenCloseButtonBinding CloseLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String designation = mDesignation;
        java.lang.String companyName = mCompanyName;
        java.lang.String name = mName;
        // A visibility of 0 is View.VISIBLE, and it stays that way unless the matching string is
        // null.
        int ifDesignationNotNullTvDesignationVisibilityInvisibleGone = 0;
        int ifCompanyNotNullTvCompanyVisibilityInvisibleGone = 0;
        int ifNameNotNullTvNameVisibilityInvisibleGone = 0;

        // Mask 0x48 matches either the designation bit 0x8 or the full-refresh bit 0x40.
        if ((dirtyFlags & 0x48L) != 0) {
                boolean designationJavaLangObjectNull;

                // Despite its name, this boolean is true when the value is present; a null
                // designation makes the view GONE below.
                if (designation != null) {
                    designationJavaLangObjectNull = true;
                }
                else {
                    designationJavaLangObjectNull = false;
                }
                if((dirtyFlags & 0x48L) != 0) {
                    if(designationJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if (!designationJavaLangObjectNull) {
                    ifDesignationNotNullTvDesignationVisibilityInvisibleGone = android.view.View.GONE;
                }
            }


        // Example: setCompanyName(null) leaves the flags at 0x10, which hits mask 0x50 but not
        // 0x48 or 0x60. Only tvCompany is written, with null text and visibility GONE.
        if ((dirtyFlags & 0x50L) != 0) {
                boolean companyNameJavaLangObjectNull;

                if (companyName != null) {
                    companyNameJavaLangObjectNull = true;
                }
                else {
                    companyNameJavaLangObjectNull = false;
                }
                if((dirtyFlags & 0x50L) != 0) {
                    if(companyNameJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if (!companyNameJavaLangObjectNull) {
                    ifCompanyNotNullTvCompanyVisibilityInvisibleGone = android.view.View.GONE;
                }
            }


        if ((dirtyFlags & 0x60L) != 0) {
                boolean nameJavaLangObjectNull;

                if (name != null) {
                    nameJavaLangObjectNull = true;
                }
                else {
                    nameJavaLangObjectNull = false;
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(nameJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (!nameJavaLangObjectNull) {
                    ifNameNotNullTvNameVisibilityInvisibleGone = android.view.View.GONE;
                }
            }
        // Text and visibility are written only for views whose own bit or the full-refresh bit is
        // set, so untouched views keep their current state.
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.tvCompany, companyName);
            this.tvCompany.setVisibility(ifCompanyNotNullTvCompanyVisibilityInvisibleGone);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.tvDesignation, designation);
            this.tvDesignation.setVisibility(ifDesignationNotNullTvDesignationVisibilityInvisibleGone);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, name);
            this.tvName.setVisibility(ifNameNotNullTvNameVisibilityInvisibleGone);
        }
        // Child bindings run after this binding's own views, and each does its own pending work.
        executeBindingsOn(bookMarkLayout);
        executeBindingsOn(contactLayout);
        executeBindingsOn(closeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
