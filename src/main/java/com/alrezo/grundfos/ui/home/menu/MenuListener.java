package com.alrezo.grundfos.ui.home.menu;

/**
 * Callback from the menu panel's rows to the hosting screen.
 */
public interface MenuListener {
    void onMenuClick(int position, Output menuOutput);
}
