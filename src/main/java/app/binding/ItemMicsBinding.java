/*
 * Binds the views of the item_mics layout to typed fields so callers can reach each child without
 * their own lookups. Callers either use an inflate overload, which inflates the layout and hands
 * the root to bind, or call bind directly on a root that is already inflated. bind finds
 * twenty-six children by ID in a fixed order, casts the root to FrameLayout, and passes everything
 * to the private constructor. The first ID that finds no view ends the lookups and becomes a
 * NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.MicAnimPlayView;
import com.brarito.guigui.lantaren.view.MicNameView;
import com.brarito.guigui.lantaren.view.WaveView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The constructor is private and only bind calls it, so an instance exists only after every lookup
 * has succeeded, and each final field then refers to a real view.
 */
public final class ItemMicsBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind puts the same FrameLayout here and in
     * rootFrameLayout.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final FontTextView giftNumView;

    @NonNull
    public final MicAnimPlayView animView;

    @NonNull
    public final ImageView animGifView;

    @NonNull
    public final SVGAImageView contractView;

    @NonNull
    public final ImageView giftView;

    @NonNull
    public final OvalImageView micDefaultPicView;

    @NonNull
    public final View micDefaultPicMongoliaView;

    @NonNull
    public final ImageView micPositionView;

    @NonNull
    public final ImageView muteView;

    @NonNull
    public final ImageView resultView;

    @NonNull
    public final RelativeLayout micLockLayout;

    @NonNull
    public final TextView countDownView;

    @NonNull
    public final WaveView waveView;

    @NonNull
    public final ImageView micHideStateView;

    @NonNull
    public final UserPicView userPicView;

    @NonNull
    public final LinearLayout defaultContainer;

    @NonNull
    public final LinearLayout fireContainer;

    @NonNull
    public final LinearLayout giftContainer;

    @NonNull
    public final LinearLayout micHideContainer;

    /**
     * Not a looked-up child: bind fills it with the root itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout rootFrameLayout;

    @NonNull
    public final RelativeLayout micBgLayout;

    @NonNull
    public final RelativeLayout micInfoLayout;

    @NonNull
    public final SVGAImageView interactiveGiftView;

    @NonNull
    public final FontTextView fireNumView;

    @NonNull
    public final TextView micHideNameView;

    @NonNull
    public final TextView micHidePositionView;

    @NonNull
    public final MicNameView micNameView;

    /**
     * Only stores the references it is given; bind has already checked each of them for null
     * before calling.
     */
    private ItemMicsBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FontTextView giftNumView,
            @NonNull MicAnimPlayView animView,
            @NonNull ImageView animGifView,
            @NonNull SVGAImageView contractView,
            @NonNull ImageView giftView,
            @NonNull OvalImageView micDefaultPicView,
            @NonNull View micDefaultPicMongoliaView,
            @NonNull ImageView micPositionView,
            @NonNull ImageView muteView,
            @NonNull ImageView resultView,
            @NonNull RelativeLayout micLockLayout,
            @NonNull TextView countDownView,
            @NonNull WaveView waveView,
            @NonNull ImageView micHideStateView,
            @NonNull UserPicView userPicView,
            @NonNull LinearLayout defaultContainer,
            @NonNull LinearLayout fireContainer,
            @NonNull LinearLayout giftContainer,
            @NonNull LinearLayout micHideContainer,
            @NonNull FrameLayout rootFrameLayout,
            @NonNull RelativeLayout micBgLayout,
            @NonNull RelativeLayout micInfoLayout,
            @NonNull SVGAImageView interactiveGiftView,
            @NonNull FontTextView fireNumView,
            @NonNull TextView micHideNameView,
            @NonNull TextView micHidePositionView,
            @NonNull MicNameView micNameView
    ) {
        this.rootLayout = rootLayout;
        this.giftNumView = giftNumView;
        this.animView = animView;
        this.animGifView = animGifView;
        this.contractView = contractView;
        this.giftView = giftView;
        this.micDefaultPicView = micDefaultPicView;
        this.micDefaultPicMongoliaView = micDefaultPicMongoliaView;
        this.micPositionView = micPositionView;
        this.muteView = muteView;
        this.resultView = resultView;
        this.micLockLayout = micLockLayout;
        this.countDownView = countDownView;
        this.waveView = waveView;
        this.micHideStateView = micHideStateView;
        this.userPicView = userPicView;
        this.defaultContainer = defaultContainer;
        this.fireContainer = fireContainer;
        this.giftContainer = giftContainer;
        this.micHideContainer = micHideContainer;
        this.rootFrameLayout = rootFrameLayout;
        this.micBgLayout = micBgLayout;
        this.micInfoLayout = micInfoLayout;
        this.interactiveGiftView = interactiveGiftView;
        this.fireNumView = fireNumView;
        this.micHideNameView = micHideNameView;
        this.micHidePositionView = micHidePositionView;
        this.micNameView = micNameView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the layout_ attributes on the root element are not turned into LayoutParams
     * until the caller adds the root to some container.
     */
    @NonNull
    public static ItemMicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies the root's
        // LayoutParams. Attaching is done by the addView below, which throws NullPointerException
        // if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_mics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemMicsBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the ID of the view that was
        // not found.
        int id;
        // Labeled block: any break jumps past the return to the throw at the end, and reaching the
        // return means every lookup succeeded.
        missingId:
        {
            // findViewById searches rootView and all its descendants, not just its direct
            // children, so nesting in the layout can change as long as the IDs stay.
            id = R.id.ftv_gift_num;
            FontTextView giftNumView = rootView.findViewById(id);
            if (giftNumView == null) {
                break missingId;
            }

            id = R.id.id_anim_view;
            MicAnimPlayView animView = rootView.findViewById(id);
            if (animView == null) {
                break missingId;
            }

            id = R.id.id_anim_view_gif;
            ImageView animGifView = rootView.findViewById(id);
            if (animGifView == null) {
                break missingId;
            }

            id = R.id.id_iv_contract;
            SVGAImageView contractView = rootView.findViewById(id);
            if (contractView == null) {
                break missingId;
            }

            id = R.id.id_iv_gift;
            ImageView giftView = rootView.findViewById(id);
            if (giftView == null) {
                break missingId;
            }

            id = R.id.id_iv_mic_defaultPic;
            OvalImageView micDefaultPicView = rootView.findViewById(id);
            if (micDefaultPicView == null) {
                break missingId;
            }

            id = R.id.id_iv_mic_defaultPic_mongolia;
            View micDefaultPicMongoliaView = rootView.findViewById(id);
            if (micDefaultPicMongoliaView == null) {
                break missingId;
            }

            id = R.id.id_iv_mic_position;
            ImageView micPositionView = rootView.findViewById(id);
            if (micPositionView == null) {
                break missingId;
            }

            // Example: if the layout has no view with id_iv_mute, the eight lookups above succeed,
            // id becomes R.id.id_iv_mute here, findViewById returns null, and the break leads to
            // an exception whose message ends in that resource's name.
            id = R.id.id_iv_mute;
            ImageView muteView = rootView.findViewById(id);
            if (muteView == null) {
                break missingId;
            }

            id = R.id.id_iv_result;
            ImageView resultView = rootView.findViewById(id);
            if (resultView == null) {
                break missingId;
            }

            id = R.id.id_rl_mic_lock;
            RelativeLayout micLockLayout = rootView.findViewById(id);
            if (micLockLayout == null) {
                break missingId;
            }

            id = R.id.id_tv_count_down;
            TextView countDownView = rootView.findViewById(id);
            if (countDownView == null) {
                break missingId;
            }

            id = R.id.id_wave_view;
            WaveView waveView = rootView.findViewById(id);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.iv_mic_hide_state;
            ImageView micHideStateView = rootView.findViewById(id);
            if (micHideStateView == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            UserPicView userPicView = rootView.findViewById(id);
            if (userPicView == null) {
                break missingId;
            }

            id = R.id.ll_default_container;
            LinearLayout defaultContainer = rootView.findViewById(id);
            if (defaultContainer == null) {
                break missingId;
            }

            id = R.id.ll_fire_container;
            LinearLayout fireContainer = rootView.findViewById(id);
            if (fireContainer == null) {
                break missingId;
            }

            id = R.id.ll_gift_container;
            LinearLayout giftContainer = rootView.findViewById(id);
            if (giftContainer == null) {
                break missingId;
            }

            id = R.id.ll_mic_hide_container;
            LinearLayout micHideContainer = rootView.findViewById(id);
            if (micHideContainer == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a FrameLayout throws
            // ClassCastException here, after the nineteen lookups above have already run.
            FrameLayout rootFrameLayout = (FrameLayout) rootView;

            id = R.id.rl_mic_bg;
            RelativeLayout micBgLayout = rootView.findViewById(id);
            if (micBgLayout == null) {
                break missingId;
            }

            id = R.id.rl_mic_info;
            RelativeLayout micInfoLayout = rootView.findViewById(id);
            if (micInfoLayout == null) {
                break missingId;
            }

            id = R.id.svga_interactive_gift;
            SVGAImageView interactiveGiftView = rootView.findViewById(id);
            if (interactiveGiftView == null) {
                break missingId;
            }

            id = R.id.tv_fire_num;
            FontTextView fireNumView = rootView.findViewById(id);
            if (fireNumView == null) {
                break missingId;
            }

            id = R.id.tv_mic_hide_name;
            TextView micHideNameView = rootView.findViewById(id);
            if (micHideNameView == null) {
                break missingId;
            }

            id = R.id.tv_mic_hide_position;
            TextView micHidePositionView = rootView.findViewById(id);
            if (micHidePositionView == null) {
                break missingId;
            }

            // Last lookup; once it passes, every constructor argument below is known to be
            // non-null.
            id = R.id.view_mic_name;
            MicNameView micNameView = rootView.findViewById(id);
            if (micNameView == null) {
                break missingId;
            }

            // rootFrameLayout is passed twice, once as the private root behind getRoot and once as
            // the public field of the same name.
            return new ItemMicsBinding(
                    rootFrameLayout,
                    giftNumView,
                    animView,
                    animGifView,
                    contractView,
                    giftView,
                    micDefaultPicView,
                    micDefaultPicMongoliaView,
                    micPositionView,
                    muteView,
                    resultView,
                    micLockLayout,
                    countDownView,
                    waveView,
                    micHideStateView,
                    userPicView,
                    defaultContainer,
                    fireContainer,
                    giftContainer,
                    micHideContainer,
                    rootFrameLayout,
                    micBgLayout,
                    micInfoLayout,
                    interactiveGiftView,
                    fireNumView,
                    micHideNameView,
                    micHidePositionView,
                    micNameView
            );
        }
        // getResourceName turns the int ID into its package:type/entry form so the message names
        // the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
