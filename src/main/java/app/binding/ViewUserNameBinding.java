/*
 * Binds the view_user_name layout, a LinearLayout root with ten required children: three
 * FrameLayouts, three ImageViews, a PAGView, two FontTextViews and a TextView. Inflating passes
 * the tree to bind, which checks the ten IDs in field order and builds the binding only when all
 * of them are found. A missing ID ends in an exception that names it, and a root of another type
 * fails the final cast, so callers either get every field non-null or no binding at all.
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
import com.brarito.guigui.common.views.font.FontTextView;

import org.libpag.PAGView;

public final class ViewUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout charmNameplate;

  @NonNull
  public final FrameLayout nobleNameplate;

  @NonNull
  public final FrameLayout wealthNameplate;

  @NonNull
  public final ImageView charmNameplateIcon;

  @NonNull
  public final ImageView nobleNameplateIcon;

  @NonNull
  public final ImageView wealthNameplateIcon;

  /**
   * A PAGView from the libpag library. bind requires it like every other child, so a layout
   * without pag_view cannot be bound.
   */
  @NonNull
  public final PAGView pagView;

  @NonNull
  public final FontTextView charmLevelName;

  @NonNull
  public final TextView nickNameCustom;

  @NonNull
  public final FontTextView wealthLevelName;

  private ViewUserNameBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout charmNameplate, @NonNull FrameLayout nobleNameplate,
      @NonNull FrameLayout wealthNameplate, @NonNull ImageView charmNameplateIcon,
      @NonNull ImageView nobleNameplateIcon, @NonNull ImageView wealthNameplateIcon,
      @NonNull PAGView pagView, @NonNull FontTextView charmLevelName,
      @NonNull TextView nickNameCustom, @NonNull FontTextView wealthLevelName) {
    this.rootLayout = rootLayout;
    this.charmNameplate = charmNameplate;
    this.nobleNameplate = nobleNameplate;
    this.wealthNameplate = wealthNameplate;
    this.charmNameplateIcon = charmNameplateIcon;
    this.nobleNameplateIcon = nobleNameplateIcon;
    this.wealthNameplateIcon = wealthNameplateIcon;
    this.pagView = pagView;
    this.charmLevelName = charmLevelName;
    this.nickNameCustom = nickNameCustom;
    this.wealthLevelName = wealthLevelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is present, it only shapes the root's layout params here; attaching is left to
    // the check that follows.
    View root = inflater.inflate(R.layout.view_user_name, parent, false);
    if (attachToParent) {
      // This calls addView on parent, so attachToParent true is only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Ten lookups run in order, and the first null jumps past the return. For example, if only
    // tv_wealth_level_name is missing, nine lookups pass and the tenth breaks out and names it.
    missingId: {
      id = R.id.fl_charm_nameplate;
      FrameLayout charmNameplate = rootView.findViewById(id);
      if (charmNameplate == null) {
        break missingId;
      }

      id = R.id.fl_noble_nameplate;
      FrameLayout nobleNameplate = rootView.findViewById(id);
      if (nobleNameplate == null) {
        break missingId;
      }

      id = R.id.fl_wealth_nameplate;
      FrameLayout wealthNameplate = rootView.findViewById(id);
      if (wealthNameplate == null) {
        break missingId;
      }

      id = R.id.iv_charm_nameplate;
      ImageView charmNameplateIcon = rootView.findViewById(id);
      if (charmNameplateIcon == null) {
        break missingId;
      }

      id = R.id.iv_noble_nameplate;
      ImageView nobleNameplateIcon = rootView.findViewById(id);
      if (nobleNameplateIcon == null) {
        break missingId;
      }

      id = R.id.iv_wealth_nameplate;
      ImageView wealthNameplateIcon = rootView.findViewById(id);
      if (wealthNameplateIcon == null) {
        break missingId;
      }

      id = R.id.pag_view;
      // If the view under pag_view is not a PAGView, the assignment throws ClassCastException, not
      // the missing-view exception.
      PAGView pagView = rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_charm_level_name;
      FontTextView charmLevelName = rootView.findViewById(id);
      if (charmLevelName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_custom;
      TextView nickNameCustom = rootView.findViewById(id);
      if (nickNameCustom == null) {
        break missingId;
      }

      id = R.id.tv_wealth_level_name;
      FontTextView wealthLevelName = rootView.findViewById(id);
      if (wealthLevelName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast makes getRoot return the
      // same LinearLayout that was given to bind.
      return new ViewUserNameBinding((LinearLayout) rootView, charmNameplate, nobleNameplate,
          wealthNameplate, charmNameplateIcon, nobleNameplateIcon, wealthNameplateIcon, pagView,
          charmLevelName, nickNameCustom, wealthLevelName);
    }
    // id still holds the ID that broke out, and getResourceName turns it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
