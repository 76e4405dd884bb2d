/*
 * A touch-driven View that lays the chosen gift's icon along the finger's path and keeps the
 * result as a list of GraffitiBean strokes. selectGift sets currentBean and loads its icon; it
 * must run before any touch, clearGraffiti or undo, because those dereference currentBean. Each
 * ACTION_DOWN clones currentBean into a new stroke, ACTION_MOVE appends points spaced by
 * SPACING_PX, and ACTION_UP settles the package balance. drawnCount tracks points across all
 * strokes against maxNum, and a GraffitiChangedListener hears every added point, removed stroke
 * and clear.
 */
package com.brarito.guigui.lantaren.view.graffiti;

import static app.scale.DimensionScaler.ICON_SIZE_PX;
import static app.scale.DimensionScaler.REF_HEIGHT_PX;
import static app.scale.DimensionScaler.SPACING_PX;
import static app.scale.DimensionScaler.scaleHeight;
import static app.scale.DimensionScaler.scaleWidth;
import static app.scale.DimensionScaler.unscaleHeight;
import static app.scale.DimensionScaler.unscaleWidth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.chat2.StaticResourceManager;
import app.network.AppConfig;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.Logger;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GlobalItemBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * 涂鸦面板
 */

public class GraffitiDrawView extends View {

    public static final String TAG = "GraffitiView_";

    /**
     * Used when the global config has no hand_painted_max_num.
     */
    private static final int DEFAULT_MAX_NUM = 256;

    private int lastX = 0;
    private int lastY = 0;
    private int maxNum = DEFAULT_MAX_NUM;

    private int pointsPerGift;       // 每个涂鸦点消耗的礼物数量

    /**
     * Counts points across all strokes, not strokes; each point is one drawn icon.
     */
    private int drawnCount;         // 已经绘制的涂鸦礼物的个数

    private GraffitiChangedListener changedListener;

    private ArrayList<GraffitiBean> graffitiList;  // 涂鸦结果

    private GraffitiBean currentBean;   // 当前选择的礼物

    /**
     * Set only when ACTION_DOWN passed every check and created a stroke, so MOVE and UP ignore
     * gestures whose press was rejected.
     */
    private boolean isDrawing;          // 当前手势是否已开始新的一笔

    public GraffitiDrawView(Context context) {
        super(context);
        initData();
    }

    public GraffitiDrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public GraffitiDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        graffitiList = new ArrayList<>();

