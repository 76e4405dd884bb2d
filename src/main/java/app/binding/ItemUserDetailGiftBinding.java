/*
 * Gives typed access to the views of the item_user_detail_gift layout. The inflate overloads build
 * the tree from that layout and pass the root to bind, which looks up nine required children by ID
 * in a fixed order and throws on the first one it cannot find. The constructor stores each view
 * under its primary field and again under one or more alias fields. As a result, several public
 * names can refer to the same view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 视图绑定类 item_user_detail_gift
 */
public final class ItemUserDetailGiftBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView anim;
    @NonNull
    public final FrameLayout flImgContainer;
    @NonNull
    public final ImageView ivBiographyLevel;
    @NonNull
    public final ImageView ivGiftPic;
    @NonNull
    public final OvalImageView ivSendGiftUserPic;
    @NonNull
    public final ImageView ivStroke;
    @NonNull
    public final SVGAImageView svga;
    @NonNull
    public final TextView tvGiftName;
    @NonNull
    public final TextView tvGiftNum;


    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final LottieAnimationView animationView;
    public final FrameLayout giftBackground;
    public final ImageView giftImage;
    public final ImageView giftPic;
    public final TextView giftName;
    public final TextView giftCount;
    public final TextView giftNum;
    public final ImageView levelIcon;
    public final OvalImageView sendUserPic;
    public final ImageView strokeIcon;
    public final SVGAImageView upgradeSvga;

    private ItemUserDetailGiftBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView anim, @NonNull FrameLayout flImgContainer,
            @NonNull ImageView ivBiographyLevel, @NonNull ImageView ivGiftPic, @NonNull OvalImageView ivSendGiftUserPic,
            @NonNull ImageView ivStroke, @NonNull SVGAImageView svga, @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum
            ) {
        this.rootView = rootView;
        this.anim = anim;
        this.flImgContainer = flImgContainer;
        this.ivBiographyLevel = ivBiographyLevel;
        this.ivGiftPic = ivGiftPic;
        this.ivSendGiftUserPic = ivSendGiftUserPic;
        this.ivStroke = ivStroke;
        this.svga = svga;
        this.tvGiftName = tvGiftName;
        this.tvGiftNum = tvGiftNum;
        // The aliases are set from the same parameters as the primary fields, so a change made
        // through either name affects one view. For example, giftCount.setText and
        // tvGiftNum.setText both write to the same TextView. giftImage and giftPic both point at
        // ivGiftPic, and giftCount and giftNum both point at tvGiftNum.
        this.animationView = anim;
        this.giftBackground = flImgContainer;
        this.giftImage = ivGiftPic;
        this.giftPic = ivGiftPic;
        this.giftName = tvGiftName;
        this.giftCount = tvGiftNum;
        this.giftNum = tvGiftNum;
        this.levelIcon = ivBiographyLevel;
        this.sendUserPic = ivSendGiftUserPic;
        this.strokeIcon = ivStroke;
        this.upgradeSvga = svga;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserDetailGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no container layout params and is left detached; the caller must attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than parent.
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_user_detail_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDetailGiftBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each search, so a break leaves it holding the first missing
            // view's ID. Lookups after that point are never attempted.
            id = R.id.anim_biography_upgrade;
            LottieAnimationView anim = rootView.findViewById(id);
            if (anim == null) {
                break missingId;
            }

            id = R.id.fl_img_container;
            FrameLayout flImgContainer = rootView.findViewById(id);
            if (flImgContainer == null) {
                break missingId;
            }

            id = R.id.iv_biography_level;
            ImageView ivBiographyLevel = rootView.findViewById(id);
            if (ivBiographyLevel == null) {
                break missingId;
            }

            id = R.id.iv_gift_pic;
            ImageView ivGiftPic = rootView.findViewById(id);
            if (ivGiftPic == null) {
                break missingId;
            }

            id = R.id.iv_send_gift_user_pic;
            // findViewById is generic and casts its result to the declared type, so a view that
            // has this ID but is not an OvalImageView fails with ClassCastException rather than
            // the missing-view exception.
            OvalImageView ivSendGiftUserPic = rootView.findViewById(id);
            if (ivSendGiftUserPic == null) {
                break missingId;
            }

            id = R.id.iv_stroke;
            ImageView ivStroke = rootView.findViewById(id);
            if (ivStroke == null) {
                break missingId;
            }

            id = R.id.svga_biography_upgrade;
            SVGAImageView svga = rootView.findViewById(id);
            if (svga == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = rootView.findViewById(id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            TextView tvGiftNum = rootView.findViewById(id);
            if (tvGiftNum == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new ItemUserDetailGiftBinding((RelativeLayout) rootView, anim, flImgContainer,
                    ivBiographyLevel, ivGiftPic, ivSendGiftUserPic, ivStroke, svga, tvGiftName, tvGiftNum
                    );
        }
        // The resource name of the failed ID, in package:type/name form, goes into the message so
        // a crash report names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
