/*
 * Shows a two-column grid of tags for the agenda day whose label arrives in the intent, and
 * returns the user's choice to the caller. The incoming tag list is handed to FilterAdapter as the
 * same list object, so the adapter's selection writes and updateSelectionForDefaultFilter both
 * change the list that Done sends back. Each row click comes back through onFilterSelected, which
 * recounts filterCount and enables or disables the clear button. Done first marks default tags
 * selected when any other tag is chosen, then returns the count and list with RESULT_OK.
 */
package com.alrezo.grundfos.ui.agenda.filter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.ActivityFilterBinding;
import com.alrezo.grundfos.ui.BaseActivity;
import com.alrezo.grundfos.ui.agenda.TagModel;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.widgets.GridSpacingItemDecoration;

import java.io.Serializable;
import java.util.List;

public class FilterActivity extends BaseActivity implements FilterListener {

    private ActivityFilterBinding filterBinding;
    private FilterAdapter filterAdapter;
    private List<TagModel> tagModelList;
    /**
     * Counts selected tags whose defaultSelected matches R.string.falseStr; default tags never add
     * to it.
     */
    private int filterCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout is inflated into the full-screen window.
        DeviceUtils.makeActivityFullScreen(this);
        filterBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
        // Must follow the binding assignment, since setUpDefaults and setUpEvents dereference
        // filterBinding.
        setUpDefaults();
        setUpEvents();
    }

    /**
     * Method to set up defaults configuration
     */
    private void setUpDefaults() {
        // Unchecked cast; the extra must hold a List<TagModel>, or a ClassCastException surfaces
        // when elements are used.
        tagModelList = (List<TagModel>) getIntent().getSerializableExtra("TAG_MODEL");
        // Falls back to 0 when the caller sent no count, which leaves the clear button disabled.
        filterCount = getIntent().getIntExtra("FILTER", 0);
        /*Getting the sub title of filter*/
        String filterLabel = getIntent().getStringExtra("FILTER_DAY_LABEL");
        filterBinding.setDayLabel(filterLabel);
        /*Instantiating the filter adapter*/
        filterAdapter = new FilterAdapter(this, this);
        filterBinding.rvFilter.setAdapter(filterAdapter);
        filterBinding.rvFilter.setLayoutManager(new GridLayoutManager(this, 2));
        filterBinding.rvFilter.addItemDecoration(new GridSpacingItemDecoration(2,
                DeviceUtils.getPixelsFromDp(this, 10), true));
        // The adapter receives this same list reference, so the adapter and this activity share
        // the selection flags.
        if (tagModelList != null) {
            filterAdapter.setTagModelList(tagModelList);
        }
        // Applies the day label at once instead of on the next frame.
        filterBinding.executePendingBindings();
        /*Setting the visibility of clear filter button*/
        setClearFilterVisibility();
        checkDefaultFilterUpdateCount();
    }

    /**
     * Method for handling button clicks
     */
    private void setUpEvents() {
        /*Clear all the filters*/
        filterBinding.txtClearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*Setting clear all filter*/
                filterAdapter.setClearAll(true);
                /*Resetting filter count*/
                filterCount = 0;
                /*Disabling the filter clear button*/
                filterBinding.txtClearFilter.setEnabled(false);
            }
        });
        /*Returning the updated filter data to the caller*/
        filterBinding.txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before the list is put in the intent so the default tags' flags are already
                // set when the caller reads them.
                updateSelectionForDefaultFilter(filterCount > 0);
                Intent intent = new Intent();
                intent.putExtra("FILTER", filterCount);
                // Same object as tagModelList whenever the incoming list was non-null, so the
                // default-tag changes above are included.
                intent.putExtra("TAG_MODEL", (Serializable) filterAdapter.getTagModelList());
                setResult(RESULT_OK, intent);
                // Undoes the full-screen mode set in onCreate before the activity closes.
                DeviceUtils.clearActivityFullScreen(FilterActivity.this);
                finish();
                makeActivitySlideDown();
            }
        });
    }

    /**
     * Method to notify filter changes
     *
     * @param tagModelList List of tag model
     */
    @Override
    public void onFilterSelected(List<TagModel> tagModelList) {
        /*Calculating the filter count*/
        calculateFilterCount(tagModelList);
    }

    /**
     * Method to calculate the filter count
     *
     * @param tagModelList List of tag model
     */
    private void calculateFilterCount(List<TagModel> tagModelList) {
        /*Resetting the filter count*/
        filterCount = 0;
        /*Looping through the tag model*/
        for (TagModel tagModel : tagModelList) {
            // Example: A selected with defaultSelected "false", B selected with "true", C
            // unselected with "false" gives filterCount 1; the match against the resource string
            // ignores case.
            if (tagModel.isSelected() && tagModel.getTag().getDefaultSelected()
                    .equalsIgnoreCase(getString(R.string.falseStr))) {
                filterCount++;
            }
        }
        // Keeps the clear button in step with the new count; it is enabled only when the count is
        // above 0.
        setClearFilterVisibility();
    }

    private void setClearFilterVisibility() {
        filterBinding.txtClearFilter.setEnabled(filterCount > 0);
    }

    /**
     * Method to set the color for buttons
     */
    private void setButtonColors() {
        // Builds a white background with a 1 dp outline in the highlight colour and 3 dp corners;
        // parseColor throws if getHighlightColor returns an unparsable string.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DeviceUtils.getPixelsFromDp(this, 1), Color.parseColor(getHighlightColor()));
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(DeviceUtils.getPixelsFromDp(this, 3));
        filterBinding.txtClearFilter.setBackground(drawable);
        filterBinding.txtClearFilter.setTextColor(Color.parseColor(getHighlightColor()));
        setCloseBtnColor(filterBinding.txtDone);
    }

    /**
     * Touches only tags whose defaultSelected matches R.string.trueStr and sets their selected
     * flag to status; other tags keep their flags.
     */
    private void updateSelectionForDefaultFilter(boolean status) {
        for (int i = 0; i < tagModelList.size(); i++) {
            if (tagModelList.get(i).getTag().getDefaultSelected()
                    .equalsIgnoreCase(getString(R.string.trueStr))) {
                if (status) {
                    if (tagModelList.get(i).getTag().getHideTag()
                            .equalsIgnoreCase(getString(R.string.no))) {
                    }
                }
                tagModelList.get(i).setSelected(status);
            }
        }
    }

    private void checkDefaultFilterUpdateCount() {
        if (filterCount > 0) {
            for (int i = 0; i < tagModelList.size(); i++) {
                if (tagModelList.get(i).getTag().getDefaultSelected()
                        .equalsIgnoreCase(getString(R.string.trueStr))) {
                    if (tagModelList.get(i).getTag().getHideTag()
                            .equalsIgnoreCase(getString(R.string.no))) {
                    }
                }
            }
        }
    }


}