        GlobalItemBean globalItemBean = StaticResourceManager.getInstance().getGlobal();
        // A non-empty value replaces the default 256; a non-numeric one makes Integer.parseInt
        // throw during construction.
        if (globalItemBean != null && !TextUtils.isEmpty(globalItemBean.hand_painted_max_num))
            maxNum = Integer.parseInt(globalItemBean.hand_painted_max_num);
    }

    /**
     * 是否达到最大绘制数量.
     *
     * @return true: 已绘制数量达到最大数量.
     */
    private boolean isReachMaxNum() {
        // Compares for equality. drawnCount rises by one per point, and each point is added only
        // after this check returns false.
        return drawnCount == maxNum;
    }

    /**
     * 检测当前能否绘制礼物.
     *
     * @return true: 当前背包礼物数量不足以绘制, 或已达到最大绘制数量.
     */
    private boolean checkCanDraw(GraffitiBean graffitiBean) {
        // Returns true when drawing must stop. For a package gift, the stroke's own balance
        // snapshot minus its existing points times pointsPerGift must still cover one more point.
        // With a balance of 10 and pointsPerGift 2, a stroke with 4 points gives 10-8=2, which is
        // allowed; at 5 points, 0<2 stops it.
        if (currentBean.isPackage()) {
            // 选中的为背包礼物.
            if ((graffitiBean.packageRemaintNum - graffitiBean.xyArr.size() * pointsPerGift) < pointsPerGift) {
                ToastUtils.show(AppUtils.getStringRes(R.string.gift_num_less));
                return true;
            }
        }

        if (isReachMaxNum()) {
            ToastUtils.show("最多可绘制" + maxNum + "个礼物");
            return true;
        }

        return false;
    }

    /**
     * 选择想要绘制的礼物.
     *
     * @param bean 礼物信息.
     */
    public void selectGift(BaseGiftPanelBean bean, boolean isPackageGoods) {
        GraffitiBean graffitiBean = new GraffitiBean();
        graffitiBean.goodsId = bean.getGoodsId();
        graffitiBean.giftId = bean.getGoodsSendId();
        graffitiBean.goodsPrice = bean.getGoodsPrice();
        if (isPackageGoods) {
            graffitiBean.isPack = 2;
            // With isPackageGoods set, bean must be a PackageInfoBean or this cast throws
            // ClassCastException.
            PackageInfoBean packageInfoBean = (PackageInfoBean) bean;
            // The drawable balance is the owned count minus graffitiUseNum; packageTotalNum keeps
            // the owned count, which clearGraffiti restores.
            graffitiBean.packageRemaintNum = packageInfoBean.getGoodsNum() - packageInfoBean.getGraffitiUseNum();
            graffitiBean.packageTotalNum = packageInfoBean.getGoodsNum();
        }
        // Replaces the selection at once, before the icon loads; ACTION_DOWN rejects touches while
        // bitmap is still null.
        currentBean = graffitiBean;
        boolean isHaveDraw = false;
        // 优先从涂鸦列表中获取自定义的资源.
        for (GraffitiBean existing : graffitiList) {
            if (existing.goodsId == bean.getGoodsId()) {
                isHaveDraw = true;
                graffitiBean.bitmap = existing.bitmap;
                break;
            }
        }
        if (!isHaveDraw) {
            LoadingDialog.getInstance(getContext()).show();
            // Loads the icon at ICON_SIZE_PX. The loading dialog is dismissed on both success and
            // failure, and on failure bitmap stays null.
            com.bumptech.glide.Glide.with(getContext()).load(AppConfig.toFullImageUrl(bean.getGoodsIcon())).override(ICON_SIZE_PX).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    LoadingDialog.getInstance(GraffitiDrawView.this.getContext()).dismiss();
                    graffitiBean.bitmap = ((BitmapDrawable) resource).getBitmap();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    LoadingDialog.getInstance(GraffitiDrawView.this.getContext()).dismiss();
                }
            });
        }
    }

    /**
     * 设置每个涂鸦点消耗的礼物数量.
     *
     * @param ratio 礼物数量.
     */
    public void setPointsPerGift(int ratio) {
        pointsPerGift = ratio;
    }

    /**
     * 清空涂鸦面板,已经绘制的内容,以及剩下还能绘制的次数.
     */
    public void clearGraffiti() {
        if (graffitiList == null)
            return;
        // Resets the point count and the list together so the max-count check opens again. A
        // package selection gets its balance back to packageTotalNum, not to the value computed in
        // selectGift.
        drawnCount = 0;
        graffitiList.clear();
        if (changedListener != null)
            changedListener.onGraffitiCleared();
        if (currentBean.isPackage())
            currentBean.packageRemaintNum = currentBean.packageTotalNum;
        invalidate();
    }

    /** The panel's name for clearGraffiti. */
    public void clear() {
        clearGraffiti();
    }

    /**
     * 撤销上一笔的绘制内容.
     */
    public void undo() {
        if (graffitiList == null || graffitiList.size() == 0)
            return;
        // Removes the whole last stroke, and drawnCount drops by its point count: a 6-point stroke
        // taken from 10 points leaves 4.
        GraffitiBean beforePoxBean = graffitiList.remove(graffitiList.size() - 1);
        drawnCount -= beforePoxBean.xyArr.size();
        Logger.log(TAG, "撤销之后剩余的礼物数量:" + drawnCount);
        if (changedListener != null)
            changedListener.onGraffitiRemoved(beforePoxBean);
        // The balance is refunded only when the current selection is the same gift as the removed
        // stroke, mirroring the deduction ACTION_UP made.
        if (currentBean.isPackage() && currentBean.goodsId == beforePoxBean.goodsId)
            currentBean.packageRemaintNum += beforePoxBean.xyArr.size() * pointsPerGift;
        invalidate();
    }

    /**
     * 获取涂鸦结果.
     */
    public ArrayList<GraffitiBean> getGraffitiResult() {
        // Returns the field itself, not a copy, so a later undo or clear changes what the caller
        // holds.
        return graffitiList;
    }

    /**
     * 执行绘制.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (graffitiList != null && graffitiList.size() > 0) {
            for (GraffitiBean bean : graffitiList) {
                // Points are stored in unscaled units and mapped back here with scaleWidth and
                // scaleHeight; each icon's top-left corner lands on its point.
                for (GraffitiBean.Point2 pc : bean.xyArr)
                    canvas.drawBitmap(bean.bitmap, scaleWidth(pc.x), scaleHeight(pc.y), null);
            }
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:   // 按下
                isDrawing = false;
                if (currentBean.bitmap == null) {
                    ToastUtils.show("礼物资源加载失败，请重新选择");
                    return true;
                }
                // A new stroke needs at least pointsPerGift left in the current balance.
                if (currentBean.isPackage() && currentBean.packageRemaintNum < pointsPerGift) {
                    ToastUtils.show(AppUtils.getStringRes(R.string.gift_num_less));
                    return true;
                }
                if (isReachMaxNum()) {
                    ToastUtils.show("最多可绘制" + maxNum + "个礼物");
                    return true;
                }
                // Touches below REF_HEIGHT_PX are ignored, here and in ACTION_MOVE.
                if (event.getY() > REF_HEIGHT_PX)
                    return true;
                drawnCount++;
                Logger.log(TAG, "当前已绘制的礼物数量:" + drawnCount);
                // Each press starts its own stroke as a copy of currentBean, carrying its bitmap
                // and a snapshot of the balance that checkCanDraw reads. xyArr is replaced right
                // after, so the copy never shares the original's list.
                GraffitiBean graffitiBean = currentBean.clone();
                graffitiList.add(graffitiBean);
                isDrawing = true;
                graffitiBean.xyArr = new ArrayList<>();
                // Subtracting half the icon size centres the icon under the finger, because
                // drawBitmap places the top-left corner.
                lastX = (int) (event.getX() - ICON_SIZE_PX / 2f);
                lastY = (int) (event.getY() - ICON_SIZE_PX / 2f);
                graffitiBean.xyArr.add(new GraffitiBean.Point2(unscaleWidth(lastX), unscaleHeight(lastY)));
                if (changedListener != null)
                    changedListener.onGraffitiAdded(graffitiBean.goodsId, graffitiBean.isPackage(), graffitiBean.goodsPrice);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:   // 移动
                float eventX = event.getX() - ICON_SIZE_PX / 2f;
                float eventY = event.getY() - ICON_SIZE_PX / 2f;
                Logger.log(TAG, "event.getY():" + eventY + "---" + "ViewHeight:" + REF_HEIGHT_PX);
                if (event.getY() > REF_HEIGHT_PX)
                    return true;
                // 按下时未开始新的一笔, 没有可追加的涂鸦
                if (graffitiList.isEmpty() || !isDrawing)
                    return true;
                // The step is measured along whichever axis moved more. From anchor (100,100) to
                // (130,110), the X offset of 30 wins, and a point is added once 30 is at least
                // SPACING_PX.
                if (Math.abs((lastX - eventX)) >= Math.abs((lastY - eventY))) { // X偏移量大于Y偏移量,说明移动方向在X轴上.
                    if (Math.abs((lastX - eventX)) >= SPACING_PX) { // X偏移量大于间距,可以增加新涂鸦点.
                        // The anchor moves before checkCanDraw runs, so a rejected step still
                        // resets the point the next distance is measured from.
                        lastX = (int) eventX;
                        lastY = (int) eventY;
                        GraffitiBean graffitBean = graffitiList.get(graffitiList.size() - 1);
                        if (checkCanDraw(graffitBean))
                            return true;
                        drawnCount++;
                        Logger.log(TAG, "当前已绘制的礼物数量:" + drawnCount);
                        graffitBean.xyArr.add(new GraffitiBean.Point2(unscaleWidth(lastX), unscaleHeight(lastY)));
                        if (changedListener != null)
                            changedListener.onGraffitiAdded(graffitBean.goodsId, graffitBean.isPackage(), graffitBean.goodsPrice);
                        invalidate();
                    }
                } else {                                                        // Y偏移量大于X偏移量,说明移动方向在Y轴上.
                    // Same rule as the X branch, with the axes swapped.
                    if (Math.abs((lastY - eventY)) >= SPACING_PX) { // Y偏移量大于间距,可以增加新涂鸦点.
                        lastX = (int) eventX;
                        lastY = (int) eventY;
                        GraffitiBean graffitBean = graffitiList.get(graffitiList.size() - 1);
                        if (checkCanDraw(graffitBean))
                            return true;
                        drawnCount++;
                        Logger.log(TAG, "当前已绘制的礼物数量:" + drawnCount);
                        graffitBean.xyArr.add(new GraffitiBean.Point2(unscaleWidth(lastX), unscaleHeight(lastY)));
                        if (changedListener != null)
                            changedListener.onGraffitiAdded(graffitBean.goodsId, graffitBean.isPackage(), graffitBean.goodsPrice);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:     // 抬起
                lastX = 0;
                lastY = 0;
                // 按下时未开始新的一笔, 没有可结束的涂鸦
                if (graffitiList.isEmpty() || !isDrawing)
                    return true;
                isDrawing = false;

                GraffitiBean graffitBean = graffitiList.get(graffitiList.size() - 1);
                // giftNum records how many points the finished stroke holds.
                graffitBean.giftNum = graffitBean.xyArr.size();
                if (currentBean.isPackage()) {
                    // With a zero balance, no deduction is made.
                    if (currentBean.packageRemaintNum == 0)
                        return true;
                    // Deducts the stroke's cost once, at lift: 3 points at pointsPerGift 2 take 6
                    // from the balance, which undo can refund.
                    currentBean.packageRemaintNum = currentBean.packageRemaintNum - graffitBean.xyArr.size() * pointsPerGift;
                }
                break;
        }
        return true;
    }

    public void setOnGraffitiChangedListener(GraffitiChangedListener listener) {
        changedListener = listener;
    }

    public interface GraffitiChangedListener {

        /**
         * Called once for each placed point.
         */
        void onGraffitiAdded(int goodsId, boolean isPackage, int packCountOrGoodsPrice);

        void onGraffitiCleared();

        /**
         * Receives the removed stroke with its points, so the listener can account for its whole
         * cost.
         */
        void onGraffitiRemoved(GraffitiBean beforePoxBean);
    }
}
