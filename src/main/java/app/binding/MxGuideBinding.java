/*
 * Binds the dialog_mx_guide layout: a FrameLayout root and sixteen required descendant views,
 * among them frame and linear containers, image views, text views, a PAGView, an SVGAImageView and
 * a NoScrollViewPager. Callers get an instance through inflate, which creates the tree and
 * forwards it to bind, or through bind on a tree they already have. bind looks up the sixteen
 * views one after another and constructs the binding only when all are present, so no field is
 * null on a constructed instance. The binding keeps no other state and only caches references,
 * which saves callers from repeating findViewById calls.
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
import com.brarito.guigui.common.views.NoScrollViewPager;
import com.brarito.guigui.common.views.font.FontTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class MxGuideBinding implements ViewBinding {
    /**
     * The layout's top-level view, cast from the view passed to bind. All other fields are found
     * beneath it, or on it, since findViewById also checks the view itself.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flMxMatch;

    @NonNull
    public final FrameLayout flNewUserReward;

    @NonNull
    public final ImageView ivBgAlpha;

    @NonNull
    public final ImageView ivHaloLeft;

    @NonNull
    public final ImageView ivHaloRight;

    @NonNull
    public final ImageView ivNewUser;

    @NonNull
    public final ImageView ivNewUserTitle;

    @NonNull
    public final LinearLayout llMxGuide;

    /**
     * Declared with its fully qualified name because the type from the org.libpag package is not
     * imported.
     */
    @NonNull
    public final org.libpag.PAGView pagUserPic;

    @NonNull
    public final SVGAImageView svgaViewMatch;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final FontTextView tvMatchDesc;

    @NonNull
    public final TextView tvNewUserTag;

    @NonNull
    public final TextView tvNewUserTree;

    @NonNull
    public final FontTextView tvProgress;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Private, so instances come only from bind, which checks that each argument was found. bind
     * passes the arguments by position, so they must keep this order.
     */
    private MxGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMxMatch,
            @NonNull FrameLayout flNewUserReward, @NonNull ImageView ivBgAlpha,
            @NonNull ImageView ivHaloLeft, @NonNull ImageView ivHaloRight,
            @NonNull ImageView ivNewUser, @NonNull ImageView ivNewUserTitle,
            @NonNull LinearLayout llMxGuide, @NonNull org.libpag.PAGView pagUserPic,
            @NonNull SVGAImageView svgaViewMatch, @NonNull TextView tvKnow,
            @NonNull FontTextView tvMatchDesc, @NonNull TextView tvNewUserTag,
            @NonNull TextView tvNewUserTree, @NonNull FontTextView tvProgress,
            @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.flMxMatch = flMxMatch;
        this.flNewUserReward = flNewUserReward;
        this.ivBgAlpha = ivBgAlpha;
        this.ivHaloLeft = ivHaloLeft;
        this.ivHaloRight = ivHaloRight;
        this.ivNewUser = ivNewUser;
        this.ivNewUserTitle = ivNewUserTitle;
        this.llMxGuide = llMxGuide;
        this.pagUserPic = pagUserPic;
        this.svgaViewMatch = svgaViewMatch;
        this.tvKnow = tvKnow;
        this.tvMatchDesc = tvMatchDesc;
        this.tvNewUserTag = tvNewUserTag;
        this.tvNewUserTree = tvNewUserTree;
        this.tvProgress = tvProgress;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MxGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment. The caller adds getRoot() to its
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MxGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the return value the new root. If attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_mx_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MxGuideBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // Each failed lookup breaks out to the throw below. Lookups run in a fixed order: if both
        // iv_halo_left and tv_know are absent, id still holds iv_halo_left's id when the break
        // happens, and only that name is reported.
        missingId: {
            id = R.id.fl_mx_match;
            FrameLayout flMxMatch = rootView.findViewById(R.id.fl_mx_match);
            if (flMxMatch == null) {
                break missingId;
            }

            id = R.id.fl_new_user_reward;
            FrameLayout flNewUserReward = rootView.findViewById(R.id.fl_new_user_reward);
            if (flNewUserReward == null) {
                break missingId;
            }

            id = R.id.iv_bg_alpha;
            ImageView ivBgAlpha = rootView.findViewById(R.id.iv_bg_alpha);
            if (ivBgAlpha == null) {
                break missingId;
            }

            id = R.id.iv_halo_left;
            ImageView ivHaloLeft = rootView.findViewById(R.id.iv_halo_left);
            if (ivHaloLeft == null) {
                break missingId;
            }

            id = R.id.iv_halo_right;
            ImageView ivHaloRight = rootView.findViewById(R.id.iv_halo_right);
            if (ivHaloRight == null) {
                break missingId;
            }

            id = R.id.iv_new_user;
            ImageView ivNewUser = rootView.findViewById(R.id.iv_new_user);
            if (ivNewUser == null) {
                break missingId;
            }

            id = R.id.iv_new_user_title;
            ImageView ivNewUserTitle = rootView.findViewById(R.id.iv_new_user_title);
            if (ivNewUserTitle == null) {
                break missingId;
            }

            id = R.id.ll_mx_guide;
            LinearLayout llMxGuide = rootView.findViewById(R.id.ll_mx_guide);
            if (llMxGuide == null) {
                break missingId;
            }

            id = R.id.pag_user_pic;
            // findViewById is generic, so the result is cast to PAGView on assignment. A view with
            // this id but a different class fails here with a ClassCastException.
            org.libpag.PAGView pagUserPic = rootView.findViewById(R.id.pag_user_pic);
            if (pagUserPic == null) {
                break missingId;
            }

            id = R.id.svga_view_match;
            SVGAImageView svgaViewMatch = rootView.findViewById(R.id.svga_view_match);
            if (svgaViewMatch == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = rootView.findViewById(R.id.tv_know);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tv_match_desc;
            FontTextView tvMatchDesc = rootView.findViewById(R.id.tv_match_desc);
            if (tvMatchDesc == null) {
                break missingId;
            }

            id = R.id.tv_new_user_tag;
            TextView tvNewUserTag = rootView.findViewById(R.id.tv_new_user_tag);
            if (tvNewUserTag == null) {
                break missingId;
            }

            id = R.id.tv_new_user_tree;
            TextView tvNewUserTree = rootView.findViewById(R.id.tv_new_user_tree);
            if (tvNewUserTree == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            FontTextView tvProgress = rootView.findViewById(R.id.tv_progress);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NoScrollViewPager viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The root cast throws a
            // ClassCastException if the layout's top view is not a FrameLayout.
            return new MxGuideBinding((FrameLayout) rootView, flMxMatch, flNewUserReward, ivBgAlpha,
                    ivHaloLeft, ivHaloRight, ivNewUser, ivNewUserTitle, llMxGuide, pagUserPic,
                    svgaViewMatch, tvKnow, tvMatchDesc, tvNewUserTag, tvNewUserTree, tvProgress,
                    viewPager);
        }
        // Reports the id of the first view not found, in its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
