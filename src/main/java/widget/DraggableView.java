/*
 * Inflates a layout into the activity's decor view, kept hidden until show is called. After show,
 * the user can drag the view, and on release it snaps to the left or right screen edge. The
 * snapped x and the top are saved in the "config" preferences under the slug plus "_lastx" or
 * "_lasty". Position is set as left and top margins, and the FrameLayout.LayoutParams cast relies
 * on the decor view being a FrameLayout. show installs the touch listener and restores the saved
 * position, falling back to the defaults. A short, quick touch calls onTap, which does nothing
 * here.
 */
package widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util2.Logger;

public class DraggableView {
    private Activity activity;
    public View view;
    private int defaultX, defaultY;
    private int screenWidth, screenHeight;
    /**
     * Used both as a pixel distance and as a millisecond limit in the tap test on release.
     */
    private static final int DRAG_SLOP = 150;

    private SharedPreferences prefs;
    private String key;

    public DraggableView(Activity activity, int resId, String slug, int right, int bottom) {
        this.activity = activity;
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // These fields are shadowed in show, whose own display-metric values are the ones the
        // touch listener uses.
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();

        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        this.view = LayoutInflater.from(activity).inflate(resId, root, false);
        // With attachToRoot false, the view receives layout params generated by the decor view,
        // and addView then keeps them.
        root.addView(view);

        this.prefs = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        this.key = slug;
        // right and bottom become the fallback left and top margins used when nothing has been
        // saved yet.
        this.defaultX = right;
        this.defaultY = bottom;

        // The view starts hidden and becomes visible only through show.
        view.setVisibility(View.GONE);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    /**
     * Called on a tap and empty here; the class is not final, so a subclass can override it.
     */
    public void onTap() {

    }

    public void show() {
        view.setVisibility(View.VISIBLE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // UNSPECIFIED specs measure the view at its natural size, which the right-edge snap needs
        // through measuredWidth.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        // Applies the saved margins for this slug, or the constructor defaults if none were saved.
        setPosition(prefs.getInt(key + "_lastx", defaultX), prefs.getInt(key + "_lasty", defaultY));
        // The listener below captures these locals, not the fields of the same name.
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        view.getMeasuredHeight();

        // Read once per show, so the right-edge snap keeps using this width even if the view's
        // size changes later.
        int measuredWidth = view.getMeasuredWidth();

        // Each show call installs a fresh listener, dropping the previous one and its recorded
        // start point and times.
        view.setOnTouchListener(new View.OnTouchListener() {
            public int startX, startY;
            public long downTime, upTime;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录触摸点坐标
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        // Press time, which the tap test on release compares against.
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 计算偏移量
                        int endX = (int) event.getRawX();
                        int endY = (int) event.getRawY();
                        // The delta is measured from the last accepted point, not from the press.
                        int distanceX = endX - startX;
                        int distanceY = endY - startY;

                        // 更新浮动窗口位置
                        int left = view.getLeft();
                        int right = view.getRight();
                        int top = view.getTop();
                        int bottom = view.getBottom();
                        // The new top-left is the current layout edge plus the delta.
                        int lastY = top + distanceY;
                        int lastX = left + distanceX;
                        // A move that would put the top above 0 or the bottom below screenHeight
                        // is dropped whole, its horizontal part included, and the start point is
                        // not reset. For example, top 10 with a delta of -20 gives lastY -10, so
                        // the move is ignored. The x position is not bounded here.
                        if (lastY < 0 || bottom + distanceY > screenHeight) {
                            break;
                        }
                        moveTo(DraggableView.this, lastX, lastY);
                        // Resetting the start point makes the next delta incremental; without it,
                        // each move would add the whole distance dragged so far again.
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // 实现贴边逻辑
                        int left2 = view.getLeft();
                        int top2 = view.getTop();
                        int snapX = 0;
                        // Integer halving decides the side. With screenWidth 1080 and
                        // measuredWidth 200, a left of 600 snaps to 880, while a left of 540 is
                        // not greater than 540 and snaps to 0.
                        if (left2 > screenWidth / 2) {
                            // 浮动窗口在右侧，贴右边
                            snapX = screenWidth - measuredWidth;
                        } else {
                            // 浮动窗口在左侧，贴左边
                            snapX = 0;
                        }

                        // Only x snaps; the top stays where the drag left it.
                        moveTo(DraggableView.this, snapX, top2);

                        upTime = System.currentTimeMillis();
                        Logger.log("DragView", "startX:" + startX, "startY:" + startY, "lastx:" + snapX, "lasty:" + top2);

                        // startX and startY were reset on each accepted move, so the distance
                        // check runs against the last move point. A tap needs under 150 px on both
                        // axes and under 150 ms between press and release.
                        if (Math.abs(event.getRawX() - startX) < DRAG_SLOP
                                && Math.abs(event.getRawY() - startY) < DRAG_SLOP
                                && (upTime - downTime) < DRAG_SLOP) {
                            onTap();
                        }

                        // commit writes synchronously, storing the snapped x and the current top
                        // for the next show or restorePosition.
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(key + "_lastx", snapX);
                        editor.putInt(key + "_lasty", top2);
                        editor.commit();
                        break;
                }
                // Consuming every event keeps the whole gesture, moves and release included,
                // delivered to this listener.
                return true;
            }
        });
    }

    private void setPosition(int x, int y) {
        // The margins place the view relative to the decor view's top-left corner.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        view.setLayoutParams(layoutParams);
    }

    public void restorePosition() {
        // Applies the saved or default position without changing visibility or installing the
        // touch listener.
        setPosition(prefs.getInt(key + "_lastx", defaultX), prefs.getInt(key + "_lasty", defaultY));
    }

    public static void moveTo(DraggableView self, int x, int y) {
        // Static wrapper that the anonymous touch listener uses to reach setPosition.
        self.setPosition(x, y);
    }

}
