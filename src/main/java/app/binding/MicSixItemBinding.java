/*
 * Exposes the views of R.layout.item_mics_six, a LinearLayout root with sixteen views looked up by
 * ID, as final typed fields so callers avoid repeated lookups. Control enters through inflate,
 * which inflates the layout unattached, adds it to a parent if asked, then calls bind. bind
 * resolves every child by ID in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first missing ID. The fields are set once in the private
 * constructor and never change, so a holder stays tied to the one view tree it was bound to.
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
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.MicAnimPlayView;
import com.brarito.guigui.lantaren.view.MicNameView;
import com.brarito.guigui.lantaren.view.WaveView;
import com.opensource.svgaplayer.SVGAImageView;

public final class MicSixItemBinding implements ViewBinding {
    /**
     * The root passed to bind and returned by getRoot; bind casts the root to LinearLayout, so the
     * layout's top element must be one or binding fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final MicAnimPlayView animView;

    /**
     * Not looked up by ID: bind sets it from the root view cast to LinearLayout, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView animGif;

    @NonNull
    public final TextView countDown;

    @NonNull
    public final OvalImageView defaultPic;

    @NonNull
    public final View defaultPicMongolia;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final UserPicView userPic;

    @NonNull
    public final RelativeLayout micInfoLayout;

    @NonNull
    public final ImageView micPosition;

    @NonNull
    public final MicNameView micName;

    @NonNull
    public final RelativeLayout micLock;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final ImageView resultIcon;

    @NonNull
    public final SVGAImageView interactiveGiftSvga;

    @NonNull
    public final SVGAImageView contractSvga;

    @NonNull
    public final WaveView waveView;

    /**
     * The parameter order differs from the field declaration order, and several parameters share
     * the type ImageView or SVGAImageView, so a swapped argument would still compile; bind must
     * pass the views in exactly this order.
     */
    private MicSixItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MicAnimPlayView animView,
            @NonNull ImageView animGif,
            @NonNull SVGAImageView contractSvga,
            @NonNull ImageView giftIcon,
            @NonNull OvalImageView defaultPic,
            @NonNull View defaultPicMongolia,
            @NonNull ImageView micPosition,
            @NonNull ImageView muteIcon,
            @NonNull ImageView resultIcon,
            @NonNull RelativeLayout micLock,
            @NonNull TextView countDown,
            @NonNull WaveView waveView,
            @NonNull UserPicView userPic,
            @NonNull LinearLayout container,
            @NonNull RelativeLayout micInfoLayout,
            @NonNull SVGAImageView interactiveGiftSvga,
            @NonNull MicNameView micName
    ) {
        this.rootLayout = rootLayout;
        this.animView = animView;
        this.animGif = animGif;
        this.contractSvga = contractSvga;
        this.giftIcon = giftIcon;
        this.container = container;
        this.defaultPic = defaultPic;
        this.defaultPicMongolia = defaultPicMongolia;
        this.micPosition = micPosition;
        this.muteIcon = muteIcon;
        this.resultIcon = resultIcon;
        this.micLock = micLock;
        this.countDown = countDown;
        this.waveView = waveView;
        this.userPic = userPic;
        this.micInfoLayout = micInfoLayout;
        this.interactiveGiftSvga = interactiveGiftSvga;
        this.micName = micName;
    }

    @NonNull
    public static MicSixItemBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so whenever a lookup returns null the throw after
        // the block reports that lookup's ID. When every lookup succeeds, the method returns from
        // the innermost branch and the throw is not reached.
        int id;
        missingId:
        {
            // Lookups run in the order listed here, and the first one that yields null ends the
            // chain, so later views are never searched. For example, if id_anim_view and
            // id_anim_view_gif resolve but id_iv_contract is absent, the exception names
            // id_iv_contract.
            id = R.id.id_anim_view;
            MicAnimPlayView animView = rootView.findViewById(R.id.id_anim_view);
            if (animView != null) {
                id = R.id.id_anim_view_gif;
                ImageView animGif = rootView.findViewById(R.id.id_anim_view_gif);
                if (animGif != null) {
                    id = R.id.id_iv_contract;
                    SVGAImageView contractSvga = rootView.findViewById(R.id.id_iv_contract);
                    if (contractSvga != null) {
                        id = R.id.id_iv_gift;
                        ImageView giftIcon = rootView.findViewById(R.id.id_iv_gift);
                        if (giftIcon != null) {
                            id = R.id.id_iv_mic_defaultPic;
                            OvalImageView defaultPic = rootView.findViewById(R.id.id_iv_mic_defaultPic);
                            if (defaultPic != null) {
                                id = R.id.id_iv_mic_defaultPic_mongolia;
                                View defaultPicMongolia = rootView.findViewById(R.id.id_iv_mic_defaultPic_mongolia);
                                if (defaultPicMongolia != null) {
                                    id = R.id.id_iv_mic_position;
                                    ImageView micPosition = rootView.findViewById(R.id.id_iv_mic_position);
                                    if (micPosition != null) {
                                        id = R.id.id_iv_mute;
                                        ImageView muteIcon = rootView.findViewById(R.id.id_iv_mute);
                                        if (muteIcon != null) {
                                            id = R.id.id_iv_result;
                                            ImageView resultIcon = rootView.findViewById(R.id.id_iv_result);
                                            if (resultIcon != null) {
                                                id = R.id.id_rl_mic_lock;
                                                RelativeLayout micLock = rootView.findViewById(R.id.id_rl_mic_lock);
                                                if (micLock != null) {
                                                    id = R.id.id_tv_count_down;
                                                    TextView countDown = rootView.findViewById(R.id.id_tv_count_down);
                                                    if (countDown != null) {
                                                        id = R.id.id_wave_view;
                                                        WaveView waveView = rootView.findViewById(R.id.id_wave_view);
                                                        if (waveView != null) {
                                                            id = R.id.iv_pic;
                                                            UserPicView userPic = rootView.findViewById(R.id.iv_pic);
                                                            if (userPic != null) {
                                                                // Taken from the root rather than by findViewById,
                                                                // so no ID is recorded for it; the cast throws
                                                                // ClassCastException if the root is not a
                                                                // LinearLayout.
                                                                LinearLayout container = (LinearLayout) rootView;
                                                                id = R.id.rl_mic_info;
                                                                RelativeLayout micInfoLayout = rootView.findViewById(R.id.rl_mic_info);
                                                                if (micInfoLayout != null) {
                                                                    id = R.id.svga_interactive_gift;
                                                                    SVGAImageView interactiveGiftSvga = rootView.findViewById(R.id.svga_interactive_gift);
                                                                    if (interactiveGiftSvga != null) {
                                                                        id = R.id.view_mic_name;
                                                                        MicNameView micName = rootView.findViewById(R.id.view_mic_name);
                                                                        if (micName != null) {
                                                                            // The root cast here and container above are the
                                                                            // same object, so rootLayout and container refer to
                                                                            // one view.
                                                                            return new MicSixItemBinding((LinearLayout) rootView, animView, animGif,
                                                                                    contractSvga, giftIcon, defaultPic, defaultPicMongolia,
                                                                                    micPosition, muteIcon, resultIcon, micLock, countDown,
                                                                                    waveView, userPic, container, micInfoLayout, interactiveGiftSvga,
                                                                                    micName);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the last ID assigned, which is the ID whose
        // lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static MicSixItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root receives no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MicSixItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed false, so the parent only supplies layout params for the root;
        // attaching is done by the explicit addView below when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mics_six, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child still throws even when the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout object held by container.
        return rootLayout;
    }
}
