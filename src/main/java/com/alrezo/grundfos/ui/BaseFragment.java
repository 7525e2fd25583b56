/*
 * Gives fragments typed access to their host BaseActivity, and through it to shared view models
 * and preferences.
 */
package com.alrezo.grundfos.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Base Fragment class to override common functions.
 *
 */
public class BaseFragment extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public BaseActivity getBaseActivity() {
        // Returns null while the fragment is detached; a host that is not a BaseActivity throws
        // ClassCastException.
        return (BaseActivity) getActivity();
    }
}
