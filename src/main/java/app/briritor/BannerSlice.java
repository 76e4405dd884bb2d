/*
 * Hosts one slice, a RoomInviteFragment, and pins its container to the top of the parent layout
 * with a top margin of DensityUtils.dp(76.0F). getSlices creates that fragment and keeps it in
 * banner, and applySliceConstraint compares each slice it is given against banner, so only the
 * instance from the latest getSlices call receives the constraint.
 */
package app.briritor;

import androidx.constraintlayout.widget.ConstraintSet;

import app.base.BaseFragment;

import com.brarito.guigui.lantaren.activity.RoomActivity;

import androidx.annotation.NonNull;

import app.fragment.SliceHostFragment;

import java.util.ArrayList;
import java.util.List;

import app.lantaren.ui.RoomInviteFragment;

import app.util2.DensityUtils;

public class BannerSlice extends SliceHostFragment<RoomActivity> {
    /**
     * Null until getSlices runs; each later call overwrites it with a fresh instance.
     */
    public RoomInviteFragment banner;

    @Override
    public @NonNull
    List<BaseFragment> getSlices() {
        banner = new RoomInviteFragment();
        List<BaseFragment> slices = new ArrayList<>();
        slices.add(banner);
        return slices;
    }

    // Positions the slice's container inside the host layout.
    @Override
    public void applySliceConstraint(BaseFragment slice, ConstraintSet constraintSet, int viewId) {
        if (slice.equals(banner)) {
            constraintSet.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.setMargin(viewId, ConstraintSet.TOP, DensityUtils.dp(76.0F));
        }
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onAllSlicesBound() {

    }

}
