/*
 * Shows a CP value inside a frame as formatted text, a tier icon, or an SVGA animation, choosing
 * among them by comparing the value with a shared, statically loaded threshold array indexed 0 to
 * 4. updateCpNum records the value in lastCpNum and redraws, optionally playing a transition.
 * While a transition runs, the animating flag makes later calls only record the value.
 * isCrossingLimit and getCrossedLimit compare values against thresholds 0 to 3 to report a tier
 * crossing. A throttled click on the container opens a dialog for the last recorded value, and
 * setStyle picks the icon set used by the next redraw.
 */
package com.brarito.guigui.chat.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.brarito.guigui.R;

import app.binding.CpNumViewBinding;
import app.chat2.StaticResourceManager;
import app.dialog3.CpLimitDialog;
import app.gift.DialogQueue;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.FileImageLoader;
import app.util2.NumberFormatUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import com.opensource.svgaplayer.SVGACallback;

import app.activity.ActivityStack;

/**
 * <pre>
 *     desc   : 用于显示CP具有一定价值属性的数值
 * </pre>
 */
public class CpNumView extends FrameLayout implements Consumer<View> {

    /**
     * Inflated once in initView; every other method reaches its child views through it.
     */
    private CpNumViewBinding binding;

    public static final short STYLE_BLACK = 5;//默认样式
    public static final short STYLE_SHALLOW = 6;//浅底样式

    /**
     * Set while a tier transition plays and cleared in its finish callback, or after the 300 ms
     * delay for the lowest tier; while true, updateCpNum skips redrawing.
     */
    private boolean animating;

    /**
     * Static, so every instance shares one threshold array read when the class loads; if that read
     * yields null, isCrossingLimit and getCrossedLimit fetch it again on their next call.
     */
    private static int[] cpLimits = StaticResourceManager.getInstance().getGlobal().getCpLimit();

    /**
     * Indexed by tier 0 to 3, matching thresholds cpLimits[0] to cpLimits[3]; the top tier at
     * cpLimits[4] uses an SVGA file instead of an icon.
     */
    private int[] cpIcons = {
            R.mipmap.ic_cp_limit_black_0,
            R.mipmap.ic_cp_limit_black_1,
            R.mipmap.ic_cp_limit_black_2,
            R.mipmap.ic_cp_limit_black_3
    };

    /**
     * Starts at 0 and is overwritten by every updateCpNum call, including calls that skip drawing
     * during a transition.
     */
    private int lastCpNum;

