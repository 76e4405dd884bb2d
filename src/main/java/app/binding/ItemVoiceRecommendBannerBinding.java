/*
 * Binds the item_voice_recommend_banner layout, whose FrameLayout root holds a single Banner view.
 * inflate produces the view tree, and bind looks up the banner by ID and throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

public final class ItemVoiceRecommendBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  private ItemVoiceRecommendBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; attaching happens through addView so
    // that the item root is what bind receives.
    View root = inflater.inflate(R.layout.item_voice_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRecommendBannerBinding bind(@NonNull View rootView) {
    // The field banner is found under the ID banner_view. If it is missing, bind throws a
    // NullPointerException naming that ID instead of failing later when the field is first used.
    Banner banner = rootView.findViewById(R.id.banner_view);
    if (banner == null) {
      String missingId = rootView.getResources().getResourceName(R.id.banner_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a FrameLayout.
    return new ItemVoiceRecommendBannerBinding((FrameLayout) rootView, banner);
  }
}
