/*
 * Holds typed references to the FrameLayout root of view_chat_top_tip and to four of its children,
 * so callers look them up only once. inflate builds the layout and hands its root to bind. bind
 * finds each child by id in a fixed order and throws on the first one that is absent. container
 * and getRoot() refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

/**
 * {@link ViewBinding} class for the
 * {@code layout/view_chat_top_tip.xml} file.
 */
public final class ChatTopTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root cast again, not a child found by id, so it is always identical to rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final OvalImageView ivPic;

  @NonNull
  public final LinearLayout llCallBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ChatTopTipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull OvalImageView ivPic, @NonNull LinearLayout llCallBack,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivPic = ivPic;
    this.llCallBack = llCallBack;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size root with the parent's layout params without attaching
    // it. Attaching is done later by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_top_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTopTipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id it was
    // searching for, so the code after the block can name it. Example: if tv_content is absent,
    // iv_pic and ll_call_back resolve, then id stays R.id.tv_content, tv_title is never searched,
    // and the message ends in id/tv_content.
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when children are also missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_pic;
      OvalImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_call_back;
      LinearLayout llCallBack = rootView.findViewById(id);
      if (llCallBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChatTopTipBinding((FrameLayout) rootView, container, ivPic, llCallBack, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
