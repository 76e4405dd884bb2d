/*
 * Feeds a ViewPager from a list of ready-made views: each page's view is added to the container
 * when shown and removed when dropped, and the view itself serves as the page key. The adapter
 * keeps the caller's list itself, not a copy, so later changes to that list show through here.
 */
package pager;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private List<String> titles;
    private Context context;

    public ViewPagerAdapter(Context context, List<View> list) {
        this.context = context;
        this.views = list;
    }

    public void attachTo(ViewPager viewPager) {
        viewPager.setAdapter(this);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position again, so the list must hold the same view at that
        // position as when it was added.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A View can have only one parent, so a listed view must not already sit in another
        // container.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    @Nullable
    public Parcelable saveState() {
        // Returning null means no page state is saved across recreation.
        return null;
    }

}
