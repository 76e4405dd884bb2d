/*
 * Supports drag-to-reorder for a RecyclerView through ItemTouchHelper, with swiping disabled.
 * getMovementFlags allows four drag directions for grid and staggered grid layouts and only up and
 * down otherwise. Each onMove hands both adapter positions to the OnMoveListener and reports the
 * move as accepted. setMoveListener must be called before any drag starts, because onMove calls
 * the listener without a null check.
 */
package app.prinolia;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class PrinoLiaDragCallback extends ItemTouchHelper.Callback {
    private static final String DRAG_TAG = "drag";
    private OnMoveListener moveListener;

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Adapter positions are read at the moment of the move, so the listener gets both holders'
        // current indices.
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        moveListener.onMove(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move happened, so it keeps dragging from the
        // new slot.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    public void setMoveListener(OnMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 如果是Grid布局，支持四个方向
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // The swipe flags are 0, so ItemTouchHelper never starts a swipe for either layout.
            return ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, // 拖拽方向
                    0 // 滑动删除
            );
        } else {
            // 线性布局只支持上下拖拽
            return ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                    0
            );
        }
    }

    /**
     * Left empty because the zero swipe flags mean this is never called.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    public interface OnMoveListener {
        public void onMove(int fromPosition, int toPosition);
    }
}
