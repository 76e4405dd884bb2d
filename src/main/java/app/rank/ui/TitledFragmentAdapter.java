/*
 * Feeds a ViewPager with ResumeLoadFragment pages and their titles. The four-argument constructor
 * passes a behavior flag to FragmentStatePagerAdapter, and the three-argument one uses the
 * superclass default.
 */
package app.rank.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.ResumeLoadFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class TitledFragmentAdapter extends FragmentStatePagerAdapter {

    private List<ResumeLoadFragment> fragments;
    private List<String> titles;

    public TitledFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<ResumeLoadFragment> fragments, List<String> titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }


    public TitledFragmentAdapter(@NonNull FragmentManager fm, List<ResumeLoadFragment> fragments, List<String> titles) {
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
        // Only fragments sets the page count, so titles must be at least as long.
        return titles.get(position);
    }

    /**
     * Because the superclass is not called, this adapter never removes a page fragment from the
     * FragmentManager or saves its state.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Intentionally empty: pages are not destroyed.
    }
}
