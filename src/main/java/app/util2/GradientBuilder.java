/*
 * A fluent builder that turns color resource ids and dp sizes into GradientDrawable backgrounds
 * and sets them on views. init must run with the Application before create, builder or
 * newInstance, because create reads Resources through the static provider. Setters only store
 * values. Each build call creates a fresh drawable, resolving colors and converting dp to pixels.
 * Repeated builds can save looks into the normal/pressed or enabled/disabled slots, and
 * buildSelector or applyTo combine those into a StateListDrawable. Otherwise applyTo falls back to
 * a single build. The later half of the class consists of alias names that forward to the first
 * half.
 */
package app.util2;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

/**
 * 渐变。
 */
public class GradientBuilder implements Cloneable {

    /**
     * A color resource id, resolved through resources at build time. 0 means no fill is set.
     */
    private int solidColor;

    /**
     * A stroke is drawn only when the color is non-zero and the width is above 0. The width is in
     * dp.
     */
    private int strokeColor;
    private float strokeWidth;

    // ---- Radius

    private float radius;

    /**
     * Per-corner radii in dp. A value of 0 means the corner takes radius during a build, so an
     * explicit 0 cannot be told apart from unset.
     */
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    /**
     * Selects which apply method build calls. The four shape setters are the only writers.
     */
    private int shape = GradientDrawable.RECTANGLE;

    /**
     * Static, so it is shared by every builder. It is set by init and stays null until then.
     */
    private static ContextProvider contextProvider;

    // ---- Gradient

    private GradientDrawable.Orientation gradientOrientation;

    /**
     * Color resource ids. They form a gradient only when gradientOrientation is also set.
     */
    private List<Integer> gradientColors;

    /**
     * Saved by setNormalState and setPressedState and read by buildSelector and applyTo. Each
     * holds a separate drawable from its own build.
     */
    private GradientDrawable normalDrawable;
    private GradientDrawable pressedDrawable;

    /**
     * Set once in create and used for every color lookup and dp conversion.
     */
    private Resources resources;

    /**
     * Instances are made only through create and its aliases, which supply the Resources.
     */
    private GradientBuilder() {

    }

