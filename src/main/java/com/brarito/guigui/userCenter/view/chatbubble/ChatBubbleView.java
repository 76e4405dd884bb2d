/*
 * Renders one chat message as a styled bubble with optional corner decorations. The layout holds a
 * text view and four corner animation views, and XML attributes set the bubble type, text size and
 * maximum width. setData chooses the path: a message with no usable goods bubble gets a fixed
 * background for its type, while one whose goods item has an animation resource gets a nine-patch
 * background and text colour, loaded off the calling path through BubbleCache. Corner files are
 * then resolved from the resource directory. setText fills the text either with coloured @-mention
 * ranges or with HTML links, then posts a pass that sizes the text view by its line count.
 */
package com.brarito.guigui.userCenter.view.chatbubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.lantaren.bean.AtUser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gift.BubbleCache;
import app.gift.GoodsCache;

import app.binding.ViewRoomChatMessageBinding;

import chat.BubbleMessage;

import java.io.File;

import net.ApiCallback;

import app.util2.AppUtils;
import app.util2.Router;
import app.util2.ObservableHelper;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.util2.FileUtils;

public class ChatBubbleView extends FrameLayout {
    /**
     * Bubble types read from the cbv_b_bubbleType attribute and stored in the int field
     * bubbleType. TYPE_DEFAULT (0) also applies when the view is built without attributes.
     */
    private static final short TYPE_SELF = 1;
    private static final short TYPE_OTHER = 2;
    private static final short TYPE_DEFAULT = 0;

    private ViewRoomChatMessageBinding binding;
    /**
     * Drives both how setText renders content (mention spans for 0, HTML for others) and which
     * fixed background and single-line height apply.
     */
    private int bubbleType;
    /**
     * Colour used for @-mention spans in default-type text. setData resets it on every call, and
     * only a successful bubble load with a non-zero colour overrides it.
     */
    private int textColor = AppUtils.getColorValue(R.color.c_room_text);
    /**
     * Saved by setData so the async result, which is keyed by the message's flag, can be looked up
     * in onSuccess. If setData runs again before the load ends, the lookup uses the newer flag,
     * and a mismatch makes onSuccess return without drawing.
     */
    private int bubbleFlag;

