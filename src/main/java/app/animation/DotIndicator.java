/*
 * Adds one square dot per page to a LinearLayout and, as a ViewPager listener, highlights the dot
 * for the selected page. The first dot starts highlighted, and the scroll callbacks do nothing.
 */
package app.animation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;

import java.util.ArrayList;
import java.util.List;

public class DotIndicator implements ViewPager.OnPageChangeListener {

    private int selectedRes;
    private int unselectedRes;
    private int dotCount;
    private List<ImageView> dots;

    public DotIndicator(Context context, LinearLayout parent, int dotCount, int dotSize, int dotMargin) {
        this.dotCount = dotCount;
        dots = new ArrayList<>();
        selectedRes = R.drawable.dot_select;
        unselectedRes = R.drawable.dot_unselect;
        ImageView imageView = null;
        for (int i = 0; i < this.dotCount; i++) {
            imageView = new ImageView(context);
            // Width and height are then overwritten with dotSize, so each dot is a dotSize square
            // with dotMargin on its left and right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = dotMargin;
            params.rightMargin = dotMargin;
            params.height = dotSize;
            params.width = dotSize;
            if (i == 0) {
                imageView.setBackgroundResource(selectedRes);
            } else {
                imageView.setBackgroundResource(unselectedRes);
            }
            parent.addView(imageView, params);
            dots.add(imageView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotCount; i++) {
            // The modulo maps any page index onto a dot, so with 3 dots page 4 lights dot 1.
            // dotCount must be above zero here, or the division throws.
            if (position % dotCount == i) {
                dots.get(i).setBackgroundResource(selectedRes);
            } else {
                dots.get(i).setBackgroundResource(unselectedRes);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
