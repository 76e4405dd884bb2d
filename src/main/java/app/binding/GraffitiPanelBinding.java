/*
 * Binds the view_graffiti_panel layout, a RelativeLayout root holding a draw view, a ViewPager,
 * several icons, a notice check box and balance and description texts. inflate builds the tree and
 * hands it to bind, which fetches each child by id in a fixed order and stops at the first absent
 * one, throwing a NullPointerException that names its resource. Several fields share one view.
 * graffitiLayout is the root itself, and dots and myBalanceLayout repeat drawView and
 * balanceLayout, so a change made through either name reaches the same widget.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.lantaren.view.graffiti.GraffitiDrawView;

/**
 * The private constructor leaves bind as the only way to obtain an instance, so every instance has
 * passed the id checks.
 */
public final class GraffitiPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox noticeCheckBox;

  @NonNull
  public final GraffitiDrawView drawView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final ImageView noticeDescIcon;

  @NonNull
  public final ImageView revokeIcon;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final LinearLayout balanceLayout;

  /**
   * This is the same object that getRoot returns, not a separate child. bind takes it from the
   * root rather than looking it up by id.
   */
  @NonNull
  public final RelativeLayout graffitiLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final FontTextView sendText;

  @NonNull
  public final ViewPager viewPager;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final GraffitiDrawView dots;
  public final LinearLayout myBalanceLayout;

  /**
   * Only bind calls this, and only after each looked-up child has passed its null check.
   */
  private GraffitiPanelBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox noticeCheckBox,
      @NonNull GraffitiDrawView drawView, @NonNull ImageView closeIcon,
      @NonNull ImageView deleteIcon, @NonNull ImageView noDataIcon,
      @NonNull ImageView noticeDescIcon, @NonNull ImageView revokeIcon,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout pointLayout,
      @NonNull LinearLayout balanceLayout, @NonNull RelativeLayout graffitiLayout,
      @NonNull TextView balanceText, @NonNull TextView descText, @NonNull FontTextView sendText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.noticeCheckBox = noticeCheckBox;
    this.drawView = drawView;
    this.closeIcon = closeIcon;
    this.deleteIcon = deleteIcon;
    this.noDataIcon = noDataIcon;
    this.noticeDescIcon = noticeDescIcon;
    this.revokeIcon = revokeIcon;
    this.containerLayout = containerLayout;
    this.pointLayout = pointLayout;
    this.balanceLayout = balanceLayout;
    this.graffitiLayout = graffitiLayout;
    this.balanceText = balanceText;
    this.descText = descText;
    this.sendText = sendText;
    this.viewPager = viewPager;
    // These two fields carry no @NonNull annotation, but they copy arguments that bind has already
    // checked, so they are non-null once construction ends.
    this.dots = drawView;
    this.myBalanceLayout = balanceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraffitiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraffitiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout_ attributes be read
    // for that parent. The root is then added explicitly only when asked. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_graffiti_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraffitiPanelBinding bind(@NonNull View rootView) {
    // When a required child view is missing, id holds its resource id.
    int id;
    // Lookups run in the order the fields are declared, and only the first missing id reached is
    // reported. For example, if both iv_graffiti_del and tv_balance are absent, the exception
    // names iv_graffiti_del, and tv_balance is never searched.
    missingId: {
      id = R.id.cb_graffiti_notice;
      CheckBox noticeCheckBox = (CheckBox) rootView.findViewById(id);
      if (noticeCheckBox == null) {
        break missingId;
      }

      id = R.id.graffiti_draw_view;
      GraffitiDrawView drawView = (GraffitiDrawView) rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_close;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_del;
      ImageView deleteIcon = (ImageView) rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_no_data;
      ImageView noDataIcon = (ImageView) rootView.findViewById(id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_notice_desc;
      ImageView noticeDescIcon = (ImageView) rootView.findViewById(id);
      if (noticeDescIcon == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_revoke;
      ImageView revokeIcon = (ImageView) rootView.findViewById(id);
      if (revokeIcon == null) {
        break missingId;
      }

      id = R.id.ll_graffiti_container;
      LinearLayout containerLayout = (LinearLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ll_graffiti_point;
      LinearLayout pointLayout = (LinearLayout) rootView.findViewById(id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_balance;
      LinearLayout balanceLayout = (LinearLayout) rootView.findViewById(id);
      if (balanceLayout == null) {
        break missingId;
      }

      // The panel root fills this slot without a lookup, so it needs no missing-id check. A root
      // that is not a RelativeLayout fails this cast with ClassCastException after the ten lookups
      // above succeeded.
      RelativeLayout graffitiLayout = (RelativeLayout) rootView;

      id = R.id.tv_balance;
      TextView balanceText = (TextView) rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_graffiti_desc;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_graffiti_send;
      FontTextView sendText = (FontTextView) rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.view_pager_graffiti;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as graffitiLayout.
      return new GraffitiPanelBinding((RelativeLayout) rootView, noticeCheckBox, drawView,
          closeIcon, deleteIcon, noDataIcon, noticeDescIcon, revokeIcon, containerLayout,
          pointLayout, balanceLayout, graffitiLayout, balanceText, descText, sendText, viewPager);
    }
    // getResourceName returns the package-qualified name of the id in the form package:type/entry,
    // so the message shows which id in the layout is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
