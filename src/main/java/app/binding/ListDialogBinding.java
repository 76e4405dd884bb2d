/*
 * Inflates the dialog_list layout and binds its container, list, cancel text and root to fields.
 * bind looks up the three child IDs in order and throws a NullPointerException naming the first
 * one missing. The root is not looked up but taken as the view passed in, so dialogRoot and
 * getRoot() return the same RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class ListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ListView contentList;

  /**
   * Holds the same object as rootView, set from the view passed to bind rather than from an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final TextView cancelText;

  private ListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ListView contentList,
      @NonNull RelativeLayout dialogRoot, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.contentList = contentList;
    this.dialogRoot = dialogRoot;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a non-null parent only shapes layout parameters;
    // the addView below needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.lv_content_dialog;
      ListView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      // No lookup is made for this view, so it can never cause the missing-ID exception; the cast
      // throws ClassCastException if the passed view is not a RelativeLayout.
      RelativeLayout dialogRoot = (RelativeLayout) rootView;

      id = R.id.tv_cancel_dialog;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      return new ListDialogBinding((RelativeLayout) rootView, containerLayout, contentList,
          dialogRoot, cancelText);
    }
    // id is the last ID assigned before the break, e.g. R.id.tv_cancel_dialog if the container and
    // list were found but the cancel text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
