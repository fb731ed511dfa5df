/*
 * Serves ViewPager2 from a fixed fragment list: the requested position indexes straight into it,
 * and the list size is the page count.
 */
package com.alberia.xinfang.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages, one per fragment of the given list, in list order.
 */
public class MedicalMainSlidePageAdapter extends FragmentStateAdapter {

    /**
     * Held by reference, not copied.
     */
    private final List<Fragment> fragments;

    public MedicalMainSlidePageAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same instance for a position each time; position 0 gives the first fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
