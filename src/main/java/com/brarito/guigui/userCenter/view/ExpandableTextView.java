/*
 * LinearLayout that inflates a text view and a toggle label and starts GONE. When the text needs
 * more than collapsedMaxLines lines, it shows the text clamped with the toggle, and clicks animate
 * its own height between the collapsed and full sizes. setText flags needsRemeasure and shows or
 * hides the view. The next onMeasure then measures the full text, records expandedHeight and, when
 * collapsed, collapsedHeight. It also posts an updater for the gap between the view and text
 * heights. onClick flips isCollapsed and writes it to an optional SparseBooleanArray keyed by
 * position, so list rows can restore their state. It blocks child touches while ExpandAnimation
 * runs and notifies the listener when the animation ends.
 */
package com.brarito.guigui.userCenter.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.R;

/**
 * A view that contains an expandable text, with an expand/collapse button next
 * to it.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    /**
     * Values of the gravity attribute; initViews maps them to Gravity constants. Any other value
     * leaves the toggle's layout gravity unset.
     */
    private static final int GRAVITY_START = 0x0;
    private static final int GRAVITY_CENTER = 0x1;
    private static final int GRAVITY_END = 0x2;
    private static final int GRAVITY_TOP = 0x3;
    private static final int GRAVITY_BOTTOM = 0x4;

    /**
     * Values of the orientation attribute; any other value leaves the LinearLayout orientation
     * unchanged.
     */
    private static final int ORIENTATION_VERTICAL = 0x0;
    private static final int ORIENTATION_HORIZONTAL = 0x1;

    /**
     * DEFAULT_TEXT_SIZE is a pixel count, because it is passed to getDimensionPixelSize and
     * applied with COMPLEX_UNIT_PX. DEFAULT_ANIM_DURATION is used as milliseconds by
     * Animation.setDuration.
     */
    private static final int DEFAULT_MAX_LINES = 8;
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final float DEFAULT_LINE_SPACING_MULTIPLIER = 1.0f;

    /**
     * Both stay null until initViews runs from onFinishInflate.
     */
    public  TextView          expandableText;
    public  TextView          expandCollapseText;
    /**
     * 是否需要重新测量
     */
    private boolean           needsRemeasure;
    /**
     * 收起的高度
     */
    private int               collapsedHeight;
    /**
     * 全文高度
     */
    private int               expandedHeight;
    /**
     * 收起的文本的行数
     */
    private int               collapsedMaxLines;
    /**
     * 是否开始折叠 true为折叠状态
     */
    private boolean           isCollapsed = true;
    /**
     * 高度偏移量
     */
    private int               textHeightOffset;
    /**
     * 重力
     */
    private int               gravity;
    /**
     * 收起的文本
     */
    private String            collapseText;
    /**
     * 展开的文本
     */
    private String            expandText;
    /**
     * 动画周期
     */
    private int               animDuration;
    /**
     * 文本大小
     */
    private int               textSize;
    /**
     * 行的间距
     */
    private float             lineSpacingMultiplier;
    /**
     * 文本颜色
     */
    private int               textColor;
    /**
     * 展开或者收起的文本颜色
     */
    private int               expandCollapseTextColor;
    /**
     * 是否截断点击事件
     */
    private boolean           interceptTouch;
    /**
     * 展开的状态
     */
    private OnExpandStateChangeListener expandStateListener;
    /**
     * Owned by the caller; null until setTextWithState. onClick writes the new collapsed flag into
     * it under position.
     */
    private SparseBooleanArray          expandStates;
    private int                         position;
    /**
     * 方向
     */
    private int orientation;

    /**
     * Passes null attrs, so every attribute falls back to its default.
     */
    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Returns the full height of the text regardless of maxLines: the top of the line after the
     * last one, plus the compound padding. Example: three 40 px lines give getLineTop(3) = 120,
     * and 10 px top and bottom padding give 140. getLayout must be non-null, so this is only
     * called after a measure pass.
     */
    private static int getTextHeight(@NonNull TextView textView) {
        final int lineCount    = textView.getLineCount();
        final int textHeight   = textView.getLayout().getLineTop(lineCount);
        final int height       = textHeight + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();

        return height;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Runs after initAttributes in the constructor, so the text color, size and spacing read
        // from the attributes are ready here.
        expandableText = findViewById(R.id.expandable_text);
        expandableText.setTextColor(textColor);
        expandableText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // 给行间距赋值
        expandableText.setLineSpacing(0f, lineSpacingMultiplier);
        // 文本设置点击事件
        expandableText.setOnClickListener(this);

        expandCollapseText = findViewById(R.id.expand_collapse);
        // New params replace any params set on the toggle in the layout file.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (gravity == GRAVITY_START) {
            layoutParams.gravity = Gravity.START;
        } else if (gravity == GRAVITY_CENTER) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        } else if (gravity == GRAVITY_END) {
            layoutParams.gravity = Gravity.END;
        } else if (gravity == GRAVITY_TOP) {
            layoutParams.gravity = Gravity.TOP;
        } else if (gravity == GRAVITY_BOTTOM) {
            layoutParams.gravity = Gravity.BOTTOM;
        }
        expandCollapseText.setLayoutParams(layoutParams);
        // While collapsed the label offers expandText; while expanded it offers collapseText.
        expandCollapseText.setText(isCollapsed ? expandText : collapseText);
        expandCollapseText.setTextColor(expandCollapseTextColor);
        expandCollapseText.setOnClickListener(this);
    }

    /**
     * 初始化起始属性
     * @param context 上下文对象
     * @param attrs 属性集合
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.textview_expandable, this, true);
        // 视图隐藏
        setVisibility(GONE);
        // 获取属性集合
        final TypedArray   attributes = getContext().obtainStyledAttributes(attrs, R.styleable.X);
        // Attributes are read in the constructor before onFinishInflate, so initViews can apply
        // them.
        collapsedMaxLines       = attributes.getInt(R.styleable.X_etv_j_collapsedMaxLines, DEFAULT_MAX_LINES);
        animDuration            = attributes.getInt(R.styleable.X_etv_c_animDuration, DEFAULT_ANIM_DURATION);
        // Read as pixels; the default 16 is taken as 16 px.
        textSize                = attributes.getDimensionPixelSize(R.styleable.X_etv_g_textSize, DEFAULT_TEXT_SIZE);
        lineSpacingMultiplier   = attributes.getFloat(R.styleable.X_etv_e_lineSpacingMultiplier, DEFAULT_LINE_SPACING_MULTIPLIER);
        textColor               = attributes.getColor(R.styleable.X_etv_f_textColor, Color.BLACK);
        // With no gravity attribute, the toggle aligns to the end.
        gravity                 = attributes.getInt(R.styleable.X_etv_a_gravity, GRAVITY_END);
        expandText              = attributes.getString(R.styleable.X_etv_i_expandText);
        collapseText            = attributes.getString(R.styleable.X_etv_d_collapseText);
        expandCollapseTextColor = attributes.getColor(R.styleable.X_etv_h_expandCollapseTextColor, Color.BLACK);
        // With no orientation attribute, the layout is horizontal.
        orientation             = attributes.getInt(R.styleable.X_etv_b_orientation, ORIENTATION_HORIZONTAL);

        if (orientation == ORIENTATION_HORIZONTAL) {
            setOrientation(HORIZONTAL);
        } else if (orientation == ORIENTATION_VERTICAL) {
            setOrientation(VERTICAL);
        }

        // 文本为空时使用默认值
        if (expandText == null) {
            // Fallback labels are used when the attributes are absent.
            expandText = "更多";
        }

        if (collapseText == null) {
            collapseText = "收起";
        }

        // Recycled after the last read; the TypedArray must not be read after this.
        attributes.recycle();
    }
    /**
     * 判断当前手机版本是否支持5.0
     */
    private static boolean supportsSdk21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Nullable
    public CharSequence getText() {
        // Guards the period before initViews has found the text view.
        if (expandableText == null) {
            return "";
        }
        return expandableText.getText();
    }

    /**
     * Sets the text and restores its expanded/collapsed state
     *
     * @param text           The text for this TextView
     * @param expandStates   The SparseBooleanArray which stores the expanded/collapsed state of TextViews
     * @param position       The current status object's position which used as a key to get/put state from/into expandStates
     */
    public void setTextWithState(@Nullable CharSequence text,
                                 @NonNull SparseBooleanArray expandStates,
                                 int position) {
        // Kept so that a later onClick can write the new state back under the same key.
        this.expandStates = expandStates;
        this.position = position;

        // The stored value is the collapsed flag written by onClick, so a position with no entry
        // starts collapsed.
        final boolean isExpanded = expandStates.get(position, true);

        // Cancels any running height animation before the state is replaced, as when a recycled
        // row gets new text.
        clearAnimation();
        isCollapsed = isExpanded;
        expandCollapseText.setText(isCollapsed ? expandText : collapseText);

        setText(text);
        // Undoes the fixed height that ExpandAnimation left on the layout params. This requires
        // the view to already have layout params from a parent.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // The toggle is GONE when the text fits within collapsedMaxLines, so clicks then change
        // nothing.
        if (expandCollapseText.getVisibility() != View.VISIBLE) {
            return;
        }

        isCollapsed = !isCollapsed;
        expandCollapseText.setText(isCollapsed ? expandText : collapseText);

        if (expandStates != null) {
            expandStates.put(position, isCollapsed);
        }

        // Makes onInterceptTouchEvent take touches away from the children until onAnimationEnd
        // resets it.
        interceptTouch = true;

        Animation animation;
        if (isCollapsed) {
            // Collapsing returns to the whole-view height recorded by the last collapsed measure.
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Expanding adds the text's missing height. Example: a 200 px view whose text view is
            // 150 px, with expandedHeight 400, animates to 200 + 400 - 150 = 450 px.
            animation = new ExpandAnimation(this, getHeight(), getHeight() + expandedHeight - expandableText.getHeight());
        }

        // Keeps the final transformation after the animation so the size does not jump back.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                /* Do Nothing */
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener receives the new state as expanded, which is the opposite of
                // isCollapsed.
                clearAnimation();
                interceptTouch = false;
                if (getExpandStateListener(ExpandableTextView.this) != null) {
                    getExpandStateListener(ExpandableTextView.this).onExpandStateChanged(expandableText, !ExpandableTextView.isCollapsed(ExpandableTextView.this));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                /* Do Nothing */
            }
        });
        // Any earlier animation is cleared so two height animations never run at once.
        clearAnimation();
        startAnimation(animation);
    }

    public static int getHeightOffset(ExpandableTextView expandableTextView) {
        return expandableTextView.textHeightOffset;
    }

    public static int setHeightOffset(ExpandableTextView expandableTextView, int size) {
        expandableTextView.textHeightOffset = size;
        return size;
    }

    /**
     * Records the part of the view height not taken by the text view, such as the toggle and
     * padding. It is posted so it reads heights after layout. ExpandAnimation subtracts it to set
     * the text's max height.
     */
    private Runnable collapseHeightUpdater = new Runnable() {
        @Override
        public void run() {
            setHeightOffset(ExpandableTextView.this, getHeight() - expandableText.getHeight());
        }
    };

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Get views
        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouch;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No text change is pending, or the view is hidden, so a plain measure is enough.
        // needsRemeasure stays set while the view is GONE.
        if (!needsRemeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        needsRemeasure = false;
        // Reset expandCollapseText visibility and TextView maxLines to make calculation based on the original TextView
        expandCollapseText.setVisibility(View.GONE);
        expandableText.setMaxLines(Integer.MAX_VALUE);

        // Re-measure itself.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The text fits: the toggle stays GONE, and expandedHeight and collapsedHeight keep their
        // earlier values.
        if (expandableText.getLineCount() <= collapsedMaxLines) {
            return;
        }

        // Calculate full text view height
        expandedHeight = getTextHeight(expandableText);
        // Only the collapsed state is clamped; an expanded view keeps every line.
        if (isCollapsed) {
            expandableText.setMaxLines(collapsedMaxLines);
        }
        expandCollapseText.setVisibility(View.VISIBLE);
        // Measures again so the clamp and the visible toggle are reflected in the measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (isCollapsed) {
            // collapsedHeight is the whole view's measured height while clamped, and it is the
            // collapse target in onClick.
            expandableText.post(collapseHeightUpdater);

            collapsedHeight =  getMeasuredHeight();
        }
    }

    /**
     * A listener that receives notifications when an expand/collapse takes place.
     */
    public interface OnExpandStateChangeListener {
        /**
         * Called when an expand/collapse animation has ended.
         *
         * @param textView   The TextView for which the expand/collapse is/has taken place.
         * @param isExpanded The new expand/collapse state.
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Sets the listener to be called when an expand/collapse animation has ended.
     *
     * @param expandStateListener Listener called upon change.
     */
    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener expandStateListener) {
        // Null is accepted; onAnimationEnd then skips the callback.
        this.expandStateListener = expandStateListener;
    }

    public static OnExpandStateChangeListener getExpandStateListener(ExpandableTextView expandableTextView) {
        return expandableTextView.expandStateListener;
    }

    public static boolean setInterceptTouch(ExpandableTextView view, boolean interceptTouch) {
        view.interceptTouch = interceptTouch;
        return interceptTouch;
    }

    public static boolean isCollapsed(ExpandableTextView view) {
        return view.isCollapsed;
    }

    /**
     * 获取动画周期
     * @param expandableTextView 纯文本控件类
     * @return 动画周期
     */
    public static int getAnimDuration(ExpandableTextView expandableTextView) {
        return expandableTextView.animDuration;
    }

    /**
     * 设置文本
     * @param text 文本
     */
    public void setText(@Nullable CharSequence text) {
        // needsRemeasure is set before the text changes, so the next onMeasure recomputes heights.
        // Null or empty text hides the whole view.
        needsRemeasure = true;
        expandableText.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * 动画类
     */
    public class ExpandAnimation extends Animation {
        /**
         * Resizes the target view and caps the text view's height on each frame.
         */
        private final View target;
        private final int startHeight;
        private final int endHeight;

        /**
         * 构造函数
         */
        public ExpandAnimation(View target, int startHeight, int endHeight) {
            this.target      = target;
            this.startHeight = startHeight;
            this.endHeight   = endHeight;

            // Duration comes from the animDuration attribute, 300 ms by default.
            setDuration(getAnimDuration(ExpandableTextView.this));
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Interpolates the height linearly. Example: start 200, end 450, time 0.5 give 325 px.
            // With a 50 px height offset, the text is capped at 275 px.
            final int  newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            expandableText.setMaxHeight(newHeight - getHeightOffset(ExpandableTextView.this));
            // 设置高度
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the animation framework that this animation changes the view's bounds.
            return true;
        }
    }
}