    public CpNumView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CpNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CpNumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // Inflated with attachToRoot false and then attached explicitly with addView.
        binding = CpNumViewBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        // Clicks on the container are routed through the debounce helper to accept.
        ClickDebounce.throttleClick(binding.container, this);

    }

    /**
     * Any value other than STYLE_SHALLOW selects the black icons. Only the array is replaced; an
     * icon already shown keeps its image until the next updateCpNum draws one.
     */
    public void setStyle(int style) {
        if (style == STYLE_SHALLOW) {
            cpIcons = new int[]{
                    R.mipmap.ic_cp_limit_shallow_0,
                    R.mipmap.ic_cp_limit_shallow_1,
                    R.mipmap.ic_cp_limit_shallow_2,
                    R.mipmap.ic_cp_limit_shallow_3
            };
        } else {
            cpIcons = new int[]{
                    R.mipmap.ic_cp_limit_black_0,
                    R.mipmap.ic_cp_limit_black_1,
                    R.mipmap.ic_cp_limit_black_2,
                    R.mipmap.ic_cp_limit_black_3
            };
        }
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // Acts only for the view with id fl_container; the dialog is built for lastCpNum and
        // handed to the dialog queue rather than shown directly.
        if (id == R.id.fl_container) {
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            // Without a current activity there is nothing to host the dialog, so the click is
            // dropped.
            if (activity == null) return;
            CpLimitDialog cpLimitDialog = new CpLimitDialog(activity);
            cpLimitDialog.updateCpLevel(lastCpNum);
            DialogQueue.getInstance().enqueue(cpLimitDialog);
        }
    }

    /**
     * 判断CP值是否会等级上升
     * true 提升了，false没提升
     */
    public boolean isCrossingLimit(int newVal) {

        // Retried here because the static load may have returned null when the class was
        // initialized.
        if (cpLimits == null) cpLimits = StaticResourceManager.getInstance().getGlobal().getCpLimit();
        if (cpLimits == null) return false;

        // The result is true whenever any of thresholds 0 to 3 lies in the range (lastCpNum,
        // newVal]; cpLimits[4] is not consulted. With thresholds 100, 200, 300, 400, a lastCpNum
        // of 150 and a newVal of 250 give true via cpLimits[1].
        if (lastCpNum < cpLimits[3] && newVal >= cpLimits[3]) {
            return true;
        } else if (lastCpNum < cpLimits[2] && newVal >= cpLimits[2]) {
            return true;
        } else if (lastCpNum < cpLimits[1] && newVal >= cpLimits[1]) {
            return true;
        } else if (lastCpNum < cpLimits[0] && newVal >= cpLimits[0]) {
            return true;
        }
        return false;
    }

    public int getLastCpNum() {
        return lastCpNum;
    }

    public void stopAnimation() {
        if (binding != null) {
            binding.svgaCpNum.stopAnimation();
        }
    }

    public void updateCpNum(int cpNum, boolean animated) {

        // Stored before the animating check so the latest value is kept even when this call draws
        // nothing.
        lastCpNum = cpNum;

        if (animating) return;
        // Hidden up front; the branches that play an SVGA file make it visible again.
        binding.svgaCpNum.setVisibility(View.INVISIBLE);

        // Values below cpLimits[0], and any value while the thresholds are missing, fall to the
        // else branch and are shown as text.
        if (cpLimits != null && cpNum >= cpLimits[0]) {

            binding.ivCpNum.setVisibility(View.VISIBLE);
            binding.tvCpNum.setVisibility(View.INVISIBLE);

            // Branches run from the highest threshold down, so a value picks the highest tier it
            // reaches. With thresholds 100, 200, 300, 400, 500, a value of 350 lands on
            // cpLimits[2] and icon 2.
            if (cpNum >= cpLimits[4]) { //满级显示
                if (animated) {
                    binding.ivCpNum.setVisibility(View.INVISIBLE);
                    animating = true;
                    binding.svgaCpNum.setVisibility(View.VISIBLE);
                    // Plays the reach-top-tier file first; its finish callback then swaps in the
                    // ongoing top-tier file.
                    FileImageLoader.load(binding.svgaCpNum, "cp/cp_limit_04.svga");
                    binding.svgaCpNum.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            animating = false;
                            binding.svgaCpNum.setVisibility(View.VISIBLE);
                            binding.ivCpNum.setVisibility(View.INVISIBLE);
                            FileImageLoader.load(binding.svgaCpNum, "cp/cp_limit_over.svga");
                            binding.svgaCpNum.setLoops(0);
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }
                    });
                } else {
                    // Without animation the ongoing top-tier file is loaded directly and the
                    // transition is skipped.
                    binding.svgaCpNum.setVisibility(View.VISIBLE);
                    binding.ivCpNum.setVisibility(View.INVISIBLE);
                    FileImageLoader.load(binding.svgaCpNum, "cp/cp_limit_over.svga");
                    binding.svgaCpNum.setLoops(0);
                }
            } else if (cpNum >= cpLimits[3]) {
                if (animated) {

                    // Unlike the top tier, the icon stays visible underneath; onFinished hides the
                    // SVGA view and sets icon 3.
                    animating = true;
                    binding.svgaCpNum.setVisibility(View.VISIBLE);
                    FileImageLoader.load(binding.svgaCpNum, "cp/cp_limit_03.svga");
                    binding.svgaCpNum.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            animating = false;
                            binding.svgaCpNum.stopAnimation();
                            binding.svgaCpNum.setVisibility(View.INVISIBLE);
                            binding.ivCpNum.setImageResource(cpIcons[3]);
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }
                    });
                } else {
                    binding.ivCpNum.setImageResource(cpIcons[3]);
                }
            } else if (cpNum >= cpLimits[2]) {
                // Same pattern as the tier above, using file 02 and icon 2.
                if (animated) {

                    animating = true;
                    binding.svgaCpNum.setVisibility(View.VISIBLE);
                    FileImageLoader.load(binding.svgaCpNum, "cp/cp_limit_02.svga");
                    binding.svgaCpNum.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            animating = false;
                            binding.svgaCpNum.stopAnimation();
                            binding.svgaCpNum.setVisibility(View.INVISIBLE);
                            binding.ivCpNum.setImageResource(cpIcons[2]);
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }
                    });
                } else {
                    binding.ivCpNum.setImageResource(cpIcons[2]);
                }
            } else if (cpNum >= cpLimits[1]) {
                // Same pattern again, using file 01 and icon 1.
                if (animated) {

                    animating = true;
                    binding.svgaCpNum.setVisibility(View.VISIBLE);
                    FileImageLoader.load(binding.svgaCpNum, "cp/cp_limit_01.svga");
                    binding.svgaCpNum.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            animating = false;
                            binding.svgaCpNum.stopAnimation();
                            binding.svgaCpNum.setVisibility(View.INVISIBLE);
                            binding.ivCpNum.setImageResource(cpIcons[1]);
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }
                    });
                } else {
                    binding.ivCpNum.setImageResource(cpIcons[1]);
                }
            } else if (cpNum >= cpLimits[0]) {
                if (animated) {
                    // The lowest tier uses view animations instead of SVGA: the text is shown and
                    // played out with the hide animation, and after 300 ms the icon replaces it
                    // with the show animation.
                    animating = true;
                    binding.tvCpNum.setVisibility(View.VISIBLE);
                    binding.tvCpNum.setText(
                            String.format(AppUtils.getStringRes(R.string.cp_num_s), NumberFormatUtils.format(cpNum, 0))
                    );
                    binding.svgaCpNum.setVisibility(View.INVISIBLE);
                    binding.ivCpNum.setVisibility(View.INVISIBLE);

                    Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cp_text_hide);
                    binding.tvCpNum.startAnimation(loadAnimation);

                    // animating stays true for these 300 ms, so updates arriving meanwhile only
                    // set lastCpNum.
                    binding.tvCpNum.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvCpNum.setVisibility(View.INVISIBLE);
                            binding.ivCpNum.setVisibility(View.VISIBLE);

                            Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cp_text_show);
                            binding.ivCpNum.setImageResource(cpIcons[0]);
                            binding.ivCpNum.startAnimation(loadAnimation);

                            animating = false;
                        }
                    }, 300);
                } else {
                    binding.ivCpNum.setImageResource(cpIcons[0]);
                }
            }


        } else {
            // Below the first threshold the number itself is shown through the cp_num_s format
            // string, with the icon hidden.
            binding.ivCpNum.setVisibility(View.INVISIBLE);
            binding.tvCpNum.setVisibility(View.VISIBLE);
            binding.tvCpNum.setText(
                    String.format(AppUtils.getStringRes(R.string.cp_num_s), NumberFormatUtils.format(cpNum, 0))
            );
        }

    }


    // The names the chat screen calls these under.

    public void setCpNum(int cpNum, boolean animated) {
        updateCpNum(cpNum, animated);
    }

    public boolean isLevelChanged(int newVal) {
        return isCrossingLimit(newVal);
    }

    public void release() {
        stopAnimation();
    }

    /**
     * Returns the highest of thresholds 0 to 3 that lies in the range (originalValue, newValue],
     * or 0 when none does or the thresholds are unavailable. With thresholds 10, 20, 30, 40, going
     * from 15 to 35 returns 30.
     */
    public static int getCrossedLimit(int originalValue, int newValue) {
        if (cpLimits == null) cpLimits = StaticResourceManager.getInstance().getGlobal().getCpLimit();
        if (cpLimits == null) return 0;

        if (originalValue < cpLimits[3] && newValue >= cpLimits[3]) {
            return cpLimits[3];
        } else if (originalValue < cpLimits[2] && newValue >= cpLimits[2]) {
            return cpLimits[2];
        } else if (originalValue < cpLimits[1] && newValue >= cpLimits[1]) {
            return cpLimits[1];
        } else if (originalValue < cpLimits[0] && newValue >= cpLimits[0]) {
            return cpLimits[0];
        }
        return 0;
    }

}
