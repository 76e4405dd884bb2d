/*
 * Binds an item_room_ranking_list row: a RelativeLayout root with eight required children. They
 * are a plain border view, two image views, a head container, a wealth container, a name view and
 * two text views. bind locates each child by ID in turn and constructs the binding only if all
 * eight are present, and both inflate overloads call bind on the freshly inflated root. All fields
 * are final and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.userCenter.view.UserNameView;

public final class RoomRankingItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * border is held as a plain View, so bind performs no cast for id_border and accepts any view
     * class with that ID.
     */
    @NonNull
    public final View border;

    @NonNull
    public final ImageView crown;

    @NonNull
    public final OvalImageView head;

    @NonNull
    public final LinearLayout wealth;

    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final UserNameView userName;

    @NonNull
    public final TextView rank;

    @NonNull
    public final TextView wealthValue;

    /**
     * Field declaration order, this parameter order and the lookup order in bind all agree:
     * border, crown, head, wealth, headLayout, userName, rank, wealthValue. Keeping them aligned
     * makes a new view easy to slot in.
     */
    private RoomRankingItemBinding(@NonNull RelativeLayout relativeLayout2, @NonNull View view2, @NonNull ImageView imageView2, @NonNull OvalImageView ovalImageView2, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull UserNameView userNameView2, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = relativeLayout2;
        this.border = view2;
        this.crown = imageView2;
        this.head = ovalImageView2;
        this.wealth = linearLayout2;
        this.headLayout = relativeLayout3;
        this.userName = userNameView2;
        this.rank = textView2;
        this.wealthValue = textView3;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RoomRankingItemBinding bind(@NonNull View view) {
        // There are eight nested checks, and i is reassigned before every findViewById, so on
        // failure it holds the ID that came back null. Example: if the first five are found but
        // id_tv_name is missing, i equals id_tv_name at the throw. Each cast runs on the lookup
        // result, so a view of the wrong class under one of these IDs raises ClassCastException
        // instead of the missing-view exception.
        int i = R.id.id_border;
        View borderView = view.findViewById(i);
        if (borderView != null) {
            i = R.id.id_iv_crown;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.id_iv_head;
                OvalImageView ovalImageView = (OvalImageView) view.findViewById(i);
                if (ovalImageView != null) {
                    i = R.id.id_ll_wealth;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                    if (linearLayout != null) {
                        i = R.id.id_rl_head;
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                        if (relativeLayout != null) {
                            i = R.id.id_tv_name;
                            UserNameView userNameView = (UserNameView) view.findViewById(i);
                            if (userNameView != null) {
                                i = R.id.id_tv_rank;
                                TextView textView = (TextView) view.findViewById(i);
                                if (textView != null) {
                                    i = R.id.id_tv_wealth;
                                    TextView textView2 = (TextView) view.findViewById(i);
                                    if (textView2 != null) {
                                        // The root cast happens last. A root that is not a
                                        // RelativeLayout fails only after all eight children were
                                        // found.
                                        return new RoomRankingItemBinding((RelativeLayout) view, borderView, imageView, ovalImageView, linearLayout, relativeLayout, userNameView, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The method throws rather than returning null, so a caller never receives a binding with
        // absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomRankingItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomRankingItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only. addView runs when z is true, and viewGroup must
        // then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_room_ranking_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
