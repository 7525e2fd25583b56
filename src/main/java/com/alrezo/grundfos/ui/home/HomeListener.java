/*
 * Callbacks through which the home screen asks its host to reload data.
 */
package com.alrezo.grundfos.ui.home;

public interface HomeListener
{
    void refreshAllData();

    void refreshBookmarkData();
}
