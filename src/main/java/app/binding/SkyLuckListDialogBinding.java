/*
 * Binds the dialog_room_sky_luck_list layout, keeping its LinearLayout root, a close ImageView, a
 * RecyclerView and a notice TextView. inflate loads the layout and bind resolves the three
 * children by id in that order, throwing with the name of the first one absent, so a constructed
 * binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SkyLuckListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView contentNotifyText;

  private SkyLuckListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView recyclerView,
      @NonNull TextView contentNotifyText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
    this.contentNotifyText = contentNotifyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkyLuckListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkyLuckListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; a true flag with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.dialog_room_sky_luck_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkyLuckListDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the code after the block can name it; if iv_close and
    // recycler_view resolve but tv_content_notify does not, the message names tv_content_notify.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content_notify;
      TextView contentNotifyText = rootView.findViewById(id);
      if (contentNotifyText == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type throws ClassCastException only after all three
      // children are found.
      return new SkyLuckListDialogBinding((LinearLayout) rootView, closeIcon, recyclerView,
          contentNotifyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
