/*
 * Binds the include_chat_face_emoji layout, whose LinearLayout root holds a ViewPager and a second
 * LinearLayout. inflate builds the tree and passes it to bind, which finds both children by id and
 * fails with a NullPointerException naming whichever id is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;

public final class FaceEmojiIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager emojiPager;

  @NonNull
  public final LinearLayout indicatorLayout;

  private FaceEmojiIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager emojiPager, @NonNull LinearLayout indicatorLayout) {
    this.rootView = rootView;
    this.emojiPager = emojiPager;
    this.indicatorLayout = indicatorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceEmojiIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceEmojiIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens separately so that the value
    // handed to bind is the inflated root.
    View root = inflater.inflate(R.layout.include_chat_face_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceEmojiIncludeBinding bind(@NonNull View rootView) {
    // Each step keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // findViewById searches the root and all of its descendants, so the two children may sit at
    // any depth below the root.
    missingId: {
      id = R.id.emoji_view_pager;
      ViewPager emojiPager = rootView.findViewById(id);
      if (emojiPager == null) {
        break missingId;
      }

      id = R.id.face_ll_indicator;
      LinearLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is called on a view that is not a
      // LinearLayout.
      return new FaceEmojiIncludeBinding((LinearLayout) rootView, emojiPager, indicatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
