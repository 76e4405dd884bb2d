/*
 * Binds one top-rank entry of a voice room: a head frame, a crown icon and an oval avatar image.
 * bind looks up the frame, the crown and the avatar in that order. The first null result stops
 * binding with a NullPointerException carrying that view's resource name. inflate produces the
 * entry from its layout, adds it to a parent if asked, and then runs bind on it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

public final class VoiceTopRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout headLayout;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final OvalImageView headImage;

  private VoiceTopRankBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout headLayout,
      @NonNull ImageView crownIcon, @NonNull OvalImageView headImage) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.crownIcon = crownIcon;
    this.headImage = headImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceTopRankBinding bind(@NonNull View view) {
    // id is set just before each lookup, so the error path after the labeled block can name the
    // child that was not found, e.g. id_iv_crown when only the frame exists.
    int id;
    missingId: {
      id = R.id.id_fl_head;
      FrameLayout headLayout = view.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.id_iv_crown;
      ImageView crownIcon = view.findViewById(id);
      if (crownIcon == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      OvalImageView headImage = view.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      return new VoiceTopRankBinding((LinearLayout) view, headLayout, crownIcon, headImage);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VoiceTopRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceTopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.item_voice_top_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
