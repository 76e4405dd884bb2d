/*
 * Pager adapter that shows a fixed list of prebuilt views, each with an optional title at the same
 * index.
 */
package ui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class PagerTabAdapter extends PagerAdapter {

    public PagerTabAdapter(Context context){
        this.context = context;
    }
    private Context context;
    private List<View> views = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * addPage does not notify the pager, so add pages before binding, or call notifyDataSetChanged
     * after adding later.
     */
    public void bindTo(ViewPager viewPager){
        viewPager.setAdapter(this);
    }

    public void addPage(View page){
        addPageWithTitle(page, "");
    }

    public void addPageWithTitle(View page,String title){
        // Views and titles are parallel lists, so each page's title shares its index; addPage
        // stores "" as the title.
        this.views.add(page);
        this.titles.add(title);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same View instance is reused each time. destroyItem detaches it first, since a view
        // that still has a parent cannot be added to a container again.
        View view = this.views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page object is the View itself, so an identity check is enough.
        return view == object;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // No adapter state is saved across configuration changes.
        return null;
    }
}
