/*
 * Wraps the slice_room_play_list layout, giving typed access to five ImageViews, a RecyclerView,
 * two SeekBars, an RMSwitch and three TextViews inside a LinearLayout root. inflate creates the
 * tree and hands its root to bind. bind resolves twelve children by ID in a fixed order and stops
 * at the first absent one. The root is stored both as the private rootView and as the public
 * layout field. Every field is final and non-null once construction succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;

public final class SliceRoomPlayListBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivAdd;

    @androidx.annotation.NonNull
    public final ImageView ivLast;

    @androidx.annotation.NonNull
    public final ImageView ivMode;

    @androidx.annotation.NonNull
    public final ImageView ivNext;

    @androidx.annotation.NonNull
    public final ImageView ivPlay;

    @androidx.annotation.NonNull
    public final RecyclerView rvPlayList;

    @androidx.annotation.NonNull
    public final SeekBar sbPlayback;

    @androidx.annotation.NonNull
    public final SeekBar sbVolume;

    /**
     * Refers to the same LinearLayout as rootView, so any change made through this field affects
     * the root view itself.
     */
    @androidx.annotation.NonNull
    public final LinearLayout layout;

    @androidx.annotation.NonNull
    public final RMSwitch switchPlay;

    @androidx.annotation.NonNull
    public final TextView tvTime;

    @androidx.annotation.NonNull
    public final TextView tvTimeEnd;

    @androidx.annotation.NonNull
    public final TextView tvTrash;

    /**
     * Only bind calls this private constructor, and it passes views that have already passed their
     * null checks.
     */
    private SliceRoomPlayListBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivAdd,
            @androidx.annotation.NonNull ImageView ivLast, @androidx.annotation.NonNull ImageView ivMode, @androidx.annotation.NonNull ImageView ivNext,
            @androidx.annotation.NonNull ImageView ivPlay, @androidx.annotation.NonNull RecyclerView rvPlayList,
            @androidx.annotation.NonNull SeekBar sbPlayback, @androidx.annotation.NonNull SeekBar sbVolume,
            @androidx.annotation.NonNull LinearLayout layout, @androidx.annotation.NonNull RMSwitch switchPlay,
            @androidx.annotation.NonNull TextView tvTime, @androidx.annotation.NonNull TextView tvTimeEnd, @androidx.annotation.NonNull TextView tvTrash) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivLast = ivLast;
        this.ivMode = ivMode;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.rvPlayList = rvPlayList;
        this.sbPlayback = sbPlayback;
        this.sbVolume = sbVolume;
        this.layout = layout;
        this.switchPlay = switchPlay;
        this.tvTime = tvTime;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTrash = tvTrash;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SliceRoomPlayListBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before each lookup, so a break leaves it naming that specific view. If
        // iv_add and tv_trash were both absent, only iv_add would be reported, because the search
        // stops at the first failure.
        int id;
        missingId:
        {
            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_last;
            ImageView ivLast = rootView.findViewById(id);
            if (ivLast == null) {
                break missingId;
            }

            id = R.id.iv_mode;
            ImageView ivMode = rootView.findViewById(id);
            if (ivMode == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.rv_play_list;
            RecyclerView rvPlayList = rootView.findViewById(id);
            if (rvPlayList == null) {
                break missingId;
            }

            id = R.id.sb_playback;
            SeekBar sbPlayback = rootView.findViewById(id);
            if (sbPlayback == null) {
                break missingId;
            }

            id = R.id.sb_volume;
            SeekBar sbVolume = rootView.findViewById(id);
            if (sbVolume == null) {
                break missingId;
            }

            // The root view itself is also exposed as the layout field
            LinearLayout layout =  (LinearLayout) rootView;

            // The lookups resume after layout is taken from the root. That step has no null check;
            // it can fail only through its cast, if the root is not a LinearLayout.
            id = R.id.switch_play;
            RMSwitch switchPlay = rootView.findViewById(id);
            if (switchPlay == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_end;
            TextView tvTimeEnd = rootView.findViewById(id);
            if (tvTimeEnd == null) {
                break missingId;
            }

            id = R.id.tv_trash;
            TextView tvTrash = rootView.findViewById(id);
            if (tvTrash == null) {
                break missingId;
            }

            // The root appears twice in this call, first cast as rootView and then as layout, so
            // both fields hold one object.
            return new SliceRoomPlayListBinding((LinearLayout) rootView, ivAdd, ivLast, ivMode,
                    ivNext, ivPlay, rvPlayList, sbPlayback, sbVolume, layout, switchPlay, tvTime,
                    tvTimeEnd, tvTrash);
        }
        // The NullPointerException is unchecked, so it reaches the caller of bind or inflate
        // unless they catch it. The message includes the full resource name of the first missing
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root receives no parent-generated layout params and is left
     * detached for the caller to place.
     */
    @androidx.annotation.NonNull
    public static SliceRoomPlayListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SliceRoomPlayListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root rather than the parent.
        // Attachment is then done through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.slice_room_play_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
