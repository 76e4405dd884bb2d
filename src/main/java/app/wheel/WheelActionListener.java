/*
 * Callback contract for a prize wheel: it receives the wheel views, each animation frame, and the
 * prize at a position.
 */
package app.wheel;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.brarito.guigui.common.views.lucyturntable.WheelSurfView;

public interface WheelActionListener
{
    void bindWheelView(ImageView wheelBg, WheelSurfView wheelSurfView);

    void onAnimationUpdate(ValueAnimator animation);

    void showPrize(int position, String prizeTitle);
}
