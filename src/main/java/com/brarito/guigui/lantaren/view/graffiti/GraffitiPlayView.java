package com.brarito.guigui.lantaren.view.graffiti;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.brarito.guigui.common.bean.GoodsItemBean;

import java.util.List;

import app.gift.GoodsCache;
import app.network.AppConfig;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;

/**
 * Plays received graffiti gifts: each gift's icon is shown at every point of its stroke, then the
 * drawing fades out.
 */
public class GraffitiPlayView extends FrameLayout {
    private static final long SHOW_MS = 3000;
    private static final long FADE_MS = 500;

    public GraffitiPlayView(Context context) {
        this(context, null);
    }

    public GraffitiPlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraffitiPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void play(List<GraffitiBean> graffities) {
        // A null or empty list adds nothing and starts no fade.
        if (graffities == null || graffities.isEmpty()) {
            return;
        }
        int size = DensityUtils.dp2px(24);
        // Each call gets its own layer, so overlapping plays fade out and are removed
        // independently.
        final FrameLayout layer = new FrameLayout(getContext());
        addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (GraffitiBean bean : graffities) {
            if (bean.xyArr == null) {
                // Points are parsed on demand. A gift whose points still can't be built is
                // skipped.
                bean.castXyArr();
            }
            if (bean.xyArr == null) {
                continue;
            }
            // Looked up once per gift. With no bitmap and no goods entry, the icons are still
            // added but stay blank.
            GoodsItemBean goods = GoodsCache.getInstance().getGoodsById(bean.giftId);
            for (GraffitiBean.Point2 point : bean.xyArr) {
                ImageView icon = new ImageView(getContext());
                LayoutParams params = new LayoutParams(size, size);
                // The margins center the icon on the point. With a 72 px icon, point (100, 200)
                // gives left 64 and top 164.
                params.leftMargin = point.x - size / 2;
                params.topMargin = point.y - size / 2;
                layer.addView(icon, params);
                if (bean.bitmap != null) {
                    icon.setImageBitmap(bean.bitmap);
                } else if (goods != null) {
                    ImageLoader2.loadUrl(icon, AppConfig.toFullImageUrl(goods.getGoodsIoc()), size);
                }
            }
        }
        // The drawing stays for 3000 ms and fades over 500 ms. Its layer is then removed, so
        // finished plays leave no views behind.
        layer.animate().alpha(0f).setStartDelay(SHOW_MS).setDuration(FADE_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(layer);
            }
        }).start();
    }
}
