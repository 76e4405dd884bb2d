/*
 * Binds the activity_grant_title layout: a LinearLayout root with a toolbar, a TagFlowLayout, a
 * title EditText and four text views. Both inflate overloads funnel into bind, which resolves the
 * seven children by id in declaration order. It builds the binding through the private constructor
 * only when all seven are present. The first absent id aborts binding with a NullPointerException
 * carrying that id's resource name, so a screen using this class fails when it binds, not later on
 * a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.font.FontTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class GrantTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView grantText;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final TextView randomText;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * Reached only from bind, with every child argument already checked for null.
   */
  private GrantTitleBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout flowLayout,
      @NonNull EditText titleEdit, @NonNull TextView cancelText, @NonNull TextView grantText,
      @NonNull FontTextView nameText, @NonNull TextView randomText, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.titleEdit = titleEdit;
    this.cancelText = cancelText;
    this.grantText = grantText;
    this.nameText = nameText;
    this.randomText = randomText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrantTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which suits a root that an activity sets as its
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrantTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and addView below performs the attach, so the
    // root is added at most once. Calling with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_grant_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrantTitleBinding bind(@NonNull View rootView) {
    // When a required child view is missing, id holds its resource id.
    int id;
    missingId: {
      // A view found under an id but of a different class makes these casts throw
      // ClassCastException instead of reporting a missing id.
      id = R.id.flow_layout;
      TagFlowLayout flowLayout = (TagFlowLayout) rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.id_et_title;
      EditText titleEdit = (EditText) rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.id_tv_cancel_title;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.id_tv_grant_title;
      TextView grantText = (TextView) rootView.findViewById(id);
      if (grantText == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      FontTextView nameText = (FontTextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.id_tv_random;
      TextView randomText = (TextView) rootView.findViewById(id);
      if (randomText == null) {
        break missingId;
      }

      // The toolbar is found through the id toolbar. findViewById returns the first match in its
      // depth-first search, so if several views share that id, whichever is reached first is
      // bound.
      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups succeeded.
      return new GrantTitleBinding((LinearLayout) rootView, flowLayout, titleEdit, cancelText,
          grantText, nameText, randomText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
