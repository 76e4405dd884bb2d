/*
 * Gives typed access to the views of the view_self_level_anim layout, including a PAGView from the
 * libpag library and two FontTextViews. The inflate overloads build the tree and pass its root to
 * bind. bind checks nine required children by ID in the order they are declared and throws on the
 * first one missing. Only after all nine are found does it construct the binding, whose public
 * fields callers then use directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

import org.libpag.PAGView;

/**
 * 视图绑定类 view_self_level_anim
 */
public final class ViewSelfLevelAnimBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout nobleContainer;
    @NonNull
    public final ImageView wealthCharmIcon;
    @NonNull
    public final LinearLayout nobleContent;
    @NonNull
    public final LinearLayout wealthCharmUpgrade;
    @NonNull
    public final PAGView pagView;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final FontTextView descText;
    @NonNull
    public final TextView seeText;
    @NonNull
    public final FontTextView wealthCharmDesc;


    /**
     * Private, and called only from bind once every lookup has returned a view, so each of the
     * nine public fields is non-null.
     */
    private ViewSelfLevelAnimBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout nobleContainer,
            @NonNull ImageView wealthCharmIcon, @NonNull LinearLayout nobleContent,
            @NonNull LinearLayout wealthCharmUpgrade, @NonNull PAGView pagView,
            @NonNull TextView confirmButton, @NonNull FontTextView descText,
            @NonNull TextView seeText, @NonNull FontTextView wealthCharmDesc) {
        this.rootView = rootView;
        this.nobleContainer = nobleContainer;
        this.wealthCharmIcon = wealthCharmIcon;
        this.nobleContent = nobleContent;
        this.wealthCharmUpgrade = wealthCharmUpgrade;
        this.pagView = pagView;
        this.confirmButton = confirmButton;
        this.descText = descText;
        this.seeText = seeText;
        this.wealthCharmDesc = wealthCharmDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelfLevelAnimBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no container, so it has no parent layout params and is not
        // attached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSelfLevelAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root, not parent; the
        // parent, when present, still shapes the layout params. attachToParent true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.view_self_level_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSelfLevelAnimBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before every search, so a break from this labeled block leaves it on
            // the first missing view. For example, if pag_view is absent, the first four lookups
            // succeed, the fifth breaks, and the message names pag_view.
            id = R.id.fl_noble_container;
            FrameLayout nobleContainer = rootView.findViewById(id);
            if (nobleContainer == null) {
                break missingId;
            }

            id = R.id.iv_wealth_charm_icon;
            ImageView wealthCharmIcon = rootView.findViewById(id);
            if (wealthCharmIcon == null) {
                break missingId;
            }

            id = R.id.ll_noble_content;
            LinearLayout nobleContent = rootView.findViewById(id);
            if (nobleContent == null) {
                break missingId;
            }

            id = R.id.ll_wealth_charm_upgrade;
            LinearLayout wealthCharmUpgrade = rootView.findViewById(id);
            if (wealthCharmUpgrade == null) {
                break missingId;
            }

            id = R.id.pag_view;
            // findViewById casts its result to the declared type, so a view with this ID that is
            // not a PAGView throws ClassCastException rather than the missing-view exception.
            PAGView pagView = rootView.findViewById(id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            // The same generic cast applies here, so this ID must belong to a FontTextView, not a
            // plain TextView.
            FontTextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_see;
            TextView seeText = rootView.findViewById(id);
            if (seeText == null) {
                break missingId;
            }

            id = R.id.tv_wealth_charm_desc;
            FontTextView wealthCharmDesc = rootView.findViewById(id);
            if (wealthCharmDesc == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; a root of another type throws
            // ClassCastException after all the lookups have succeeded.
            return new ViewSelfLevelAnimBinding((FrameLayout) rootView, nobleContainer,
                    wealthCharmIcon, nobleContent, wealthCharmUpgrade, pagView, confirmButton, descText, seeText, wealthCharmDesc
                    );
        }
        // The int ID is turned into its package:type/name resource name so that the exception
        // names the layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
