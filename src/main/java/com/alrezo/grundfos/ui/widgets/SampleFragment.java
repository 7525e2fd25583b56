/*
 * Displays the string passed under the "SCREEN_NAME" argument in a data-bound layout's text view.
 * onCreate reads the argument before onCreateView inflates the binding and initView copies the
 * value in. The argument bundle must therefore be set before the fragment is created, since a
 * missing bundle makes getArguments return null and onCreate throw.
 */
package com.alrezo.grundfos.ui.widgets;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.FragmentSampleBinding;

/*
* this is a sample fragment
* */
public class SampleFragment extends Fragment {
    FragmentSampleBinding fragmentSampleBinding;
    String screenName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = getArguments().getString("SCREEN_NAME");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentSampleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sample, container, false);
        initView();
        return fragmentSampleBinding.getRoot();
    }

    private void initView() {
        fragmentSampleBinding.txtMessage.setText(screenName);
    }


}
