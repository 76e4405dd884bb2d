/*
 * Binds the item_package_headgear layout, whose RelativeLayout root is exposed twice: through
 * getRoot and as containerLayout. bind looks up three child views by id and takes containerLayout
 * from the root itself, with no lookup. If a child is absent, bind throws a NullPointerException
 * naming the first missing id. Both inflate methods end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link ViewBinding} for {@code item_package_headgear.xml}
 */
public final class ItemPackageHeadgearBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * {@link ViewBinding} field for {@code item_package_headgear.xml}.
     */
    @NonNull
    public final ImageView headgearIcon;

    /**
     * {@link ViewBinding} field for {@code item_package_headgear.xml}.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * {@link ViewBinding} field for {@code item_package_headgear.xml}.
     */
    @NonNull
    public final FontTextView goodDay;

    /**
     * {@link ViewBinding} field for {@code item_package_headgear.xml}.
     */
    @NonNull
    public final TextView headgearCount;

    /**
     * bind passes the same object as rootLayout and containerLayout, so a change made through
     * either one affects the same view.
     */
    private ItemPackageHeadgearBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView headgearIcon, @NonNull RelativeLayout containerLayout,
            @NonNull FontTextView goodDay, @NonNull TextView headgearCount) {
        this.rootLayout = rootLayout;
        this.headgearIcon = headgearIcon;
        this.containerLayout = containerLayout;
        this.goodDay = goodDay;
        this.headgearCount = headgearCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPackageHeadgearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPackageHeadgearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The layout is inflated with attach forced off. parent must be non-null when attachToRoot
        // is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.item_package_headgear, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPackageHeadgearBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order of lookups decides which id the exception names; iv_headgear_icon is
            // checked first.
            id = R.id.iv_headgear_icon;
            ImageView headgearIcon = rootView.findViewById(id);
            if (headgearIcon == null) {
                break missingId;
            }

            // There is no id check here: the container is the root cast to RelativeLayout, so it
            // cannot be missing. id keeps holding iv_headgear_icon until the next lookup sets it.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            // id is reassigned just above, so if tv_good_day is absent, the message names
            // tv_good_day and not iv_headgear_icon.
            id = R.id.tv_good_day;
            FontTextView goodDay = rootView.findViewById(id);
            if (goodDay == null) {
                break missingId;
            }

            id = R.id.tv_headgear_count;
            TextView headgearCount = rootView.findViewById(id);
            if (headgearCount == null) {
                break missingId;
            }

            // The root is cast a second time here; both casts yield the same RelativeLayout, and
            // either throws ClassCastException if the root is some other type.
            return new ItemPackageHeadgearBinding((RelativeLayout) rootView, headgearIcon,
                    containerLayout, goodDay, headgearCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
