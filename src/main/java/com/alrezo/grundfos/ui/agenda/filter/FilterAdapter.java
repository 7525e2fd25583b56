/*
 * Binds each TagModel to a grid row showing its name and colour swatch, and hides rows whose
 * hideTag matches R.string.yes. Selection state is written back into the shared tag list as rows
 * bind or are clicked, so the list, not the views, carries the result. Rows are drawn either as a
 * checkbox glyph for ordinary tags or as display text for default tags. The isSelectAll and
 * clearAll flags override the stored selection on the next rebind, and every click reports the
 * whole list to the FilterListener.
 */
package com.alrezo.grundfos.ui.agenda.filter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.database.preferences.GrundfosPreferences;
import com.alrezo.grundfos.databinding.HptssFilterItemLayoutBinding;
import com.alrezo.grundfos.ui.agenda.TagModel;
import com.alrezo.grundfos.ui.utils.DeviceUtils;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private FilterListener filterListener;
    private List<TagModel> tagModelList;
    private GrundfosPreferences grundfosPreferences;
    /**
     * When true every row binds as selected whatever its model says; a row click or setClearAll
     * turns it off.
     */
    private boolean isSelectAll = false;
    /**
     * Once set, rows bind unselected; it stays set until a row click, setSelectAll, or setClearAll
     * called with false.
     */
    private boolean clearAll = false;
    /**
     * Counts binds of visible default tags; it grows each time such a row is bound and resets only
     * in setClearAll and setTagModelList.
     */
    private int defaultSelection = 0;

    public FilterAdapter(Context mContext, FilterListener filterListener) {
        this.mContext = mContext;
        this.filterListener = filterListener;
        grundfosPreferences = new GrundfosPreferences(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HptssFilterItemLayoutBinding filterItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.hptss_filter_item_layout, parent, false);
        return new FilterViewHolder(filterItemLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        // Assumes setTagModelList has run; getItemCount and this lookup both dereference the list.
        final TagModel tagModel = tagModelList.get(position);
        filterViewHolder.filterItemLayoutBinding.txtSessionName.setText(tagModel.getTag().getTagName());
        // Order of precedence: select-all first, then clear-all, then the tag's own selected flag.
        if (isSelectAll) {
            setFilterSelection(filterViewHolder, true);
        } else {
            setFilterSelection(filterViewHolder, !clearAll && tagModel.isSelected());
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DeviceUtils.getPixelsFromDp(mContext, 3));
        // The tag colour must be a string Color.parseColor accepts, such as "#RRGGBB", or binding
        // throws IllegalArgumentException.
        gradientDrawable.setColor(Color.parseColor(tagModel.getTag().getTagColor()));
        filterViewHolder.filterItemLayoutBinding.viewTag.setBackground(gradientDrawable);
        // Hidden rows are still bound, so setFilterSelection has already written their selected
        // flag before the row is set to GONE.
        filterViewHolder.itemView.setVisibility(tagModel.getTag().getHideTag()
                .equalsIgnoreCase(mContext.getString(R.string.yes)) ? View.GONE : View.VISIBLE);
        /*Performing filters action*/
        filterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while a layout is pending has no adapter position (-1); it is ignored.
                if (filterViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Both dropped so later rebinds show the per-tag flags instead of forcing every row
                // on or off.
                isSelectAll = false;
                clearAll = false;
                /*Toggling the selection of the clicked filter*/
                if (isFilterSelected(filterViewHolder.filterItemLayoutBinding.txtCheck)) {
                    setFilterSelection(filterViewHolder, false);
                } else {
                    setFilterSelection(filterViewHolder, true);
                }
                // Sends the whole list, not the clicked tag, so the listener can recount every
                // selection.
                filterListener.onFilterSelected(tagModelList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagModelList.size();
    }

    /**
     * Writes condition into the tag model at this holder's adapter position. For ordinary tags it
     * also swaps the light and solid font glyphs. Default tags show their display text instead of
     * a checkbox, record condition, and bump defaultSelection when not hidden.
     */
    private void setFilterSelection(FilterViewHolder filterViewHolder, boolean condition) {
        if (tagModelList.get(filterViewHolder.getAdapterPosition()).getTag().getDefaultSelected()
                .equalsIgnoreCase(mContext.getString(R.string.falseStr))) {
            filterViewHolder.filterItemLayoutBinding.txtCheck.setVisibility(View.VISIBLE);
            filterViewHolder.filterItemLayoutBinding.txtDefault.setVisibility(View.GONE);
            if (!condition) {
                tagModelList.get(filterViewHolder.getAdapterPosition()).setSelected(false);
                Typeface typeface = ResourcesCompat.getFont(mContext, R.font.fa_light);
                filterViewHolder.filterItemLayoutBinding.txtCheck.setTypeface(typeface);
                filterViewHolder.filterItemLayoutBinding.txtCheck.setText(mContext.getString(R.string.uncheckSquare));
            } else {
                tagModelList.get(filterViewHolder.getAdapterPosition()).setSelected(true);
                Typeface typeface = ResourcesCompat.getFont(mContext, R.font.fa_solid);
                filterViewHolder.filterItemLayoutBinding.txtCheck.setTypeface(typeface);
                filterViewHolder.filterItemLayoutBinding.txtCheck.setText(mContext.getString(R.string.checkSquare));
            }
        } else {
            if (tagModelList.get(filterViewHolder.getAdapterPosition()).getTag().getHideTag()
                    .equalsIgnoreCase(mContext.getString(R.string.no))) {
                // Example: three visible default tags bound once give 3; scrolling one back into
                // view and rebinding it makes 4.
                defaultSelection++;
            }
            filterViewHolder.filterItemLayoutBinding.txtDefault.setVisibility(View.VISIBLE);
            filterViewHolder.filterItemLayoutBinding.txtCheck.setVisibility(View.GONE);
            filterViewHolder.filterItemLayoutBinding.txtDefault.setText(tagModelList.get(filterViewHolder.getAdapterPosition()).getTag().getDisplayText());
            tagModelList.get(filterViewHolder.getAdapterPosition()).setSelected(condition);
        }
    }

    /**
     * Relies on the glyph text set in setFilterSelection; any other text reads as unchecked.
     */
    private boolean isFilterSelected(TextView txtCheck) {
        return txtCheck.getText().toString().equalsIgnoreCase(mContext.getString(R.string.checkSquare));
    }

    private class FilterViewHolder extends RecyclerView.ViewHolder {
        HptssFilterItemLayoutBinding filterItemLayoutBinding;

        public FilterViewHolder(@NonNull HptssFilterItemLayoutBinding binding) {
            super(binding.getRoot());
            filterItemLayoutBinding = binding;
        }
    }

    /**
     * Also cancels clear-all so select-all is not masked, then rebinds every row.
     */
    public void setSelectAll(boolean condition) {
        this.clearAll = false;
        this.isSelectAll = condition;
        notifyDataSetChanged();
    }

    /**
     * Resets defaultSelection because the full rebind counts the default rows again from zero.
     * Clearing unselects every tag in the list, also those whose rows are not bound again.
     */
    public void setClearAll(boolean clearAll) {
        defaultSelection = 0;
        this.isSelectAll = false;
        this.clearAll = clearAll;
        if (clearAll) {
            for (TagModel tagModel : tagModelList) {
                tagModel.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list, not a copy, so selection changes made here reach the caller's list.
     */
    public void setTagModelList(List<TagModel> tagModelList) {
        this.tagModelList = tagModelList;
        defaultSelection = 0;
        notifyDataSetChanged();
    }

    public List<TagModel> getTagModelList() {
        return tagModelList;
    }

    public int getDefaultSelection() {
        return defaultSelection;
    }
}