    /**
     * Applies the stroke and the solid color, then sets the same drawable instance as the
     * background of every given view.
     */
    private void applyRing(View[] targetViews, Resources resources, GradientDrawable gradientDrawable) {

        if (strokeColor != 0

                && strokeWidth > 0) {

            // The dp width is converted and then truncated, so 1.5dp at density 3 is 4.5 and
            // becomes 4px.
            gradientDrawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, resources.getDisplayMetrics()),
                    resources.getColor(strokeColor));
        }

        if (solidColor != 0) {

            // setColor switches the drawable to a single color, so a solid color replaces any
            // gradient built above.
            gradientDrawable.setColor(resources.getColor(solidColor));
        }

        // All views share one drawable instance, so a later change to it shows on every one of
        // them.
        for (View view : targetViews) {

            view.setBackground(gradientDrawable);
        }
    }

    /**
     * Handles the oval shape with the same stroke and fill steps as applyRing.
     */
    private void applyOval(View[] targetViews, Resources resources, GradientDrawable gradientDrawable) {

        if (strokeColor != 0

                && strokeWidth > 0) {

            gradientDrawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, resources.getDisplayMetrics()),
                    resources.getColor(strokeColor));
        }

        if (solidColor != 0) {

            gradientDrawable.setColor(resources.getColor(solidColor));
        }

        for (View view : targetViews) {

            view.setBackground(gradientDrawable);
        }
    }

    /**
     * The only shape that uses the corner radii, applied after the stroke and fill.
     */
    private void applyRectangle(View[] targetViews, Resources resources, GradientDrawable gradientDrawable) {

        if (strokeColor != 0

                && strokeWidth > 0) {

            gradientDrawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, resources.getDisplayMetrics()),
                    resources.getColor(strokeColor));
        }

        if (solidColor != 0) {

            gradientDrawable.setColor(resources.getColor(solidColor));
        }

        // setCornerRadii takes an x,y pair for each corner in the order top-left, top-right,
        // bottom-right, bottom-left. Equal pairs give circular corners.
        float[] radii = new float[8];

        radii[0] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topLeftRadius, resources.getDisplayMetrics());
        radii[1] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topLeftRadius, resources.getDisplayMetrics());

        radii[2] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topRightRadius, resources.getDisplayMetrics());
        radii[3] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topRightRadius, resources.getDisplayMetrics());

        radii[4] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomRightRadius, resources.getDisplayMetrics());
        radii[5] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomRightRadius, resources.getDisplayMetrics());

        radii[6] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomLeftRadius, resources.getDisplayMetrics());
        radii[7] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomLeftRadius, resources.getDisplayMetrics());

        gradientDrawable.setCornerRadii(radii);

        for (View view : targetViews) {

            view.setBackground(gradientDrawable);
        }
    }

    /**
     * Lines use only the stroke, so solidColor and the radii have no effect here.
     */
    private void applyLine(View[] targetViews, Resources resources, GradientDrawable gradientDrawable) {

        if (strokeColor != 0

                && strokeWidth > 0) {

            gradientDrawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, resources.getDisplayMetrics()),
                    resources.getColor(strokeColor));
        }

        for (View view : targetViews) {

            view.setBackground(gradientDrawable);
        }
    }

    /**
     * Gives every corner still at 0 the shared radius, so setting a specific corner overrides
     * radius for that corner only.
     */
    private void fillCornerRadii() {

        if (topLeftRadius == 0) {

            topLeftRadius = radius;
        }

        if (topRightRadius == 0) {

            topRightRadius = radius;
        }

        if (bottomLeftRadius == 0) {

            bottomLeftRadius = radius;
        }

        if (bottomRightRadius == 0) {

            bottomRightRadius = radius;
        }
    }

    public static GradientBuilder create() {

        // Calling this before init throws NullPointerException, because contextProvider is still
        // null.
        Resources resources = contextProvider.getContext().getResources();

        GradientBuilder gradientBuilder = new GradientBuilder();

        gradientBuilder.setResources(resources);

        return gradientBuilder;
    }

    public static void init(Application application) {

        // Holds the Application itself, and a later init replaces the provider for all builders.
        contextProvider = new ContextProvider() {
            @Override
            public Context getContext() {
                return application;
            }
        };
    }

    /**
     * A StateListDrawable uses the first entry whose states match, so the order of addState calls
     * decides priority.
     */
    private void addStateDrawable(StateListDrawable stateListDrawable, int stateId, GradientDrawable gradientDrawable) {

        stateListDrawable.addState(new int[]{stateId}, gradientDrawable);
    }

    /**
     * An empty state set matches every state, so it has to be added after the specific states.
     */
    private void addDefaultState(StateListDrawable stateListDrawable, GradientDrawable gradientDrawable) {

        stateListDrawable.addState(new int[]{}, gradientDrawable);
    }

    private void setResources(Resources resources) {

        this.resources = resources;
    }

    public GradientBuilder setTopRightRadius(float topRightRadius) {

        this.topRightRadius = topRightRadius;

        return this;
    }

    /**
     * 设置内部颜色。
     */
    public GradientBuilder setSolidColor(@ColorRes int solidColor) {

        this.solidColor = solidColor;

        return this;
    }

    public GradientBuilder setShapeRing() {

        this.shape = GradientDrawable.RING;

        return this;
    }

    public GradientBuilder setShapeOval() {

        this.shape = GradientDrawable.OVAL;

        return this;
    }

    public GradientBuilder setShapeRectangle() {

        this.shape = GradientDrawable.RECTANGLE;

        return this;
    }

    public GradientBuilder setShapeLine() {

        this.shape = GradientDrawable.LINE;

        return this;
    }

    /**
     * Makes a new drawable from the current settings and sets it as the background of any views
     * passed. The builder's state is left as it was, apart from the temporary corner fill.
     */
    public GradientDrawable build(View... targetViews) {

        // The corners left unset take the radius for this build only, so a radius set after it
        // (e.g. for a second state) reaches the next build.
        float[] setCorners = {topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius};

        fillCornerRadii();

        GradientDrawable gradientDrawable;

        // Both an orientation and a color list are required. Otherwise a plain drawable is made
        // and only solidColor can fill it.
        if (this.gradientOrientation != null && this.gradientColors != null) {

            int[] gradientColorArray = new int[this.gradientColors.size()];

            for (int i = 0; i < gradientColors.size(); i++) {

                // Each entry is looked up as a color resource, so the list must hold resource ids
                // and not ARGB values.
                gradientColorArray[i] = resources.getColor(gradientColors.get(i));
            }

            gradientDrawable = new GradientDrawable(this.gradientOrientation, gradientColorArray);

        } else {

            gradientDrawable = new GradientDrawable();
        }

        // The shape is set before the shape-specific steps run.
        gradientDrawable.setShape(shape);

        switch (shape) {

            case GradientDrawable.RING: {

                applyRing(targetViews, resources, gradientDrawable);

                break;
            }

            case GradientDrawable.OVAL: {

                applyOval(targetViews, resources, gradientDrawable);

                break;
            }

            case GradientDrawable.RECTANGLE: {

                applyRectangle(targetViews, resources, gradientDrawable);

                break;
            }

            case GradientDrawable.LINE: {

                applyLine(targetViews, resources, gradientDrawable);

                break;
            }
        }

        // Restores the corners as the caller set them. For example, with radius 8 and top-left 4,
        // this build uses 4,8,8,8, the fields return to 4,0,0,0, and after setRadius(12) the next
        // build uses 4,12,12,12.
        topLeftRadius = setCorners[0];
        topRightRadius = setCorners[1];
        bottomLeftRadius = setCorners[2];
        bottomRightRadius = setCorners[3];

        return gradientDrawable;
    }

    public GradientBuilder setNormalState() {

        // Building with no views only saves the drawable. Later setters then change the next
        // build, not this saved look.
        this.normalDrawable = this.build();

        return this;
    }

    public GradientBuilder setPressedState() {

        this.pressedDrawable = this.build();

        return this;
    }

    /**
     * Combines the saved looks into a selector and sets it as the background of the given views.
     * The enabled and disabled slots are ignored here.
     */
    public StateListDrawable buildSelector(View... targetViews) {

        StateListDrawable stateListDrawable = new StateListDrawable();

        // The selected and focused states both use the pressed look, and every other state falls
        // to the normal look.
        addStateDrawable(stateListDrawable, android.R.attr.state_selected, pressedDrawable);
        addStateDrawable(stateListDrawable, android.R.attr.state_focused, pressedDrawable);
        addDefaultState(stateListDrawable, normalDrawable);

        for (View view : targetViews) {

            view.setBackground(stateListDrawable);
        }

        return stateListDrawable;
    }

    @NonNull
    @Override
    public GradientBuilder clone() throws CloneNotSupportedException {

        // Object.clone is shallow: the copy shares the gradient color list and the saved drawables
        // with the original.
        return (GradientBuilder) super.clone();
    }

    public GradientBuilder copy() {

        try {

            // copy returns null instead of throwing when cloning raises
            // CloneNotSupportedException.
            return this.clone();

        } catch (CloneNotSupportedException e) {

            e.printStackTrace();

            return null;
        }
    }

    public GradientBuilder setBottomLeftRadius(float bottomLeftRadius) {

        this.bottomLeftRadius = bottomLeftRadius;

        return this;
    }

    public GradientBuilder setBottomRightRadius(float bottomRightRadius) {

        this.bottomRightRadius = bottomRightRadius;

        return this;
    }

    public GradientBuilder setGradient(GradientDrawable.Orientation orientation, List<Integer> colors) {

        this.gradientOrientation = orientation;
        // The list is kept by reference, so later changes to it show up in the next build.
        this.gradientColors = colors;

        return this;
    }

    public GradientBuilder setGradientColors(GradientDrawable.Orientation orientation, Integer... colors) {

        // Arrays.asList gives a fixed-size list backed by the varargs array.
        return setGradient(orientation, Arrays.asList(colors));
    }

    public GradientBuilder setRadius(float radius) {

        this.radius = radius;

        return this;
    }

    /**
     * 设置边框颜色。
     */
    public GradientBuilder setStrokeColor(@ColorRes int strokeColor) {

        this.strokeColor = strokeColor;

        return this;
    }

    /**
     * 设置边框颜色 和 宽度。
     */
    public GradientBuilder setStroke(float strokeWidth, @ColorRes int strokeColor) {

        // The width comes first and the color resource second.
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;

        return this;
    }

    /**
     * 设置边框宽度。
     */
    public GradientBuilder setStrokeWidth(float strokeWidth) {

        this.strokeWidth = strokeWidth;

        return this;
    }

    public GradientBuilder setTopLeftRadius(float topLeftRadius) {

        this.topLeftRadius = topLeftRadius;

        return this;
    }

    public interface ContextProvider {

        Context getContext();
    }

    // ---- The names the screens call the builder by. Sizes are in dp and colors are color
    // resources, as above. A state call (normalState, selectedState ...) keeps the look built so
    // far for that state; applying with states set applies a selector.

    private int pendingColor;
    /**
     * Intrinsic width and height in dp. They are used only when applyTo builds a single drawable.
     */
    private float width;
    private float height;
    private float padding;
    /**
     * Saved by enabledState and disabledState. When either is set it takes priority in applyTo.
     */
    private GradientDrawable enabledDrawable;
    private GradientDrawable disabledDrawable;

    public static GradientBuilder builder() {
        return create();
    }

    public static GradientBuilder newInstance() {
        return create();
    }

    public GradientBuilder shape() {
        return setShapeRectangle();
    }

    public GradientBuilder oval() {
        return setShapeOval();
    }

    public GradientBuilder setOval() {
        return setShapeOval();
    }

    public GradientBuilder solidColor(@ColorRes int color) {
        return setSolidColor(color);
    }

    public GradientBuilder solid(@ColorRes int color) {
        return setSolidColor(color);
    }

    public GradientBuilder color(@ColorRes int color) {
        return setSolidColor(color);
    }

    public GradientBuilder colorRes(@ColorRes int color) {
        return setSolidColor(color);
    }

    public GradientBuilder solidColorRes(@ColorRes int color) {
        return setSolidColor(color);
    }

    public GradientBuilder setColorRes(@ColorRes int color) {
        return setSolidColor(color);
    }

    public GradientBuilder setSolidColorRes(@ColorRes int color) {
        return setSolidColor(color);
    }

    public GradientBuilder setNormalColor(@ColorRes int color) {
        return setSolidColor(color);
    }

    /**
     * Keeps a color for the next setSolid() or setStroke().
     */
    public GradientBuilder setColor(@ColorRes int color) {
        // pendingColor starts at 0, so calling setSolid or setStroke without setColor leaves no
        // fill or stroke.
        this.pendingColor = color;
        return this;
    }

    public GradientBuilder setSolid() {
        return setSolidColor(pendingColor);
    }

    /**
     * Strokes with the kept color (1dp unless a width is set).
     */
    public GradientBuilder setStroke() {
        // For example, setColor(c).setStroke() gives a 1dp stroke in c, while an earlier
        // strokeWidth(2) would keep 2dp.
        return setStroke(strokeWidth > 0 ? strokeWidth : 1, pendingColor);
    }

    public GradientBuilder strokeColor(@ColorRes int color) {
        return setStrokeColor(color);
    }

    public GradientBuilder stroke(float strokeWidth, @ColorRes int strokeColor) {
        return setStroke(strokeWidth, strokeColor);
    }

    public GradientBuilder stroke(float strokeWidth) {
        return setStrokeWidth(strokeWidth);
    }

    public GradientBuilder strokeWidth(float strokeWidth) {
        return setStrokeWidth(strokeWidth);
    }

    public GradientBuilder setNormalStroke(float strokeWidth, @ColorRes int strokeColor) {
        return setStroke(strokeWidth, strokeColor);
    }

    public GradientBuilder setPressedStroke(float strokeWidth) {
        // Changes only the width, so the stroke color already set stays.
        return setStrokeWidth(strokeWidth);
    }

    public GradientBuilder radius(float radius) {
        return setRadius(radius);
    }

    public GradientBuilder cornerRadius(float radius) {
        return setRadius(radius);
    }

    public GradientBuilder setCornerRadius(float radius) {
        return setRadius(radius);
    }

    public GradientBuilder corner(float radius) {
        return setRadius(radius);
    }

    public GradientBuilder topLeftRadius(float radius) {
        return setTopLeftRadius(radius);
    }

    public GradientBuilder topRightRadius(float radius) {
        return setTopRightRadius(radius);
    }

    public GradientBuilder topRadius(float radius) {
        // Sets two corners. The other two still fall back to radius during a build.
        return setTopLeftRadius(radius).setTopRightRadius(radius);
    }

    public GradientBuilder bottomRadius(float radius) {
        return setBottomLeftRadius(radius).setBottomRightRadius(radius);
    }

    public GradientBuilder setLeftRadius(float radius) {
        return setTopLeftRadius(radius).setBottomLeftRadius(radius);
    }

    public GradientBuilder setRightRadius(float radius) {
        return setTopRightRadius(radius).setBottomRightRadius(radius);
    }

    public GradientBuilder startRadius(float radius) {
        return setLeftRadius(radius);
    }

    public GradientBuilder endRadius(float radius) {
        return setRightRadius(radius);
    }

    public GradientBuilder setGradient(GradientDrawable.Orientation orientation, int... colors) {
        // Boxes each int into a new list, so the caller's array is not kept.
        List<Integer> list = new java.util.ArrayList<>();
        for (int color : colors) {
            list.add(color);
        }
        return setGradient(orientation, list);
    }

    public GradientBuilder setGradientColors(GradientDrawable.Orientation orientation, List<Integer> colors) {
        return setGradient(orientation, colors);
    }

    public GradientBuilder gradient(GradientDrawable.Orientation orientation, int... colors) {
        return setGradient(orientation, colors);
    }

    /**
     * The drawable's own size, e.g. a 2dp marker dot.
     */
    public GradientBuilder width(float width) {
        this.width = width;
        return this;
    }

    public GradientBuilder height(float height) {
        this.height = height;
        return this;
    }

    public GradientBuilder padding(float padding) {
        this.padding = padding;
        return this;
    }

    public GradientBuilder normalState() {
        return setNormalState();
    }

    public GradientBuilder saveAsNormal() {
        return setNormalState();
    }

    public GradientBuilder asDefaultState() {
        return setNormalState();
    }

    public GradientBuilder forNormal() {
        return setNormalState();
    }

    public GradientBuilder applyNormal() {
        return setNormalState();
    }

    /**
     * The look of the view when it is not selected.
     */
    public GradientBuilder fill() {
        // Saves the current look into the normal slot.
        return setNormalState();
    }

    /**
     * The first look of a two-look chain (then selected()).
     */
    public GradientBuilder pressed() {
        // Saves into the normal slot, not the pressed slot.
        return setNormalState();
    }

    public GradientBuilder selectedState() {
        return setPressedState();
    }

    public GradientBuilder saveAsSelected() {
        return setPressedState();
    }

    public GradientBuilder asSelectedState() {
        return setPressedState();
    }

    public GradientBuilder forSelected() {
        return setPressedState();
    }

    public GradientBuilder applyPressed() {
        return setPressedState();
    }

    public GradientBuilder selected() {
        return setPressedState();
    }

    /**
     * The look of the view when it is selected.
     */
    public GradientBuilder stroke() {
        // The no-argument form saves the pressed look, while stroke(float) only sets the width.
        return setPressedState();
    }

    public GradientBuilder enabledState() {
        // Saves the current look as the one used while the view is enabled.
        this.enabledDrawable = build();
        return this;
    }

    public GradientBuilder disabledState() {
        // Saves the current look as the one used for every other state of the view.
        this.disabledDrawable = build();
        return this;
    }

    /**
     * Sets the background of the views: a selector when states were kept, else one drawable.
     */
    public Drawable applyTo(View... targetViews) {
        // The enabled/disabled pair comes first, then the normal/pressed pair, then a single
        // drawable. A pair is used when at least one of its two slots is set.
        if (enabledDrawable != null || disabledDrawable != null) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            // The enabled state is matched first, and the default entry covers a disabled view.
            addStateDrawable(stateListDrawable, android.R.attr.state_enabled, enabledDrawable);
            addDefaultState(stateListDrawable, disabledDrawable);
            for (View view : targetViews) {
                view.setBackground(stateListDrawable);
            }
            return stateListDrawable;
        }
        if (normalDrawable != null || pressedDrawable != null) {
            return buildSelector(targetViews);
        }
        // build has already set this drawable on the views, and the size and padding are then set
        // on the same instance, so the views see them.
        GradientDrawable drawable = build(targetViews);
        if (width > 0 || height > 0) {
            // A side left at 0 stays 0, so width(2) alone gives a 2dp by 0 intrinsic size.
            drawable.setSize(dp(width), dp(height));
        }
        // GradientDrawable.setPadding exists only from Android 10 (Q), so on older versions the
        // padding is skipped.
        if (padding > 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            drawable.setPadding(dp(padding), dp(padding), dp(padding), dp(padding));
        }
        return drawable;
    }

    public Drawable into(View... targetViews) {
        return applyTo(targetViews);
    }

    public Drawable apply(View... targetViews) {
        return applyTo(targetViews);
    }

    public Drawable applyToBackground(View... targetViews) {
        return applyTo(targetViews);
    }

    public Drawable applySelectorTo(View... targetViews) {
        // Always builds the normal/pressed selector, whatever the enabled/disabled slots hold.
        return buildSelector(targetViews);
    }

    private int dp(float value) {
        // The result is truncated, unlike DensityUtils.dp2px, which rounds.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
    }
}
