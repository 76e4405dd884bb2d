/*
 * Binds the view_room_level_anim layout, a FrameLayout root holding two PAGView animations, oval
 * and plain images, nested layouts and FontTextViews, into one holder. inflate creates the tree,
 * and bind resolves fourteen children by id one after another, stopping at the first that is
 * missing and reporting it by resource name. The root is exposed twice, as the private rootView
 * returned by getRoot and as the public rootFrame field; both refer to the same object. Callers
 * use the fields directly, so any id change in the layout has to be matched by the lookups in
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;

import org.libpag.PAGView;

public final class RoomLevelAnimBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; it comes from a cast, not from a findViewById lookup.
   */
  @androidx.annotation.NonNull
  public final FrameLayout rootFrame;

  @androidx.annotation.NonNull
  public final FrameLayout upgradeLayout;

  @androidx.annotation.NonNull
  public final ImageView protectedNameplateIcon;

  @androidx.annotation.NonNull
  public final OvalImageView protectedPicView;

  @androidx.annotation.NonNull
  public final ImageView wealthCharmIcon;

  @androidx.annotation.NonNull
  public final OvalImageView wealthCharmUpgradePic;

  @androidx.annotation.NonNull
  public final LinearLayout wealthCharmUpgradeLayout;

  @androidx.annotation.NonNull
  public final PAGView protectedNameplateAnim;

  @androidx.annotation.NonNull
  public final PAGView roomLevelAnim;

  @androidx.annotation.NonNull
  public final RelativeLayout nobleProtectedLayout;

  @androidx.annotation.NonNull
  public final FontTextView protectedDescText;

  @androidx.annotation.NonNull
  public final FontTextView protectedNameText;

  @androidx.annotation.NonNull
  public final FontTextView upgradeDescText;

  @androidx.annotation.NonNull
  public final FontTextView wealthCharmDescText;

  @androidx.annotation.NonNull
  public final FontTextView wealthCharmUpgradeNameText;

  /**
   * Private, so bind is the only way in. Argument order must match the call in bind. Swapping two
   * same-typed arguments, such as the PAGViews or the FontTextViews, would still compile but wire
   * fields to the wrong views.
   */
  private RoomLevelAnimBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull FrameLayout rootFrame, @androidx.annotation.NonNull FrameLayout upgradeLayout,
      @androidx.annotation.NonNull ImageView protectedNameplateIcon, @androidx.annotation.NonNull OvalImageView protectedPicView,
      @androidx.annotation.NonNull ImageView wealthCharmIcon, @androidx.annotation.NonNull OvalImageView wealthCharmUpgradePic,
      @androidx.annotation.NonNull LinearLayout wealthCharmUpgradeLayout, @androidx.annotation.NonNull PAGView protectedNameplateAnim,
      @androidx.annotation.NonNull PAGView roomLevelAnim, @androidx.annotation.NonNull RelativeLayout nobleProtectedLayout,
      @androidx.annotation.NonNull FontTextView protectedDescText, @androidx.annotation.NonNull FontTextView protectedNameText,
      @androidx.annotation.NonNull FontTextView upgradeDescText, @androidx.annotation.NonNull FontTextView wealthCharmDescText,
      @androidx.annotation.NonNull FontTextView wealthCharmUpgradeNameText) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.upgradeLayout = upgradeLayout;
    this.protectedNameplateIcon = protectedNameplateIcon;
    this.protectedPicView = protectedPicView;
    this.wealthCharmIcon = wealthCharmIcon;
    this.wealthCharmUpgradePic = wealthCharmUpgradePic;
    this.wealthCharmUpgradeLayout = wealthCharmUpgradeLayout;
    this.protectedNameplateAnim = protectedNameplateAnim;
    this.roomLevelAnim = roomLevelAnim;
    this.nobleProtectedLayout = nobleProtectedLayout;
    this.protectedDescText = protectedDescText;
    this.protectedNameText = protectedNameText;
    this.upgradeDescText = upgradeDescText;
    this.wealthCharmDescText = wealthCharmDescText;
    this.wealthCharmUpgradeNameText = wealthCharmUpgradeNameText;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RoomLevelAnimBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RoomLevelAnimBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_room_level_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RoomLevelAnimBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by cast before any id is recorded, so a root that is not a FrameLayout throws
      // ClassCastException here and never reaches the missing-id message.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.fl_upgrade;
      // Lookups run in this fixed order and stop at the first null. For example, if
      // tv_protected_name is absent, the first ten lookups succeed, id is left at
      // tv_protected_name, and the three lookups after it are never tried.
      FrameLayout upgradeLayout = rootView.findViewById(R.id.fl_upgrade);
      if (upgradeLayout == null) {
        break missingId;
      }

      id = R.id.iv_protected_nameplate;
      ImageView protectedNameplateIcon = rootView.findViewById(R.id.iv_protected_nameplate);
      if (protectedNameplateIcon == null) {
        break missingId;
      }

      id = R.id.iv_protected_pic;
      // The declared type is OvalImageView, so the view at this id must be that class or a
      // subclass, or the assignment's cast throws.
      OvalImageView protectedPicView = rootView.findViewById(R.id.iv_protected_pic);
      if (protectedPicView == null) {
        break missingId;
      }

      id = R.id.iv_wealth_charm_icon;
      ImageView wealthCharmIcon = rootView.findViewById(R.id.iv_wealth_charm_icon);
      if (wealthCharmIcon == null) {
        break missingId;
      }

      id = R.id.iv_wealth_charm_upgrade_pic;
      OvalImageView wealthCharmUpgradePic = rootView.findViewById(R.id.iv_wealth_charm_upgrade_pic);
      if (wealthCharmUpgradePic == null) {
        break missingId;
      }

      id = R.id.ll_wealth_charm_upgrade;
      LinearLayout wealthCharmUpgradeLayout = rootView.findViewById(R.id.ll_wealth_charm_upgrade);
      if (wealthCharmUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.pag_protected_nameplate;
      // The two PAGView fields come from distinct ids, pag_protected_nameplate here and pag_view
      // next, so the two animations are reached separately.
      PAGView protectedNameplateAnim = rootView.findViewById(R.id.pag_protected_nameplate);
      if (protectedNameplateAnim == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView roomLevelAnim = rootView.findViewById(R.id.pag_view);
      if (roomLevelAnim == null) {
        break missingId;
      }

      id = R.id.rl_noble_protected;
      RelativeLayout nobleProtectedLayout = rootView.findViewById(R.id.rl_noble_protected);
      if (nobleProtectedLayout == null) {
        break missingId;
      }

      id = R.id.tv_protected_desc;
      FontTextView protectedDescText = rootView.findViewById(R.id.tv_protected_desc);
      if (protectedDescText == null) {
        break missingId;
      }

      id = R.id.tv_protected_name;
      FontTextView protectedNameText = rootView.findViewById(R.id.tv_protected_name);
      if (protectedNameText == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_desc;
      FontTextView upgradeDescText = rootView.findViewById(R.id.tv_upgrade_desc);
      if (upgradeDescText == null) {
        break missingId;
      }

      id = R.id.tv_wealth_charm_desc;
      FontTextView wealthCharmDescText = rootView.findViewById(R.id.tv_wealth_charm_desc);
      if (wealthCharmDescText == null) {
        break missingId;
      }

      id = R.id.tv_wealth_charm_upgrade_name;
      FontTextView wealthCharmUpgradeNameText = rootView.findViewById(R.id.tv_wealth_charm_upgrade_name);
      if (wealthCharmUpgradeNameText == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside rootFrame, so getRoot and rootFrame
      // return one instance.
      return new RoomLevelAnimBinding((FrameLayout) rootView, rootFrame, upgradeLayout,
          protectedNameplateIcon, protectedPicView, wealthCharmIcon, wealthCharmUpgradePic,
          wealthCharmUpgradeLayout, protectedNameplateAnim, roomLevelAnim, nobleProtectedLayout,
          protectedDescText, protectedNameText, upgradeDescText, wealthCharmDescText,
          wealthCharmUpgradeNameText);
    }
    // Reached only through a break, when id holds the last id tried. getResourceName turns it into
    // the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
