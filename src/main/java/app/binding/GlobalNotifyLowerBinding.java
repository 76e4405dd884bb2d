/*
 * Wraps the view_global_notify_lower layout: a FrameLayout root holding a speaker icon, a
 * LinearLayout, a title and a marquee description, each exposed as a public final field. inflate
 * builds the tree and passes it to bind, which looks up the four children by ID. bind constructs
 * the binding only once all four are found and throws otherwise. The root is exposed twice,
 * through getRoot and as contentFrame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.view.MarqueeTextView;

public final class GlobalNotifyLowerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both from the one root cast.
   */
  @androidx.annotation.NonNull
  public final FrameLayout contentFrame;

  @androidx.annotation.NonNull
  public final MarqueeTextView globalDescText;

  @androidx.annotation.NonNull
  public final ImageView speakerImage;

  @androidx.annotation.NonNull
  public final LinearLayout llGlobalNotify;

  @androidx.annotation.NonNull
  public final TextView titleText;

  private GlobalNotifyLowerBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull FrameLayout contentFrame, @androidx.annotation.NonNull MarqueeTextView globalDescText,
      @androidx.annotation.NonNull ImageView speakerImage, @androidx.annotation.NonNull LinearLayout llGlobalNotify,
      @androidx.annotation.NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.globalDescText = globalDescText;
    this.speakerImage = speakerImage;
    this.llGlobalNotify = llGlobalNotify;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GlobalNotifyLowerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GlobalNotifyLowerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. addView is called on it directly, so it must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_global_notify_lower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GlobalNotifyLowerBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the view that was
    // missing. For example, if the layout lacks tv_global_desc, the ivSpeaker and ll_global_notify
    // lookups succeed. id is then left as R.id.tv_global_desc, and the message ends with that
    // resource name.
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with a
      // ClassCastException rather than a missing-ID error.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.ivSpeaker;
      // findViewById searches the root and all its descendants, so each child may sit at any
      // depth.
      ImageView speakerImage = rootView.findViewById(id);
      if (speakerImage == null) {
        break missingId;
      }

      id = R.id.ll_global_notify;
      LinearLayout llGlobalNotify = rootView.findViewById(id);
      if (llGlobalNotify == null) {
        break missingId;
      }

      id = R.id.tv_global_desc;
      MarqueeTextView globalDescText = rootView.findViewById(id);
      if (globalDescText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new GlobalNotifyLowerBinding((FrameLayout) rootView, contentFrame, globalDescText,
          speakerImage, llGlobalNotify, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
