/*
 * Holds typed references to the FrameLayout root of the activity_qr_code_save layout and its four
 * children: a crop container, an image, a toolbar and a save label. Both inflate overloads build
 * the view tree and pass it to bind, which finds each child by ID and returns a binding only when
 * every field can be set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

public final class ActivityQrCodeSaveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout cropContainer;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView saveText;

  private ActivityQrCodeSaveBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout cropContainer, @NonNull ImageView qrCodeImage,
      @NonNull BaseToolBar toolbar, @NonNull TextView saveText) {
    this.rootLayout = rootLayout;
    this.cropContainer = cropContainer;
    this.qrCodeImage = qrCodeImage;
    this.toolbar = toolbar;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityQrCodeSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can still build the root's
    // layout params from the parent type while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.activity_qr_code_save, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeSaveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below, so only a run
    // where all four lookups succeed reaches the return.
    missingId: {
      id = R.id.fl_crop_container;
      FrameLayout cropContainer = rootView.findViewById(id);
      if (cropContainer == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView qrCodeImage = rootView.findViewById(id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; binding a root of another type
      // throws ClassCastException.
      return new ActivityQrCodeSaveBinding((FrameLayout) rootView, cropContainer, qrCodeImage,
          toolbar, saveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
