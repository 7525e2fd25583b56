/*
 * Pages a list of HomeModel into SessionFragments, each built by newInstance with its index and
 * the one shared listener. setHomeModelList swaps the list and notifies the pager. Because
 * getItemPosition always returns POSITION_NONE, every existing page is then destroyed and rebuilt,
 * so each card picks up the new data instead of keeping its old model.
 */
package com.alrezo.grundfos.ui.home.session;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alrezo.grundfos.ui.home.HomeModel;

import java.util.List;

public class SessionPageAdapter extends FragmentStatePagerAdapter {


    private List<HomeModel> homeModelList;
    private SessionListener sessionListener;


    public SessionPageAdapter(FragmentManager fm, List<HomeModel> homeModels, SessionListener sessionListener) {
        super(fm);
        this.homeModelList = homeModels;
        this.sessionListener = sessionListener;
    }

    @Override
    public Fragment getItem(int position) {

        // Throws IndexOutOfBoundsException if the pager asks for an index beyond the current list.
        return SessionFragment.newInstance(homeModelList.get(position), sessionListener, position);
    }

    @Override
    public int getCount() {
        return homeModelList.size();
    }

    public void setHomeModelList(List<HomeModel> homeModelList) {
        this.homeModelList = homeModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
