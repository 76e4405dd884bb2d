/*
 * Inflates the fragment_user_detail_honor layout and binds six child views under a
 * NestedScrollView root. bind looks them up in order and throws a NullPointerException naming the
 * first missing ID. The constructor also copies five of those views into second fields. Each of
 * these five can be reached under two names that refer to the same object; the recycler view has
 * only one name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class UserDetailHonorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout accompanyInfoLayout;

  @NonNull
  public final LinearLayout friendInfoLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView accompanyTimeText;

  @NonNull
  public final TextView cpNumText;

  @NonNull
  public final TextView knowledgeTimeText;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final LinearLayout llVoiceTime;
  public final TextView tvVoiceTime;
  public final LinearLayout llFriendInfo;
  public final TextView tvFriendIntegral;
  public final TextView tvKnowTime;

  private UserDetailHonorBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accompanyInfoLayout, @NonNull LinearLayout friendInfoLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView accompanyTimeText,
      @NonNull TextView cpNumText, @NonNull TextView knowledgeTimeText) {
    this.rootView = rootView;
    this.accompanyInfoLayout = accompanyInfoLayout;
    this.friendInfoLayout = friendInfoLayout;
    this.recyclerView = recyclerView;
    this.accompanyTimeText = accompanyTimeText;
    this.cpNumText = cpNumText;
    this.knowledgeTimeText = knowledgeTimeText;
    // These five assignments pair each second name with its view: llVoiceTime with
    // accompanyInfoLayout, tvVoiceTime with accompanyTimeText, llFriendInfo with friendInfoLayout,
    // tvFriendIntegral with cpNumText and tvKnowTime with knowledgeTimeText. Adding or renaming a
    // view means keeping both sets in step.
    this.llVoiceTime = accompanyInfoLayout;
    this.tvVoiceTime = accompanyTimeText;
    this.llFriendInfo = friendInfoLayout;
    this.tvFriendIntegral = cpNumText;
    this.tvKnowTime = knowledgeTimeText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent only supplies layout parameters,
    // and when attachToParent is true parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_user_detail_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailHonorBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in field order, and a break leaves id holding the one that failed. If
    // recycler_view is missing, for example, the message names it and the three text views are
    // never searched.
    missingId: {
      id = R.id.ll_accompany_info;
      LinearLayout accompanyInfoLayout = rootView.findViewById(id);
      if (accompanyInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_friend_info;
      LinearLayout friendInfoLayout = rootView.findViewById(id);
      if (friendInfoLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_accompany_time;
      TextView accompanyTimeText = rootView.findViewById(id);
      if (accompanyTimeText == null) {
        break missingId;
      }

      id = R.id.tv_cp_num;
      TextView cpNumText = rootView.findViewById(id);
      if (cpNumText == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_time;
      TextView knowledgeTimeText = rootView.findViewById(id);
      if (knowledgeTimeText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a NestedScrollView.
      return new UserDetailHonorBinding((NestedScrollView) rootView, accompanyInfoLayout,
          friendInfoLayout, recyclerView, accompanyTimeText, cpNumText, knowledgeTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
