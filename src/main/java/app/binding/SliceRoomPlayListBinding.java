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

/**
 * Binds slice_room_play_list: thirteen views, all required; the root must be a LinearLayout and
 * doubles as the layout field.
 */
public final class SliceRoomPlayListBinding implements x2.c_2 {
    @e.j0_2
    private final LinearLayout rootView;

    @e.j0_2
    public final ImageView ivAdd;

    @e.j0_2
    public final ImageView ivLast;

    @e.j0_2
    public final ImageView ivMode;

    @e.j0_2
    public final ImageView ivNext;

    @e.j0_2
    public final ImageView ivPlay;

    @e.j0_2
    public final RecyclerView rvPlayList;

    @e.j0_2
    public final SeekBar sbPlayback;

    @e.j0_2
    public final SeekBar sbVolume;

    @e.j0_2
    public final LinearLayout layout;

    @e.j0_2
    public final RMSwitch switchPlay;

    @e.j0_2
    public final TextView tvTime;

    @e.j0_2
    public final TextView tvTimeEnd;

    @e.j0_2
    public final TextView tvTrash;

    private SliceRoomPlayListBinding(@e.j0_2 LinearLayout rootView, @e.j0_2 ImageView ivAdd,
            @e.j0_2 ImageView ivLast, @e.j0_2 ImageView ivMode, @e.j0_2 ImageView ivNext,
            @e.j0_2 ImageView ivPlay, @e.j0_2 RecyclerView rvPlayList,
            @e.j0_2 SeekBar sbPlayback, @e.j0_2 SeekBar sbVolume,
            @e.j0_2 LinearLayout layout, @e.j0_2 RMSwitch switchPlay,
            @e.j0_2 TextView tvTime, @e.j0_2 TextView tvTimeEnd, @e.j0_2 TextView tvTrash) {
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
    @e.j0_2
    public LinearLayout a() {
        return rootView;
    }

    @e.j0_2
    public static SliceRoomPlayListBinding bind(@e.j0_2 View rootView) {
        int id;
        // Views are looked up in constructor order; id tracks the current one so a missing view is
        // reported by name and later lookups are skipped.
        missingId:
        {
            id = R.ViewIds.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.ViewIds.iv_last;
            ImageView ivLast = rootView.findViewById(id);
            if (ivLast == null) {
                break missingId;
            }

            id = R.ViewIds.iv_mode;
            ImageView ivMode = rootView.findViewById(id);
            if (ivMode == null) {
                break missingId;
            }

            id = R.ViewIds.iv_next;
            ImageView ivNext = rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.ViewIds.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.ViewIds.rv_play_list;
            RecyclerView rvPlayList = rootView.findViewById(id);
            if (rvPlayList == null) {
                break missingId;
            }

            id = R.ViewIds.sb_playback;
            SeekBar sbPlayback = rootView.findViewById(id);
            if (sbPlayback == null) {
                break missingId;
            }

            id = R.ViewIds.sb_volume;
            SeekBar sbVolume = rootView.findViewById(id);
            if (sbVolume == null) {
                break missingId;
            }

            // The root view itself is also exposed as the layout field
            LinearLayout layout =  (LinearLayout) rootView;

            // The RMSwitch type must match the layout's view for this id, or the assignment throws
            // ClassCastException rather than breaking out.
            id = R.ViewIds.switch_play;
            RMSwitch switchPlay = rootView.findViewById(id);
            if (switchPlay == null) {
                break missingId;
            }

            id = R.ViewIds.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.ViewIds.tv_time_end;
            TextView tvTimeEnd = rootView.findViewById(id);
            if (tvTimeEnd == null) {
                break missingId;
            }

            id = R.ViewIds.tv_trash;
            TextView tvTrash = rootView.findViewById(id);
            if (tvTrash == null) {
                break missingId;
            }

            return new SliceRoomPlayListBinding((LinearLayout) rootView, ivAdd, ivLast, ivMode,
                    ivNext, ivPlay, rvPlayList, sbPlayback, sbVolume, layout, switchPlay, tvTime,
                    tvTimeEnd, tvTrash);
        }
        // Runs only after a break; the message names the first missing id in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @e.j0_2
    public static SliceRoomPlayListBinding inflate(@e.j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e.j0_2
    public static SliceRoomPlayListBinding inflate(@e.j0_2 LayoutInflater inflater, @e.k0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout params but never attached by the inflater; attaching is
        // done below so bind sees the view either way.
        View root = inflater.inflate(R.layout.slice_room_play_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
