/*
 * Inflates the activity_setting layout and binds twenty-one child views to final fields beside the
 * LinearLayout root. These are twelve row layouts, a switch, a toolbar and seven text views. Both
 * inflate overloads hand the new view to bind, which looks the IDs up in a fixed order. bind stops
 * at the first absent one with a NullPointerException naming it. A returned binding therefore
 * holds every view, and callers use the fields without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;

public final class SettingBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the very view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountNumberAndSecurityLayout;

  @NonNull
  public final LinearLayout bindPhoneLayout;

  @NonNull
  public final LinearLayout blackListLayout;

  @NonNull
  public final LinearLayout changeAccountLayout;

  @NonNull
  public final LinearLayout childPayAgreeLayout;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final LinearLayout healthyModelLayout;

  @NonNull
  public final LinearLayout notifySettingLayout;

  @NonNull
  public final LinearLayout privateSettingLayout;

  @NonNull
  public final LinearLayout safeGuideLayout;

  @NonNull
  public final LinearLayout userAgreeLayout;

  @NonNull
  public final LinearLayout versionLayout;

  /**
   * Looked up under R.id.switch_gift_and_effects; the view with that ID must be an RMSwitch or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RMSwitch giftAndEffectsSwitch;

  /**
   * Filled from R.id.toolbar, the same ID EditDescBinding2 uses, but each binding searches only
   * under its own root, so the shared ID does not mix the two screens.
   */
  @NonNull
  public final BaseToolBar toolBar;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final TextView healthModelText;

  @NonNull
  public final TextView loginOutText;

  @NonNull
  public final TextView phoneBindStateText;

  @NonNull
  public final TextView redPointUpgradeText;

  @NonNull
  public final TextView upgradeDescText;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so instances come only from bind, after each of the twenty-one views has been found
   * non-null.
   */
  private SettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountNumberAndSecurityLayout,
      @NonNull LinearLayout bindPhoneLayout, @NonNull LinearLayout blackListLayout,
      @NonNull LinearLayout changeAccountLayout, @NonNull LinearLayout childPayAgreeLayout,
      @NonNull LinearLayout clearCacheLayout, @NonNull LinearLayout healthyModelLayout,
      @NonNull LinearLayout notifySettingLayout, @NonNull LinearLayout privateSettingLayout,
      @NonNull LinearLayout safeGuideLayout, @NonNull LinearLayout userAgreeLayout,
      @NonNull LinearLayout versionLayout, @NonNull RMSwitch giftAndEffectsSwitch,
      @NonNull BaseToolBar toolBar, @NonNull TextView cacheSizeText,
      @NonNull TextView healthModelText, @NonNull TextView loginOutText,
      @NonNull TextView phoneBindStateText, @NonNull TextView redPointUpgradeText,
      @NonNull TextView upgradeDescText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.accountNumberAndSecurityLayout = accountNumberAndSecurityLayout;
    this.bindPhoneLayout = bindPhoneLayout;
    this.blackListLayout = blackListLayout;
    this.changeAccountLayout = changeAccountLayout;
    this.childPayAgreeLayout = childPayAgreeLayout;
    this.clearCacheLayout = clearCacheLayout;
    this.healthyModelLayout = healthyModelLayout;
    this.notifySettingLayout = notifySettingLayout;
    this.privateSettingLayout = privateSettingLayout;
    this.safeGuideLayout = safeGuideLayout;
    this.userAgreeLayout = userAgreeLayout;
    this.versionLayout = versionLayout;
    this.giftAndEffectsSwitch = giftAndEffectsSwitch;
    this.toolBar = toolBar;
    this.cacheSizeText = cacheSizeText;
    this.healthModelText = healthModelText;
    this.loginOutText = loginOutText;
    this.phoneBindStateText = phoneBindStateText;
    this.redPointUpgradeText = redPointUpgradeText;
    this.upgradeDescText = upgradeDescText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no parent layout parameters and the
   * caller must place it, e.g. as an activity's content view.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent only supplies layout parameters,
    // and attaching happens below, where parent must not be null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere from activity_setting; findViewById
   * searches that view and all its descendants.
   */
  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id naming the view that failed. If
    // ll_bind_phone is missing, for example, id is R.id.ll_bind_phone and no later IDs are
    // searched.
    missingId: {
      id = R.id.ll_account_number_and_security;
      LinearLayout accountNumberAndSecurityLayout = rootView.findViewById(id);
      if (accountNumberAndSecurityLayout == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout bindPhoneLayout = rootView.findViewById(id);
      if (bindPhoneLayout == null) {
        break missingId;
      }

      id = R.id.ll_black_list;
      LinearLayout blackListLayout = rootView.findViewById(id);
      if (blackListLayout == null) {
        break missingId;
      }

      id = R.id.ll_change_account;
      LinearLayout changeAccountLayout = rootView.findViewById(id);
      if (changeAccountLayout == null) {
        break missingId;
      }

      id = R.id.ll_child_pay_agree;
      LinearLayout childPayAgreeLayout = rootView.findViewById(id);
      if (childPayAgreeLayout == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout clearCacheLayout = rootView.findViewById(id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.ll_healthy_model;
      LinearLayout healthyModelLayout = rootView.findViewById(id);
      if (healthyModelLayout == null) {
        break missingId;
      }

      id = R.id.ll_notify_setting;
      LinearLayout notifySettingLayout = rootView.findViewById(id);
      if (notifySettingLayout == null) {
        break missingId;
      }

      id = R.id.ll_private_setting;
      LinearLayout privateSettingLayout = rootView.findViewById(id);
      if (privateSettingLayout == null) {
        break missingId;
      }

      id = R.id.ll_safe_guide;
      LinearLayout safeGuideLayout = rootView.findViewById(id);
      if (safeGuideLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_agree;
      LinearLayout userAgreeLayout = rootView.findViewById(id);
      if (userAgreeLayout == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout versionLayout = rootView.findViewById(id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.switch_gift_and_effects;
      RMSwitch giftAndEffectsSwitch = rootView.findViewById(id);
      if (giftAndEffectsSwitch == null) {
        break missingId;
      }

      // Toolbar lookup sits between the switch and the text views; on a miss here the message
      // names toolbar and none of the seven text views are searched.
      id = R.id.toolbar;
      BaseToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView cacheSizeText = rootView.findViewById(id);
      if (cacheSizeText == null) {
        break missingId;
      }

      id = R.id.tv_health_model;
      TextView healthModelText = rootView.findViewById(id);
      if (healthModelText == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView loginOutText = rootView.findViewById(id);
      if (loginOutText == null) {
        break missingId;
      }

      id = R.id.tv_phone_bind_state;
      TextView phoneBindStateText = rootView.findViewById(id);
      if (phoneBindStateText == null) {
        break missingId;
      }

      id = R.id.tv_red_point_upgrade;
      TextView redPointUpgradeText = rootView.findViewById(id);
      if (redPointUpgradeText == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_desc;
      TextView upgradeDescText = rootView.findViewById(id);
      if (upgradeDescText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new SettingBinding((LinearLayout) rootView, accountNumberAndSecurityLayout,
          bindPhoneLayout, blackListLayout, changeAccountLayout, childPayAgreeLayout,
          clearCacheLayout, healthyModelLayout, notifySettingLayout, privateSettingLayout,
          safeGuideLayout, userAgreeLayout, versionLayout, giftAndEffectsSwitch, toolBar,
          cacheSizeText, healthModelText, loginOutText, phoneBindStateText, redPointUpgradeText,
          upgradeDescText, versionText);
    }
    // getResourceName turns id into its full package:id/entry name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
