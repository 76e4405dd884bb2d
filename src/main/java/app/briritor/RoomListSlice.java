/*
 * Builds the slices of a room screen and lays out their containers in a ConstraintSet, choosing
 * one of two seat slices by the room type that LantaRenManager reports. getSlices creates each
 * fragment, keeps it in a field and returns them in list order. applySliceConstraint matches the
 * slice it receives against those fields, chaining containers down from the parent's top and up
 * from the seat slice, and onAllSlicesBound hides two of them. The fields are filled only in
 * getSlices, so it must run before the other two, and the room type must not change across these
 * calls, or the seat field a branch picks is null.
 */
package app.briritor;

import androidx.constraintlayout.widget.ConstraintSet;

import app.base.BaseFragment;

import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.slice.RoomSkyReadPackgeShowSlice;

import androidx.annotation.NonNull;

import app.fragment.SliceHostFragment;

import app.gift.LantaRenManager;

import java.util.ArrayList;
import java.util.List;

import app.lantaren.ui.EnterBannerFragment;
import app.lantaren.ui.LuckDrawFragment;
import app.lantaren.ui.RoomBlankFragment;
import app.lantaren.ui.RoomBottomBar;
import app.lantaren.ui.RoomMessageFragment;
import app.lantaren.ui.RoomMicsSlice;
import app.lantaren.ui.RoomOnlineUsersFragment;
import app.lantaren.ui.RoomToolbarFragment;
import app.lantaren.ui.RoomToolbarPresenter;
import app.lantaren.ui.RoomTopicBannerPresenter;
import app.lantaren.ui.UserCardDialog;

import app.util2.DensityUtils;

public class RoomListSlice extends SliceHostFragment<RoomActivity> {
    private RoomToolbarFragment header;
    private RoomMicsSlice title;
    private RoomTopicBannerPresenter avatars;
    private RoomMessageFragment divider;
    /**
     * Only one of seatsSingle and seatsGrid is assigned per getSlices call, chosen by
     * isSeatGridMode; the other keeps its previous value, which is null on the first call.
     */
    private RoomToolbarPresenter seatsSingle;
    private RoomBottomBar seatsGrid;
    private RoomOnlineUsersFragment notice;
    private LuckDrawFragment bottomBar;
    private RoomSkyReadPackgeShowSlice skyReadPackage;
    private UserCardDialog popup;
    private RoomBlankFragment footerPad;
    private EnterBannerFragment spacer;

    @Override
    public @NonNull List<BaseFragment> getSlices() {
        header = new RoomToolbarFragment();
        title = new RoomMicsSlice();
        avatars = new RoomTopicBannerPresenter();
        divider = new RoomMessageFragment();
        // The same check is repeated when the list is filled below, so both reads must agree or a
        // null seat slice is added to the list.
        if (isSeatGridMode()) {
            seatsGrid = new RoomBottomBar();
        } else {
            seatsSingle = new RoomToolbarPresenter();
        }
        notice = new RoomOnlineUsersFragment();
        spacer = new EnterBannerFragment();
        bottomBar = new LuckDrawFragment();
        skyReadPackage = new RoomSkyReadPackgeShowSlice();
        popup = new UserCardDialog();
        footerPad = new RoomBlankFragment();
        // List order differs from creation order: notice is added before avatars, and spacer,
        // created before bottomBar, is added last.
        List<BaseFragment> slices = new ArrayList<>();
        slices.add(header);
        slices.add(title);
        slices.add(notice);
        slices.add(avatars);
        if (isSeatGridMode()) {
            slices.add(seatsGrid);
        } else {
            slices.add(seatsSingle);
        }
        slices.add(divider);
        slices.add(bottomBar);
        slices.add(skyReadPackage);
        slices.add(popup);
        slices.add(footerPad);
        slices.add(spacer);
        return slices;
    }

    /**
     * True only when LantaRenManager reports room type 2; any other value selects the single seat
     * slice.
     */
    public boolean isSeatGridMode() {
        // Queried on every call and never cached, so getSlices and each branch in
        // applySliceConstraint see the room type current at that moment.
        return LantaRenManager.getInstance().getRoomType() == 2;
    }