    public ChatBubbleView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public ChatBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChatBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context ctx, @Nullable AttributeSet attrs) {
        // Attaches the inflated layout directly to this FrameLayout, so the binding's views are
        // this view's children.
        binding = ViewRoomChatMessageBinding.inflate(LayoutInflater.from(ctx), this, true);
        // Attributes are read only when inflated from XML. The one-argument constructor keeps type
        // 0 and the layout's own text size and width.
        if (attrs != null) {
            TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.E);
            bubbleType = typedArray.getInt(R.styleable.E_cbv_b_bubbleType, TYPE_DEFAULT);
            // The default is 13dp already converted to pixels. It is applied with COMPLEX_UNIT_PX
            // below so it is not scaled a second time.
            float textSize = typedArray.getDimension(R.styleable.E_cbv_c_textSize, DensityUtils.dp2px(13.0F));
            float maxWidth = typedArray.getDimension(R.styleable.E_cbv_a_maxWidth, 0);
            // A maximum width of 0 (the default) leaves the layout's own limit untouched.
            if (maxWidth > 0) {
                binding.tvContent.setMaxWidth((int) maxWidth);
            }
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Returns the TypedArray to the system; nothing may read it after this line.
            typedArray.recycle();
        }
    }

    /**
     * Replaces the text view's content. Default-type bubbles treat the content as plain text with
     * mention highlights, and the other types parse it as HTML when it looks like markup. Either
     * way the height and gravity are fixed up after layout.
     */
    private void setText(BubbleMessage message) {
        if (bubbleType == TYPE_DEFAULT) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            builder.append(message.getContent());
            if (message.getAtUserList() != null) {
                for (AtUser atUser : message.getAtUserList()) {
                    // Mention ranges are clamped to the content. For content length 10 and a
                    // mention at position 8 with length 5, start is 8 and end is min(13, 10) = 10.
                    // A position of -3 becomes start 0.
                    int start = Math.min(atUser.position, message.getContent().length());
                    if (start < 0) start = 0;

                    int end = Math.min((atUser.position + atUser.length), message.getContent().length());
                    if (end < 0) end = 0;

                    // Ranges that clamp to empty or inverted (for example a position beyond the
                    // content) are skipped rather than passed to setSpan.
                    if (start >= end) continue;
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                    builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            binding.tvContent.setText(builder);
        } else {
            if (TextUtils.isEmpty(message.getContent())) {
                binding.tvContent.setText("");
            } else {
                // Content is treated as HTML only when it has both '<' and '>'. Anything else is
                // shown verbatim, with no link handling.
                if (message.getContent().contains("<") && message.getContent().contains(">")) {
                    Spanned spanned = Html.fromHtml(message.getContent());
                    // Link spans are captured before clearSpans, because clearSpans drops every
                    // span copied from the parsed HTML, including bold and colour. Only the link
                    // ranges come back, as ClickableSpans.
                    URLSpan[] spans = spanned.getSpans(0, spanned.length(), URLSpan.class);
                    SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
                    builder.clearSpans();
                    for (final URLSpan span : spans) {
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Each span captures its own URLSpan, so a tap routes the URL of
                                // the range that was touched.
                                Router.handleUrl(getContext(), span.getURL());
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(AppUtils.getColorValue(R.color.c_0091ff));
                                ds.setUnderlineText(true);
                            }
                        };
                        // Offsets come from the parsed text; the builder holds identical
                        // characters, so the same positions apply.
                        builder.setSpan(clickableSpan, spanned.getSpanStart(span), spanned.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Without LinkMovementMethod the TextView would not deliver taps to the
                    // ClickableSpans.
                    binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.tvContent.setText(builder);
                } else {
                    binding.tvContent.setText(message.getContent());
                }
            }
        }
        // Adjust height and gravity once the text has been laid out
        binding.tvContent.post(new Runnable() {
            @Override
            public void run() {
                if (binding == null) return;
                int lineCount = binding.tvContent.getLineCount();
                ViewGroup.LayoutParams contentTvLp = binding.tvContent.getLayoutParams();
                if (lineCount == 1) {
                    binding.tvContent.setGravity(Gravity.CENTER);
                    // Single-line text larger than 48 px keeps wrap_content; smaller text gets a
                    // fixed height of 40dp for self/other bubbles or 32dp otherwise. For example,
                    // 13dp at a density of 3 is 39 px, so it gets the fixed height.
                    if (binding.tvContent.getTextSize() > 48) {
                        contentTvLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else if (bubbleType == TYPE_SELF || bubbleType == TYPE_OTHER) {
                        contentTvLp.height = DensityUtils.dp2px(40.0F);
                    } else
                        contentTvLp.height = DensityUtils.dp2px(32.0F);
                } else {
                    // Multi-line text aligns to the start and grows with its content.
                    binding.tvContent.setGravity(Gravity.START);
                    contentTvLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                binding.tvContent.setLayoutParams(contentTvLp);
            }
        });
    }

    /**
     * Appends after whatever setText last placed. A later setText, including the one run from the
     * async onSuccess or onError of setData, replaces the appended text.
     */
    public void appendText(SpannableStringBuilder builder) {
        binding.tvContent.append(builder);
    }

    /**
     * Sets the static background and text colour for the current bubbleType. It then hides and
     * empties all four corner views so decorations from a previously bound message do not remain
     * on a reused view.
     */
    public void applyBubbleStyle() {
        if (bubbleType == TYPE_SELF) {
            binding.tvContent.setBackgroundResource(R.drawable.bg_chat_self_bubble);
            binding.tvContent.setTextColor(AppUtils.getColorValue(R.color.c_242323));
        } else if (bubbleType == TYPE_OTHER) {
            binding.tvContent.setBackgroundResource(R.drawable.bg_chat_other_bubble);
            binding.tvContent.setTextColor(AppUtils.getColorValue(R.color.c_242323));
        } else {
            binding.tvContent.setBackgroundResource(R.drawable.bg_room_chat_default);
            binding.tvContent.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
        }
        binding.animViewLeftTop.setVisibility(INVISIBLE);
        binding.animViewLeftTop.removeAllViews();
        binding.animViewLeftBottom.setVisibility(INVISIBLE);
        binding.animViewLeftBottom.removeAllViews();
        binding.animViewRightBottom.setVisibility(INVISIBLE);
        binding.animViewRightBottom.removeAllViews();
        binding.animViewRightTop.setVisibility(INVISIBLE);
        binding.animViewRightTop.removeAllViews();
    }


    /**
     * Binds a message. Bubble id 0, an unknown goods item or an item without an animation resource
     * all take the static style. Otherwise the background and colour load asynchronously while the
     * corner decorations are resolved synchronously from files.
     */
    public void setData(final BubbleMessage message) {
        bubbleFlag = message.getBubbleFlag();
        int bubbleId = message.getChatBubbleId();
        // Resetting here keeps a previous bubble's colour from tinting mentions of a message whose
        // bubble fails to load.
        textColor = AppUtils.getColorValue(R.color.c_room_text);
        if (bubbleId == 0) {
            setText(message);
            applyBubbleStyle();
        } else {
            GoodsItemBean item = GoodsCache.getInstance().getType6Goods(bubbleId);
            if (item == null || TextUtils.isEmpty(item.getGoodsResourceAnimation())) {
                setText(message);
                applyBubbleStyle();
            } else {
                // All four corners are made visible first; each is hidden again below if none of
                // its files exists.
                binding.animViewLeftBottom.setVisibility(VISIBLE);
                binding.animViewLeftTop.setVisibility(VISIBLE);
                binding.animViewRightBottom.setVisibility(VISIBLE);
                binding.animViewRightTop.setVisibility(VISIBLE);
                // The lambda passed as the second argument produces the cache entry and emits it;
                // the ApiCallback receives it and applies the background, colour and text.
                ObservableHelper.subscribeAsync(new ApiCallback<SparseArray<BubbleCache.CacheEntry>>() {
                    @Override
                    public void onSuccess(SparseArray<BubbleCache.CacheEntry> result) {
                        BubbleCache.CacheEntry entry = result.get(bubbleFlag);
                        if (entry == null) return;
                        // A null bitmap means the background file could not be decoded. The entry
                        // is dropped from the cache so the next bind retries the decode, and the
                        // message falls back to the default style.
                        if (entry.bitmap == null) {
                            BubbleCache.getInstance().removeCachedEntry(bubbleId);
                            onError(null);
                            return;
                        }
                        BubbleCache.getInstance().putCachedEntry(bubbleId, entry);
                        Bitmap bitmap = entry.bitmap;
                        // The nine-patch chunk is taken from the bitmap itself. An empty Rect
                        // gives the drawable no extra padding.
                        NinePatchDrawable drawable = new NinePatchDrawable(getContext().getResources(), bitmap, ImageLoader2.getNinePatchChunk(bitmap), new Rect(), null);
                        binding.tvContent.setBackground(drawable);
                        // A colour value of 0 is treated as unset and shown as white, and
                        // textColor keeps the default. Only non-zero colours also recolour the
                        // mention spans.
                        if (entry.value == 0) {
                            binding.tvContent.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                        } else {
                            binding.tvContent.setTextColor(entry.value);
                            textColor = entry.value;
                        }
                        // setText runs after textColor is updated so default-type mention spans
                        // use the bubble's colour.
                        setText(message);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The fallback shows the text on the default background in white; the
                        // corner views are left as they were set.
                        setText(message);
                        binding.tvContent.setBackgroundResource(R.drawable.bg_room_chat_default);
                        binding.tvContent.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                    }
                }, emitter -> {
                    // Load the bubble background and its text color, reusing the cache when possible
                    BubbleCache.CacheEntry entry = BubbleCache.getInstance().getCachedEntry(bubbleId);
                    // The background is decoded only on a cache miss or when a cached entry lacks
                    // a bitmap. A failed decode is still cached here and removed again in
                    // onSuccess.
                    if (entry == null || entry.bitmap == null) {
                        File dst = new File(FileUtils.getResourceDir(),
                                BubbleCache.getInstance().getMesBgPath(item.getGoodsResourceAnimation()));
                        Bitmap bitmap = BitmapFactory.decodeFile(dst.getPath());
                        entry = new BubbleCache.CacheEntry();
                        entry.bitmap = bitmap;
                        String color = BubbleCache.getInstance().readColorText(item.getGoodsResourceAnimation());

                        if (TextUtils.isEmpty(color)) {
                            entry.value = AppUtils.getColorValue(R.color.c_ffffff);
                        } else {
                            // Color.parseColor throws IllegalArgumentException for malformed text,
                            // which falls back to white just like a missing colour.
                            try {
                                entry.value = Color.parseColor(color);
                            } catch (Exception e) {
                                entry.value = AppUtils.getColorValue(R.color.c_ffffff);
                            }
                        }
                        BubbleCache.getInstance().putCachedEntry(bubbleId, entry);
                    }

                    SparseArray<BubbleCache.CacheEntry> array = new SparseArray<>();
                    // The single entry is keyed by the message's bubble flag, which is the key
                    // onSuccess reads back through the bubbleFlag field.
                    array.put(message.getBubbleFlag(), entry);
                    emitter.onNext(array);
                });


                // Each corner prefers a PNG, then a JSON animation, then a PAG animation, and is
                // hidden if none of the three files exists.
                File dest = new File(FileUtils.getResourceDir(),
                        BubbleCache.getInstance().getLeftTopPngPath(item.getGoodsResourceAnimation()));
                if (dest.exists()) {
                    binding.animViewLeftTop.showPng(dest);
                } else {
                    dest = new File(FileUtils.getResourceDir(),
                            BubbleCache.getInstance().getLeftTopJsonPath(item.getGoodsResourceAnimation()));
                    if (dest.exists()) {
                        binding.animViewLeftTop.playJson(dest, 0);
                    } else {
                        dest = new File(FileUtils.getResourceDir(),
                                BubbleCache.getInstance().getLeftTopPagPath(item.getGoodsResourceAnimation()));
                        if (dest.exists()) {
                            binding.animViewLeftTop.playPag(dest, 0);
                        } else {
                            binding.animViewLeftTop.setVisibility(INVISIBLE);
                        }
                    }
                }

                // The left-bottom corner follows the same PNG, JSON, PAG fallback.
                dest = new File(FileUtils.getResourceDir(),
                        BubbleCache.getInstance().getLeftBottomPngPath(item.getGoodsResourceAnimation()));
                if (dest.exists()) {
                    binding.animViewLeftBottom.showPng(dest);
                } else {
                    dest = new File(FileUtils.getResourceDir(),
                            BubbleCache.getInstance().getLeftBottomJsonPath(item.getGoodsResourceAnimation()));
                    if (dest.exists()) {
                        binding.animViewLeftBottom.playJson(dest, 0);
                    } else {
                        dest = new File(FileUtils.getResourceDir(),
                                BubbleCache.getInstance().getLeftBottomPagPath(item.getGoodsResourceAnimation()));
                        if (dest.exists()) {
                            binding.animViewLeftBottom.playPag(dest, 0);
                        } else {
                            binding.animViewLeftBottom.setVisibility(INVISIBLE);
                        }
                    }
                }

                // The right-top corner follows the same fallback order.
                dest = new File(FileUtils.getResourceDir(),
                        BubbleCache.getInstance().getRightTopPngPath(item.getGoodsResourceAnimation()));
                if (dest.exists()) {
                    binding.animViewRightTop.showPng(dest);
                } else {
                    dest = new File(FileUtils.getResourceDir(),
                            BubbleCache.getInstance().getRightTopJsonPath(item.getGoodsResourceAnimation()));
                    if (dest.exists()) {
                        binding.animViewRightTop.playJson(dest, 0);
                    } else {
                        dest = new File(FileUtils.getResourceDir(),
                                BubbleCache.getInstance().getRightTopPagPath(item.getGoodsResourceAnimation()));
                        if (dest.exists()) {
                            binding.animViewRightTop.playPag(dest, 0);
                        } else {
                            binding.animViewRightTop.setVisibility(INVISIBLE);
                        }
                    }
                }

                // The right-bottom corner follows the same fallback order, and is hidden when no
                // file is present.
                dest = new File(FileUtils.getResourceDir(),
                        BubbleCache.getInstance().getRightBottomPngPath(item.getGoodsResourceAnimation()));
                if (dest.exists()) {
                    binding.animViewRightBottom.showPng(dest);
                } else {
                    dest = new File(FileUtils.getResourceDir(),
                            BubbleCache.getInstance().getRightBottomJsonPath(item.getGoodsResourceAnimation()));
                    if (dest.exists()) {
                        binding.animViewRightBottom.playJson(dest, 0);
                    } else {
                        dest = new File(FileUtils.getResourceDir(),
                                BubbleCache.getInstance().getRightBottomPagPath(item.getGoodsResourceAnimation()));
                        if (dest.exists()) {
                            binding.animViewRightBottom.playPag(dest, 0);
                        } else {
                            binding.animViewRightBottom.setVisibility(INVISIBLE);
                        }
                    }
                }
            }
        }
    }
}
