/*
 * Binds the item_personality_characteristics layout: a LinearLayout root holding a
 * WarpLinearLayout and a title TextView. inflate creates the layout and passes the root to bind.
 * bind looks up both children by id in order and throws, naming the first one missing. The root is
 * cast to LinearLayout, so any other root type fails with ClassCastException.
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
import com.brarito.guigui.common.views.WarpLinearLayout;

public final class PersonalityCharacteristicsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WarpLinearLayout warpLayout;

  @NonNull
  public final TextView tvTitle;

  private PersonalityCharacteristicsBinding(@NonNull LinearLayout rootView,
      @NonNull WarpLinearLayout warpLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.warpLayout = warpLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalityCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalityCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personality_characteristics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalityCharacteristicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so if both children are missing the message names id_warp, the
    // first one checked.
    missingId: {
      id = R.id.id_warp;
      WarpLinearLayout warpLayout = rootView.findViewById(R.id.id_warp);
      if (warpLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new PersonalityCharacteristicsBinding((LinearLayout) rootView, warpLayout, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable. The throw sits outside the labeled block and is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
