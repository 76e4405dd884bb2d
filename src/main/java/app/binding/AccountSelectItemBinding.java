/*
 * Wraps the account-selection item layout, giving typed references to its picture container,
 * ban-state and selection icons, picture view and three text views. Callers either inflate the
 * layout through one of the two inflate overloads or hand an existing view to bind, and both paths
 * end in bind. bind looks up every child once and fails fast if any is absent. The fields are
 * final and set only by the constructor, so reading them later does no further view lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;

public final class AccountSelectItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flPicContainer;

  @NonNull
  public final ImageView ivBanState;

  @NonNull
  public final NiceImageView ivPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCountdownLabel;

  @NonNull
  public final TextView tvCurrentAccount;

  @NonNull
  public final TextView tvName;

  private AccountSelectItemBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout flPicContainer, @NonNull ImageView ivBanState,
      @NonNull NiceImageView ivPic, @NonNull ImageView ivSelect,
      @NonNull TextView tvCountdownLabel, @NonNull TextView tvCurrentAccount,
      @NonNull TextView tvName) {
    this.root = root;
    this.flPicContainer = flPicContainer;
    this.ivBanState = ivBanState;
    this.ivPic = ivPic;
    this.ivSelect = ivSelect;
    this.tvCountdownLabel = tvCountdownLabel;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, so the parent only supplies layout params
    // for the root. Attaching happens separately below so that bind receives the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.item_account_select, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSelectItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only the first missing view
    // is reported. If both iv_pic and tv_name are absent, the message names iv_pic, because it is
    // checked third and tv_name last.
    missingId: {
      id = R.id.fl_pic_container;
      FrameLayout flPicContainer = rootView.findViewById(R.id.fl_pic_container);
      if (flPicContainer == null) {
        break missingId;
      }

      id = R.id.iv_ban_state;
      ImageView ivBanState = rootView.findViewById(R.id.iv_ban_state);
      if (ivBanState == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      NiceImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_countdown_label;
      TextView tvCountdownLabel = rootView.findViewById(R.id.tv_countdown_label);
      if (tvCountdownLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_account;
      TextView tvCurrentAccount = rootView.findViewById(R.id.tv_current_account);
      if (tvCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all seven children were found.
      return new AccountSelectItemBinding((LinearLayout) rootView, flPicContainer, ivBanState,
          ivPic, ivSelect, tvCountdownLabel, tvCurrentAccount, tvName);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message. This
    // line is reached only through a break, so id always holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
