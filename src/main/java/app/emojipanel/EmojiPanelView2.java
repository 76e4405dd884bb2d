/*
 * Emoji grid panel that lays out cells five per row with even spacing and, after a long press on a
 * cell, shows an animated preview in a floating window above whichever cell the finger is over. A
 * long press makes the panel intercept the rest of the gesture and snapshots the screen positions
 * of the visible cells. From then on each move is hit-tested against that snapshot to move, keep
 * or hide the preview, and lifting or cancelling tears the preview down and clears the snapshot.
 * Presenter results go to the callback set with setGifPanelCallback, and the holder classes reach
 * this view through the static accessors.
 */
package app.emojipanel;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.EmojiContract;

import app.presenter3.EmojiPresenter;

import app.util2.DensityUtils;
import app.util2.Logger;

import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.main.view.GifView;
import com.brarito.guigui.lantaren.bean.EmojInfo;
import com.brarito.guigui.lantaren.view.GifPanelView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmojiPanelView2 extends EasyRecyclerAndHolderView implements EmojiContract.View2 {
    /**
     * Set by onItemLongPress and cleared on up or cancel; while true, onInterceptTouchEvent takes
     * every event from the cells so the touch listener sees the whole drag.
     */
    private boolean interceptTouch;
    /**
     * Built in the field initializer, so it exists before the constructor body runs;
     * getGifPanelPresenter and the static getPresenter used for taps return this same instance.
     */
    private EmojiContract.Presenter presenter = new EmojiPresenter(this);
    private final EmojiTouchListener touchListener;
    /**
     * Null until setGifPanelCallback; each forward to it checks for null first, so results and
     * taps are dropped while it is unset.
     */
    private GifPanelView.GifPanelCallback callback;

    public EmojiPanelView2(@NonNull Context context) {
        super(context);
        touchListener = new EmojiTouchListener(context);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setHolderFactory(new EmojiPanelAdapter(this));
        setOnTouchListener(touchListener);
        // Five columns; EmojiSpacingDecoration finds each cell's column from its position modulo
        // 5, so the two must change together.
        setGridLayoutCount(5);
        RecyclerView.ItemDecoration decor = new EmojiSpacingDecoration();
        getRecyclerView().addItemDecoration(decor);
    }

    public EmojiContract.Presenter getGifPanelPresenter() {
        return presenter;
    }

    @Override
    public void showEmojiList(Map<String, List<EmojInfo>> map) {

    }

    @Override
    public void onEmojiSelected(int position) {

    }

    @Override
    public void onEmojiUpdated(int h, int rowCount) {
        if (callback != null) {
            callback.onAnimSizeChanged(h, rowCount);
        }
    }

    /**
     * A removal is reported to the callback as a page change carrying the same position.
     */
    @Override
    public void onEmojiRemoved(int position) {
        if (callback != null) {
            callback.onPageChanged(position);
        }
    }

    /**
     * Hands ACTION_UP to the touch listener directly, before normal dispatch, so the preview is
     * removed and interception reset even when a cell consumed the gesture; with no preview
     * showing that call returns false at once. Every event still goes on to the superclass, and
     * down and move are only logged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Logger.debug("MotionEvent", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                Logger.debug("MotionEvent", "ACTION_UP");
                if (touchListener != null) {
                    touchListener.onTouch(null, ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.debug("MotionEvent", "ACTION_MOVE");
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only while a long-press preview is active, so the rest of that gesture goes to
     * this view's own touch listener instead of the cells.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return interceptTouch;
    }

    public void setGifPanelCallback(GifPanelView.GifPanelCallback gifPanelAdapter) {
        this.callback = gifPanelAdapter;
    }

    /**
     * The pressed cell's width and height are stored once per long press and then used for every
     * cell in the hit test and for centring, so all cells are treated as that size.
     */
    public class EmojiTouchListener implements View.OnTouchListener {
        private int itemWidth;

        private int itemHeight;

        private GifView gifView;

        private final WindowManager windowManager;

        private final Context context;

        private final int previewWidth = DensityUtils.dp2px(116);
        private final int previewHeight = DensityUtils.dp2px(135);
        /**
         * The negative offset lifts the preview a further 15 dp above the cell's top edge.
         */
        private final int previewOffsetY = DensityUtils.dp2px(-15);
        private final int[] listLocation = new int[2];
        private int listWidth;
        private final WindowManager.LayoutParams layoutParams;
        /**
         * Anim path and top-left screen point of each visible cell, captured once per long press
         * and cleared on up or cancel; moves are tested only against this snapshot.
         */
        private final List<Pair<String, Point>> itemPositions = new ArrayList<>();

        public EmojiTouchListener(Context context) {
            this.context = context;
            this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            this.layoutParams = new WindowManager.LayoutParams();
            // Not touchable so the overlay never takes the pointer events the hit test relies on,
            // and not focusable so the window below keeps focus; LEFT|TOP gravity makes x and y
            // offsets from the top-left, matching getLocationOnScreen coordinates.
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            this.layoutParams.format = PixelFormat.TRANSLUCENT;
            this.layoutParams.width = previewWidth;
            this.layoutParams.height = previewHeight;
            this.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        }

        /**
         * Takes the preview off the window but keeps the instance for reuse; clearing the tag
         * makes the next hit on any cell look new, so updateGifView adds it back.
         */
        private void detachGifView() {
            if (gifView.getParent() != null) {
                windowManager.removeView(gifView);
            }
            gifView.setTag(null);
        }

        /**
         * Unlike detachGifView, drops the instance, so onTouch returns false until the next long
         * press creates a new one.
         */
        private void removeGifView() {
            if (gifView.getParent() != null) {
                windowManager.removeView(gifView);
            }
            gifView = null;
        }

        /**
         * Places the preview above the cell and centred on it, clamped at the top and left and to
         * listWidth minus half the preview. With a 300 px preview, a 180 px cell at x 900 and a
         * 1080 px list, x = 900 + 90 - 150 = 840, below the 930 limit, so it stays.
         */
        private void positionGifView(int[] location) {
            layoutParams.y = location[1] - previewHeight + previewOffsetY ;
            layoutParams.x = location[0] + itemWidth / 2 - previewWidth / 2;
            if (layoutParams.y < 0) {
                layoutParams.y = 0;
            }
            if (layoutParams.x < 0) {
                layoutParams.x = 0;
            }
            if (layoutParams.x > listWidth - previewWidth / 2) {
                layoutParams.x = listWidth - previewWidth / 2;
            }
        }

        /**
         * Creates the preview on first use, positions it and adds it to the window; the tag
         * records which anim is shown so onTouch can tell when the finger reaches a different
         * cell.
         */
        private void showGifView(String path, int[] location) {
            if (gifView == null) {
                gifView = new GifView(context);
            }
            positionGifView(location);
            windowManager.addView(gifView, layoutParams);
            gifView.setMovieResource(path);
            gifView.setTag(path);
        }

        /**
         * Needs an existing preview; adds it back if detachGifView took it off the window,
         * otherwise just moves it, then swaps the animation and tag.
         */
        private void updateGifView(String anim, int[] location) {
            positionGifView(location);
            if (gifView.getParent() == null) {
                windowManager.addView(gifView, layoutParams);
            } else {
                windowManager.updateViewLayout(gifView, layoutParams);
            }
            gifView.setMovieResource(anim);
            gifView.setTag(anim);
        }

        /**
         * Starts the drag preview: turns on interception, records the pressed cell's size and the
         * list width for positioning, shows the pressed item's anim, then snapshots the visible
         * cells.
         */
        public boolean onItemLongPress(RecyclerView recyclerView, View view, int position) {
            interceptTouch = true;
            EmojInfo emojInfo = (EmojInfo) getItem(position);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            recyclerView.getLocationOnScreen(listLocation);
            listWidth = recyclerView.getWidth();
            itemWidth = view.getWidth();
            itemHeight = view.getHeight();
            showGifView(emojInfo.getAnim(), location);

            GridLayoutManager linearLayoutManager = (GridLayoutManager) getRecyclerView().getLayoutManager();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            // Child index i is paired with adapter position first + i, and missing children are
            // skipped; reusing location is fine because showGifView has already copied the pressed
            // cell's position into layoutParams.
            for (int i = 0; i <= lastVisibleItemPosition - firstVisibleItemPosition; i++) {
                View itemView = recyclerView.getChildAt(i);
                if (itemView != null) {
                    itemView.getLocationOnScreen(location);
                    EmojInfo emoj = (EmojInfo) getItem(firstVisibleItemPosition + i);
                    Point point = new Point(location[0], location[1]);
                    Pair<String, Point> of = new Pair<>(emoj.getAnim(), point);
                    itemPositions.add(of);
                }
            }
            return true;
        }

        /**
         * Returns false straight away when no preview exists, which is the case outside a long
         * press.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (gifView == null) {
                return false;
            }
            // isContinue turns false only when the finger is still over the cell already shown;
            // isShow records whether any snapshot cell was hit.
            boolean isContinue = true;
            boolean isShow = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Stops ancestors from taking the drag as a scroll while the preview follows
                    // the finger.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float x = event.getRawX();
                    float y = event.getRawY();
                    for (int i = 0; i < itemPositions.size(); i++) {
                        Pair<String, Point> emojPair = itemPositions.get(i);
                        Point point = emojPair.second;
                        // Uses raw screen coordinates, inclusive bounds on x and exclusive on y,
                        // and the first matching cell wins.
                        if (x >= point.x && x <= point.x + itemWidth) {
                            if (y > point.y && y < point.y + itemHeight) {
                                isShow = true;
                                if (!emojPair.first.equals(gifView.getTag())) {
                                    updateGifView(emojPair.first, new int[]{emojPair.second.x, emojPair.second.y});
                                } else {
                                    isContinue = false;
                                }
                                break;
                            }
                        }
                    }
                    // Finger outside every cell, so the preview leaves the window but stays
                    // reusable.
                    if (!isShow)
                        detachGifView();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Stops intercepting, lets ancestors intercept again, drops the preview and
                    // forgets the snapshot, so the next long press starts fresh.
                    interceptTouch = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    removeGifView();
                    itemPositions.clear();
                    break;
            }
            return isContinue;
        }
    }

    /**
     * These static accessors let the holder and listener classes reach the private fields through
     * the adapter's panel reference.
     */
    public static EmojiTouchListener getTouchListener(EmojiPanelView2 panelView) {
        return panelView.touchListener;
    }

    public static EmojiContract.Presenter getPresenter(EmojiPanelView2 panelView) {
        return panelView.presenter;
    }

    public static GifPanelView.GifPanelCallback getCallback(EmojiPanelView2 panelView) {
        return panelView.callback;
    }

    /**
     * Splits 6 dp of horizontal inset per cell so all five columns get the same width and every
     * gap is 5 dp: column 0 has 5 left and 1 right, column 1 has 4 and 2, so the gap between them
     * is 1 + 4 = 5, and so on up to column 4 with 1 and 5. Each cell gets 5 dp below.
     */
    public class EmojiSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing1;
        private int spacing2;
        private int spacing3;
        private int spacing4;
        private int spacing5;

        public EmojiSpacingDecoration() {
            spacing1 = DensityUtils.dp2px(1);
            spacing2 = DensityUtils.dp2px(2);
            spacing3 = DensityUtils.dp2px(3);
            spacing4 = DensityUtils.dp2px(4);
            spacing5 = DensityUtils.dp2px(5);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A view with no adapter position yields -1 here, which matches no branch and leaves
            // outRect as it is.
            if (parent.getChildAdapterPosition(view) % 5 == 0) {
                outRect.left = spacing5;
                outRect.right = spacing1;
                outRect.bottom = spacing5;
            }
            if (parent.getChildAdapterPosition(view) % 5 == 1) {
                outRect.left = spacing4;
                outRect.right = spacing2;
                outRect.bottom = spacing5;
            }
            if (parent.getChildAdapterPosition(view) % 5 == 2) {
                outRect.left = spacing3;
                outRect.right = spacing3;
                outRect.bottom = spacing5;
            }
            if (parent.getChildAdapterPosition(view) % 5 == 3) {
                outRect.left = spacing2;
                outRect.right = spacing4;
                outRect.bottom = spacing5;
            }
            if (parent.getChildAdapterPosition(view) % 5 == 4) {
                outRect.left = spacing1;
                outRect.right = spacing5;
                outRect.bottom = spacing5;
            }

        }
    }
}
