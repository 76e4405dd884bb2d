package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarito.guigui.R;

/**
 * A TextView that, when its text contains matchText, shows replacementText with an extra compound
 * drawable and color in its place.
 */
public class TextViewDrawable extends AppCompatTextView {

    private OnDrawableClickListener clickListener;

    private int     drawableGravity;
    private Drawable drawable;

    private String originalText;
    private String matchText;
    private String replacementText;
    private int textColor;

    private int originalTextColor;
    private int     offsetY;
    private int     offsetX;
    private int     extraRight;
    private int     extraBottom;
    private int     fixedRight;
    private int     fixedBottom;

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCompoundDrawables(null, null, null, null);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        originalTextColor = getCurrentTextColor();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);
        matchText = typedArray.getString(R.styleable.TextViewDrawable_tvd_d_matchText);
        drawable = typedArray.getDrawable(R.styleable.TextViewDrawable_tvd_i_drawable);
        replacementText = typedArray.getString(R.styleable.TextViewDrawable_tvd_j_replacementText);
        // A color of 0 means no override and keeps the current text color.
        textColor = typedArray.getInt(R.styleable.TextViewDrawable_tvd_k_textColor, 0);

        drawableGravity = typedArray.getInt(R.styleable.TextViewDrawable_tvd_b_drawableGravity, 2);

        // Gravity 2 and gravity 0 both place the drawable on the left; 1 is top, 3 is bottom and
        // any other value is right.
        if (drawableGravity == 2) {
            drawableGravity = 0;
        }

        offsetY = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_tvd_h_offsetY, 0);
        offsetX = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_tvd_f_offsetX, 0);
        extraRight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_tvd_g_extraRight, 0);
        extraBottom = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_tvd_e_extraBottom, 0);
        fixedRight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_tvd_c_fixedRight, 0);
        fixedBottom = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_tvd_a_fixedBottom, 0);

    }

    private void placeDrawable(Drawable drawable, int gravity) {
        // Offsets only take effect when positive; each step reads the bounds left by the step
        // before, so order matters.
        if (offsetY > 0) {
            drawable.setBounds(drawable.getBounds().left, drawable.getBounds().top + offsetY, drawable.getBounds().right, drawable.getBounds().bottom + offsetY);
        }

        if (offsetX > 0){
            drawable.setBounds(drawable.getBounds().left + offsetX, drawable.getBounds().top, drawable.getBounds().right + offsetX, drawable.getBounds().bottom);
        }

        if (extraRight > 0){
            drawable.setBounds(drawable.getBounds().left, drawable.getBounds().top, drawable.getBounds().right + extraRight, drawable.getBounds().bottom);
        }

        if (extraBottom > 0){
            drawable.setBounds(drawable.getBounds().left, drawable.getBounds().top, drawable.getBounds().right, drawable.getBounds().bottom + extraBottom);
        }

        if (gravity != 0) {
            switch (gravity) {
                case 1:
                    setCompoundDrawables(null, drawable, null, null);
                    break;
                case 3:
                    setCompoundDrawables(null, null, null, drawable);
                    break;
                default:
                    setCompoundDrawables(null, null, drawable, null);
                    break;
            }
        } else {
            setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void applyDrawable() {
        if (TextUtils.isEmpty(matchText) || !originalText.contains(matchText)) {
            return;
        }

        if (textColor != 0) {
            setTextColor(textColor);
        }

        if (drawable != null) {
            Drawable[] drawables = getCompoundDrawables();
            for (Drawable checkDrawable : drawables) {
                if (checkDrawable == drawable) {
                    break;
                }
            }

            // Bounds are reset to the intrinsic size on each call, so the offsets below never add
            // up over repeated setText calls.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // fixedRight and fixedBottom set absolute edges rather than sizes, replacing the
            // intrinsic width or height.
            if (fixedRight > 0) {
                drawable.setBounds(
                        drawable.getBounds().left,
                        drawable.getBounds().top,
                        fixedRight,
                        drawable.getIntrinsicHeight());
            }

            if (fixedBottom > 0) {
                drawable.setBounds(
                        drawable.getBounds().left,
                        drawable.getBounds().top,
                        drawable.getBounds().right,
                        fixedBottom);
            }

            placeDrawable(drawable, drawableGravity);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP){
            if (drawable != null){
                // The tap is compared in view coordinates against the side the drawable sits on.
                boolean hit;
                switch (drawableGravity) {
                    case 0:
                        hit = event.getX() <= getCompoundPaddingLeft();
                        break;
                    case 1:
                        hit = event.getY() <= getCompoundPaddingTop();
                        break;
                    case 3:
                        hit = event.getY() >= getHeight() - getCompoundPaddingBottom();
                        break;
                    default:
                        hit = event.getX() >= getWidth() - getCompoundPaddingRight();
                        break;
                }
                if (clickListener != null && hit) {
                    clickListener.onDrawableClick(this);
                }
            }
        }

        return super.onTouchEvent(event);
    }

    public void setDrawableClick(OnDrawableClickListener listener){
        clickListener = listener;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Cleared on every call so applyDrawable never matches stale text.
        originalText = "";
        // Only plain String input is checked; spanned or other CharSequence text is shown as given
        // and the drawable state is left untouched.
        if (!TextUtils.isEmpty(matchText) && text instanceof String) {
            String matchingText = (String) text;
            if (matchingText.contains(matchText)) {
                originalText = matchingText;
                // The given text is replaced entirely by replacementText; originalText keeps the
                // real value for the match check.
                super.setText(replacementText, type);

                applyDrawable();
                return;
            } else {
                // The drawable is only taken away if it is the one this view added, so drawables
                // set by callers stay.
                if (drawable != null) {
                    Drawable[] compoundDrawables = getCompoundDrawables();
                    for (Drawable compoundDrawable : compoundDrawables) {
                        if (compoundDrawable == drawable) {
                            setCompoundDrawables(null, null, null, null);
                        }
                    }
                }

                if (getCurrentTextColor() != originalTextColor) {
                    setTextColor(originalTextColor);
                }
            }
        }
        super.setText(text, type);
    }

    public interface OnDrawableClickListener{
        void onDrawableClick(TextViewDrawable view);
    }
}
