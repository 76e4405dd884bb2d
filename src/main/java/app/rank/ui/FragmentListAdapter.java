/*
 * Feeds a ViewPager with a fixed list of BaseFragment pages and their tab titles, using the
 * one-argument FragmentStatePagerAdapter constructor.
 */
package app.rank.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class FragmentListAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private List<String> titles;

    public FragmentListAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Only fragments sets the page count, so titles needs at least as many entries or this
        // index goes out of range.
        return titles.get(position);
    }
}
