/*
 * Animates HTextView text so that each character fades from its own start alpha to fully opaque
 * over a fixed duration, drawn with a shadow. onTextPrepare first rebuilds the start alphas
 * through onLayoutReady. It then runs a linear ValueAnimator from 0 to 1 that stores progress and
 * invalidates the view. drawFrame draws every laid-out character separately with its blended
 * alpha. When the animation ends, the listener, if set, is told the view is ready.
 */
package cynefen;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.font.base.HTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util2.AppUtils;
import app.textview.TextAnimator;
import android.animation.AnimatorListenerAdapter;

/**
 * @Description: 逐字淡入的闪烁文字效果
 */
public class TextCyneFen extends TextAnimator {
    /**
     * One start alpha per text character, 0 or 55, filled by onLayoutReady and indexed by
     * drawFrame's running counter; the list is reused across texts by clearing it.
     */
    private List<Integer> charOffsets;
    /**
     * Replaced with a new Random on each onLayoutReady, so every text gets a fresh pattern.
     */
    private Random random;

    // 总时长
    private int durationMs = 4000;

    @Override
    public void init(HTextView view, AttributeSet attrs,int defStyle) {
        super.init(view, attrs,defStyle);
    }

    @Override
    public void onTextUpdate(CharSequence oldText) {
        // Applies a shadow to the shared paint on each text change: blur radius 15 and offset 5 by
        // 5, in the color R.color.c_bt_main_color resolved by AppUtils.
        paint.setShadowLayer(15f, 5f, 5f, AppUtils.getColorValue(R.color.c_bt_main_color));
    }

    @Override
    public void onTextPrepare(CharSequence oldText) {
        // Start alphas must exist before the first frame, since drawFrame reads charOffsets for
        // every character; each call creates and starts its own animator.
        onLayoutReady();
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener may be unset, so it is checked before reporting readiness.
                if (null != listener) {
                    listener.onTextViewReady(textView);
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // progress rises linearly from 0 to 1; with the 4000 ms duration it is 0.5 at 2000
                // ms, and invalidate requests a redraw that uses it.
                progress = (float) animation.getAnimatedValue();
                textView.invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void drawFrame(Canvas canvas) {
        Layout layout = textView.getLayout();
        int counter = 0;
        // Draws one character at a time from each line's left edge and baseline so each can carry
        // its own alpha. counter keeps a single index across all lines into charOffsets and
        // charWidths, so both must hold an entry for every drawn character.
        for (int i = 0; i < layout.getLineCount(); ++i) {
            final int start = layout.getLineStart(i);
            final int end = layout.getLineEnd(i);
            float currentHorizontalOffset = layout.getLineLeft(i);
            float currentVerticalOffset = layout.getLineBaseline(i);
            final String newString =
                    text.subSequence(start, end).toString();
            int index = 0;
            while (index < newString.length()) {
                //使用画笔通过Canvas显示文本
                int startY = charOffsets.get(counter);
                // Blends linearly from the start alpha to 255. At progress 0.5, a start of 55
                // gives 55 + 200 * 0.5 = 155, and a start of 0 gives 127 because the cast
                // truncates 127.5. At progress 1 every character is 255.
                int offset = (int) (startY + (255 - startY) * progress);
                paint.setAlpha(offset);
                canvas.drawText(String.valueOf(newString.charAt(index)),
                        currentHorizontalOffset,
                        currentVerticalOffset, paint);
                //更新currentHorizontalOffset，表示下一个字的左边距
                currentHorizontalOffset += charWidths.get(counter);
                index++;
                counter++;
            }
        }
    }

    @Override
    public void onLayoutReady() {
        random = new Random();
        if (null == charOffsets) {
            charOffsets = new ArrayList<>();
        }
        charOffsets.clear();
        // One entry per character of the view's current text, which is what drawFrame's counter
        // walks through.
        for (int i = 0; i < textView.getText().length(); i++) {
            // 按字的位置随机决定每个字的初始透明度
            int randomType = random.nextInt(2);
            int position = i + 1;
            // Every branch adds 55 except the last. A 1-based position divisible by randomType + 2
            // or by 4 + randomType gets 55, and any other gets 0. With randomType 0, positions 2
            // and 4 give 55 and position 3 gives 0. With randomType 1, positions 3 and 5 give 55
            // and position 4 gives 0.
            if (position % (randomType + 2) == 0) {
                int divisor = 4 + randomType;
                if (position % divisor == 0) {
                    charOffsets.add(55);
                } else {
                    charOffsets.add(55);
                }
            } else {
                int divisor = 4 + randomType;
                if (position % divisor == 0) {
                    charOffsets.add(55);
                } else {
                    charOffsets.add(0);
                }
            }
        }
    }
}
