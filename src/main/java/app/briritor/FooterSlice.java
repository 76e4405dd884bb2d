/*
 * Hosts one slice, a RoomUserListFragment, and anchors its container's top edge to the parent's
 * top with a margin of DensityUtils.dp(76.0F). getSlices builds the fragment and stores it in
 * footer, and applySliceConstraint acts only when the slice it receives equals that stored
 * instance, leaving any other slice unconstrained.
 */
package app.briritor;

import androidx.constraintlayout.widget.ConstraintSet;

import app.base.BaseFragment;

import com.brarito.guigui.lantaren.activity.RoomActivity;

import androidx.annotation.NonNull;

import app.fragment.SliceHostFragment;

import java.util.ArrayList;
import java.util.List;

import app.lantaren.ui.RoomUserListFragment;

import app.util2.DensityUtils;

public class FooterSlice extends SliceHostFragment<RoomActivity> {
    /**
     * Stays null until getSlices is called; a later call replaces it.
     */
    public RoomUserListFragment footer;

    @Override
    public @NonNull List<BaseFragment> getSlices() {
        footer = new RoomUserListFragment();
        List<BaseFragment> slices = new ArrayList<>();
        slices.add(footer);
        return slices;
    }

    // Positions the slice's container inside the host layout.
    @Override
    public void applySliceConstraint(BaseFragment slice, ConstraintSet constraintSet, int viewId) {

        if (slice.equals(footer)) {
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
