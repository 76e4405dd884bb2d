/*
 * Wraps the activity_shop_home_guigui layout. Under a FrameLayout root it holds the shop toolbar,
 * the user avatar, name and name-garnish views, a button container with exchange and send
 * TextViews, a goods-time text, and a tab layout with a ViewPager. inflate builds the views and
 * calls bind. bind checks ten IDs in turn and builds the holder through the private constructor
 * only when every one is found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.AppAnimView;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;
import com.brarito.guigui.shop.view.ShopToolBar;
import com.brarito.guigui.userCenter.view.UserPicView;

public final class ShopHomeBinding2 implements ViewBinding {
    /**
     * bind casts the given view to FrameLayout, so the layout's top element must be one.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView exchange;

    @NonNull
    public final TextView goodsTime;

    @NonNull
    public final AppAnimView nameGarnish;

    @NonNull
    public final TextView send;

    @NonNull
    public final ShopToolBar shopToolbar;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final UserPicView userPic;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order above. The
     * four TextViews sit next to each other here, so swapping two of them in a call still compiles
     * and binds the wrong views.
     */
    private ShopHomeBinding2(@NonNull FrameLayout root, @NonNull AppAnimView nameGarnish,
            @NonNull UserPicView userPic, @NonNull LinearLayout buttonContainer,
            @NonNull ShopToolBar shopToolbar, @NonNull CustomTabLayout tabLayout,
            @NonNull TextView exchange, @NonNull TextView goodsTime, @NonNull TextView send,
            @NonNull TextView userName, @NonNull ViewPager viewPager) {
        this.root = root;
        this.nameGarnish = nameGarnish;
        this.userPic = userPic;
        this.buttonContainer = buttonContainer;
        this.shopToolbar = shopToolbar;
        this.tabLayout = tabLayout;
        this.exchange = exchange;
        this.goodsTime = goodsTime;
        this.send = send;
        this.userName = userName;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShopHomeBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopHomeBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_shop_home_guigui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopHomeBinding2 bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // When several children are missing, only the first in this lookup order is named. For
        // example, lacking both tabLayout and tv_send reports tabLayout.
        missingId: {
            id = R.id.iv_name_garnish;
            // Each lookup also checks the type: a view with this ID that is not an AppAnimView
            // throws ClassCastException at the assignment rather than being reported as missing.
            AppAnimView nameGarnish = rootView.findViewById(id);
            if (nameGarnish == null) {
                break missingId;
            }

            id = R.id.iv_user_pic;
            UserPicView userPic = rootView.findViewById(id);
            if (userPic == null) {
                break missingId;
            }

            id = R.id.ll_bt_container;
            LinearLayout buttonContainer = rootView.findViewById(id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.shop_toolbar;
            ShopToolBar shopToolbar = rootView.findViewById(id);
            if (shopToolbar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            CustomTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_exchange;
            TextView exchange = rootView.findViewById(id);
            if (exchange == null) {
                break missingId;
            }

            id = R.id.tv_goods_time;
            TextView goodsTime = rootView.findViewById(id);
            if (goodsTime == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView send = rootView.findViewById(id);
            if (send == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // Last of ten lookups; passing it means every child is present.
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order
            // above; keep them aligned if either changes.
            return new ShopHomeBinding2((FrameLayout) rootView, nameGarnish, userPic,
                    buttonContainer, shopToolbar, tabLayout, exchange, goodsTime, send, userName,
                    viewPager);
        }
        // id holds the ID whose lookup broke out. For example, if all lookups through tv_user_name
        // succeed and view_pager fails, the message names view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
