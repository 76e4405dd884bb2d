/*
 * Binds the home list item that shows a user's head image, online animation, active label, extra
 * info and name. inflate creates the view tree and passes it to bind. bind resolves the five child
 * views by id in a fixed order and constructs the binding only if none is absent. Otherwise it
 * throws an exception whose message names the first id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.lantaren.view.TextViewDrawable;

/**
 * A view binding class for the layout resource {@code item_home_find_guigui}.
 */
public final class HomeFindGuiguiBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to FrameLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final NiceImageView headView;

  @NonNull
  public final LottieAnimationView onlineAnimation;

  @NonNull
  public final TextViewDrawable activeView;

  @NonNull
  public final UserInfoExtraView userInfoExtra;

  @NonNull
  public final FontTextView nameText;

  private HomeFindGuiguiBinding(@NonNull FrameLayout root, @NonNull NiceImageView headView,
      @NonNull LottieAnimationView onlineAnimation, @NonNull TextViewDrawable activeView,
      @NonNull UserInfoExtraView userInfoExtra, @NonNull FontTextView nameText) {
    this.root = root;
    this.headView = headView;
    this.onlineAnimation = onlineAnimation;
    this.activeView = activeView;
    this.userInfoExtra = userInfoExtra;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeFindGuiguiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFindGuiguiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps control of attachment here. Passing true for
    // attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_home_find_guigui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFindGuiguiBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is assigned before each lookup, so the code after the block knows which
        // view was missing. Lookup order matters: if both tv_active and tv_user_name are absent,
        // only tv_active is reported.
        missingId: {
            id = R.id.id_iv_head;
            // The view found under this id is cast to NiceImageView through the inferred generic
            // type. A view of a different class throws ClassCastException instead of taking the
            // null path.
            NiceImageView headView = rootView.findViewById(R.id.id_iv_head);
            if (headView == null) {
                break missingId;
            }

            id = R.id.lottie_online_room;
            LottieAnimationView onlineAnimation = rootView.findViewById(R.id.lottie_online_room);
            if (onlineAnimation == null) {
                break missingId;
            }

            id = R.id.tv_active;
            TextViewDrawable activeView = rootView.findViewById(R.id.tv_active);
            if (activeView == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            UserInfoExtraView userInfoExtra = rootView.findViewById(R.id.tv_user_info_extra);
            if (userInfoExtra == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            FontTextView nameText = rootView.findViewById(R.id.tv_user_name);
            if (nameText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded, which is what makes the @NonNull
            // fields hold.
            return new HomeFindGuiguiBinding((FrameLayout) rootView, headView, onlineAnimation, activeView, userInfoExtra, nameText);
        }
        // Resolves the recorded id to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
