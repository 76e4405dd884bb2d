/*
 * Binds the daily-signature item layout, holding ten required child views plus one optional day
 * view. inflate creates the view tree and hands it to bind. bind looks up each required view by id
 * in declaration order and stops at the first one absent, turning its id into the exception
 * message. Only when every required lookup succeeds does the constructor run. The constructor then
 * does one further unchecked lookup for the day view against the same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * A view binding class for the layout resource {@code item_daily_signature}.
 */
public final class DailySignatureBinding implements ViewBinding {
  /**
   * Root of the tree, a RelativeLayout. bind casts the given view to this type, so a layout with
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final ImageView picView;

  @NonNull
  public final ImageView lightEfficiencyView;

  @NonNull
  public final ImageView noDayView;

  @NonNull
  public final RelativeLayout maskLayout;

  @NonNull
  public final ImageView signatureBg;

  @NonNull
  public final SVGAImageView animationView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView prescriptionText;

  @NonNull
  public final FontTextView signText;

  /** The day badge (iv_day), looked up by id. */
  public final ImageView dayView;

  private DailySignatureBinding(@NonNull RelativeLayout root, @NonNull FontTextView nameText,
      @NonNull ImageView picView, @NonNull ImageView lightEfficiencyView,
      @NonNull ImageView noDayView, @NonNull RelativeLayout maskLayout,
      @NonNull ImageView signatureBg, @NonNull SVGAImageView animationView,
      @NonNull TextView countText, @NonNull TextView prescriptionText,
      @NonNull FontTextView signText) {
    this.root = root;
    this.nameText = nameText;
    this.picView = picView;
    this.lightEfficiencyView = lightEfficiencyView;
    this.noDayView = noDayView;
    this.maskLayout = maskLayout;
    this.signatureBg = signatureBg;
    this.animationView = animationView;
    this.countText = countText;
    this.prescriptionText = prescriptionText;
    this.signText = signText;
    // This lookup happens after bind's checks and is not guarded, so the field is null whenever
    // the layout has no iv_day view. Callers must test it before use, unlike the other fields.
    this.dayView = root.findViewById(R.id.iv_day);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DailySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to addView, so
    // attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.item_daily_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailySignatureBinding bind(@NonNull View rootView) {
        int id;
        // Each step first records the id it is about to look up. A break out of this labeled block
        // therefore leaves the id variable naming the first required view that is absent. For
        // example, with iv_goods_pic missing, the error names iv_goods_pic, and later ids such as
        // tv_sign_mending are never checked.
        missingId: {
            id = R.id.iv_goods_name;
            FontTextView nameText = rootView.findViewById(R.id.iv_goods_name);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.iv_goods_pic;
            ImageView picView = rootView.findViewById(R.id.iv_goods_pic);
            if (picView == null) {
                break missingId;
            }

            id = R.id.iv_light_efficiency;
            ImageView lightEfficiencyView = rootView.findViewById(R.id.iv_light_efficiency);
            if (lightEfficiencyView == null) {
                break missingId;
            }

            id = R.id.iv_no_day;
            ImageView noDayView = rootView.findViewById(R.id.iv_no_day);
            if (noDayView == null) {
                break missingId;
            }

            id = R.id.rl_icon_mask;
            RelativeLayout maskLayout = rootView.findViewById(R.id.rl_icon_mask);
            if (maskLayout == null) {
                break missingId;
            }

            id = R.id.signature_bg_day7;
            ImageView signatureBg = rootView.findViewById(R.id.signature_bg_day7);
            if (signatureBg == null) {
                break missingId;
            }

            id = R.id.siv_animation;
            // The inferred generic type casts whatever view carries this id. A view of another
            // class throws ClassCastException here rather than taking the missing-id path.
            SVGAImageView animationView = rootView.findViewById(R.id.siv_animation);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.tv_goods_count;
            TextView countText = rootView.findViewById(R.id.tv_goods_count);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_goods_prescription;
            TextView prescriptionText = rootView.findViewById(R.id.tv_goods_prescription);
            if (prescriptionText == null) {
                break missingId;
            }

            id = R.id.tv_sign_mending;
            FontTextView signText = rootView.findViewById(R.id.tv_sign_mending);
            if (signText == null) {
                break missingId;
            }

            // This point is reached only after all ten lookups return non-null views, so every
            // @NonNull field is filled.
            return new DailySignatureBinding((RelativeLayout) rootView, nameText, picView, lightEfficiencyView, noDayView, maskLayout, signatureBg, animationView, countText, prescriptionText, signText);
        }
        // Converts the recorded id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
