package com.evdeto.qkjz.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evdeto.qkjz.base.BaseFragment;

import java.util.List;

/**
 * Pages of a fixed list of fragments. Only the current page is resumed, which BaseFragment reads
 * as "visible".
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public BaseViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // With this behaviour, off-screen pages stop at STARTED, so only the shown page gets
        // onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions map straight to list indexes, so the list must stay fixed.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