    // Positions each slice's container inside the host layout, partly relative to other slices.
    @Override
    public void applySliceConstraint(BaseFragment slice, ConstraintSet constraintSet, int viewId) {

        // header is the only slice anchored to the parent's top; title, notice, spacer, avatars,
        // skyReadPackage and popup hang below it through one another's container ids.
        if (slice.equals(header)) {
            constraintSet.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.setMargin(viewId, ConstraintSet.TOP, DensityUtils.dp(66.0F));
        }

        if (slice.equals(title)) {
            constraintSet.connect(viewId, ConstraintSet.TOP, header.getContainerId(), ConstraintSet.BOTTOM);
        }

        if (slice.equals(notice)) {
            constraintSet.connect(viewId, ConstraintSet.TOP, title.getContainerId(), ConstraintSet.BOTTOM);
            constraintSet.setMargin(viewId, ConstraintSet.TOP, DensityUtils.dp(8.0F));
        }
        // Anchored to title rather than notice, so its position does not depend on notice's
        // height; its top margin is DensityUtils.dp(40.0F) against notice's DensityUtils.dp(8.0F).
        if (slice.equals(spacer)) {
            constraintSet.connect(viewId, ConstraintSet.TOP, title.getContainerId(), ConstraintSet.BOTTOM);
            constraintSet.setMargin(viewId, ConstraintSet.TOP, DensityUtils.dp(40.0F));
        }

        // Gets both a top and a left anchor, so it sits below notice at the parent's left edge;
        // skyReadPackage uses the same notice anchor and the same DensityUtils.dp(9.0F) margin, so
        // both start at the same height.
        if (slice.equals(avatars)) {
            constraintSet.connect(viewId, ConstraintSet.TOP, notice.getContainerId(), ConstraintSet.BOTTOM);
            constraintSet.connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            constraintSet.setMargin(viewId, ConstraintSet.TOP, DensityUtils.dp(9.0F));
            constraintSet.setMargin(viewId, ConstraintSet.LEFT, DensityUtils.dp(8.0F));
        }
        // Both seat branches pin the container's bottom to the parent's bottom; that seat
        // container is the anchor divider, bottomBar and footerPad build upward from.
        if (slice.equals(seatsSingle)) {
            constraintSet.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        if (slice.equals(seatsGrid)) {
            constraintSet.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        // Constrained on both edges, from avatars' bottom down to the top of whichever seat slice
        // exists; the isSeatGridMode check must select the non-null field, so a room type that
        // changed since getSlices would dereference null here.
        if (slice.equals(divider)) {
            constraintSet.connect(viewId, ConstraintSet.TOP, avatars.getContainerId(), ConstraintSet.BOTTOM);
            if (isSeatGridMode()) {
                constraintSet.connect(viewId, ConstraintSet.BOTTOM, seatsGrid.getContainerId(), ConstraintSet.TOP);
            } else {
                constraintSet.connect(viewId, ConstraintSet.BOTTOM, seatsSingle.getContainerId(), ConstraintSet.TOP);
            }
            constraintSet.setMargin(viewId, ConstraintSet.TOP, DensityUtils.dp(9.0F));
        }

        // Sits above the seat slice at the parent's right edge, lifted by a DensityUtils.dp(28.0F)
        // bottom margin.
        if (slice.equals(bottomBar)) {
            if (isSeatGridMode()) {
                constraintSet.connect(viewId, ConstraintSet.BOTTOM, seatsGrid.getContainerId(), ConstraintSet.TOP);
            } else {
                constraintSet.connect(viewId, ConstraintSet.BOTTOM, seatsSingle.getContainerId(), ConstraintSet.TOP);
            }
            constraintSet.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            constraintSet.setMargin(viewId, ConstraintSet.BOTTOM, DensityUtils.dp(28.0F));
        }
        if (slice.equals(skyReadPackage)) {
            constraintSet.connect(viewId, ConstraintSet.TOP, notice.getContainerId(), ConstraintSet.BOTTOM);
            constraintSet.setMargin(viewId, ConstraintSet.TOP, DensityUtils.dp(9.0F));
        }

        // Hangs below skyReadPackage, so it moves with that container's height, and is inset from
        // the parent's left edge by DensityUtils.dp(10.0F).
        if (slice.equals(popup)) {
            constraintSet.connect(viewId, ConstraintSet.TOP, skyReadPackage.getContainerId(), ConstraintSet.BOTTOM);
            constraintSet.setMargin(viewId, ConstraintSet.TOP, DensityUtils.dp(8.0F));
            constraintSet.connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            constraintSet.setMargin(viewId, ConstraintSet.LEFT, DensityUtils.dp(10.0F));
        }
        // Uses the same seat-top and right-edge anchors as bottomBar but a bottom margin of
        // DensityUtils.dp(110.0F) instead of DensityUtils.dp(28.0F), so it sits higher above the
        // seat slice.
        if (slice.equals(footerPad)) {
            if (isSeatGridMode()) {
                constraintSet.connect(viewId, ConstraintSet.BOTTOM, seatsGrid.getContainerId(), ConstraintSet.TOP);
            } else {
                constraintSet.connect(viewId, ConstraintSet.BOTTOM, seatsSingle.getContainerId(), ConstraintSet.TOP);
            }
            constraintSet.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            constraintSet.setMargin(viewId, ConstraintSet.BOTTOM, DensityUtils.dp(110.0F));
        }

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onAllSlicesBound() {
        // Dereferences popup and avatars directly, so getSlices must have run before this; both
        // start hidden once binding is done.
        popup.hide();
        avatars.setShown(false);
    }

}
