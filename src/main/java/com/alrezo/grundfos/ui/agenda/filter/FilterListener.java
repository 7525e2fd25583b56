/*
 * Callback the adapter fires after each row click, handing over the whole tag list with its
 * updated selection flags.
 */
package com.alrezo.grundfos.ui.agenda.filter;

import com.alrezo.grundfos.ui.agenda.TagModel;

import java.util.List;

public interface FilterListener {
    /**
     * Method to perform action when any filter is selected
     */
    void onFilterSelected(List<TagModel> tagModelList);
}
