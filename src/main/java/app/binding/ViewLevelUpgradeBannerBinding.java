/*
 * Builds typed references for the R.layout.view_level_upgrade_banner layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind. bind reuses the root as flContainer, looks up
 * nine child views by id in a fixed order, and passes all of them to the private constructor. The
 * first id that is not found throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.lantaren.view.MarqueeTextView;

import org.libpag.PAGView;

public final class ViewLevelUpgradeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flWealthContainer;

  @NonNull
  public final ImageView ivBannerBg;

  @NonNull
  public final ImageView ivWealthIcon;

  @NonNull
  public final PAGView pagAllaNia;

  @NonNull
  public final PAGView pagWealthBg;

  @NonNull
  public final RelativeLayout rlNobleContainer;

  @NonNull
  public final MarqueeTextView tvDesc;

  @NonNull
  public final FontTextView tvWealthDesc;

  @NonNull
  public final FontTextView tvWealthName;

  private ViewLevelUpgradeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flWealthContainer,
      @NonNull ImageView ivBannerBg, @NonNull ImageView ivWealthIcon,
      @NonNull PAGView pagAllaNia, @NonNull PAGView pagWealthBg,
      @NonNull RelativeLayout rlNobleContainer, @NonNull MarqueeTextView tvDesc,
      @NonNull FontTextView tvWealthDesc, @NonNull FontTextView tvWealthName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flWealthContainer = flWealthContainer;
    this.ivBannerBg = ivBannerBg;
    this.ivWealthIcon = ivWealthIcon;
    this.pagAllaNia = pagAllaNia;
    this.pagWealthBg = pagWealthBg;
    this.rlNobleContainer = rlNobleContainer;
    this.tvDesc = tvDesc;
    this.tvWealthDesc = tvWealthDesc;
    this.tvWealthName = tvWealthName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLevelUpgradeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLevelUpgradeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; adding it to the parent is a separate step
    // that requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_level_upgrade_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLevelUpgradeBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any view is searched. No id is set for it, so it never appears
      // in the missing-view message.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.fl_wealth_container;
      FrameLayout flWealthContainer = rootView.findViewById(id);
      if (flWealthContainer == null) {
        break missingId;
      }

      id = R.id.iv_banner_bg;
      ImageView ivBannerBg = rootView.findViewById(id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = R.id.iv_wealth_icon;
      ImageView ivWealthIcon = rootView.findViewById(id);
      if (ivWealthIcon == null) {
        break missingId;
      }

      // The lookup id is pag_noble_banner while the field is pagAllaNia. Renaming the id in the
      // layout means changing this line, not the field name.
      id = R.id.pag_noble_banner;
      PAGView pagAllaNia = rootView.findViewById(id);
      if (pagAllaNia == null) {
        break missingId;
      }

      id = R.id.pag_wealth_bg;
      PAGView pagWealthBg = rootView.findViewById(id);
      if (pagWealthBg == null) {
        break missingId;
      }

      id = R.id.rl_noble_container;
      RelativeLayout rlNobleContainer = rootView.findViewById(id);
      if (rlNobleContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MarqueeTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_wealth_desc;
      FontTextView tvWealthDesc = rootView.findViewById(id);
      if (tvWealthDesc == null) {
        break missingId;
      }

      id = R.id.tv_wealth_name;
      FontTextView tvWealthName = rootView.findViewById(id);
      if (tvWealthName == null) {
        break missingId;
      }

      // The argument order must match the constructor. There are three FrameLayouts, two
      // ImageViews, two PAGViews and two FontTextViews, so swapping two of the same type would
      // compile.
      return new ViewLevelUpgradeBannerBinding((FrameLayout) rootView, flContainer, flWealthContainer, ivBannerBg, ivWealthIcon, pagAllaNia, pagWealthBg, rlNobleContainer, tvDesc, tvWealthDesc, tvWealthName);
    }
    // Reached only through a break, and each break follows the assignment of id. For example, a
    // missing tv_desc is reported by its own name, and the two lookups after it are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
