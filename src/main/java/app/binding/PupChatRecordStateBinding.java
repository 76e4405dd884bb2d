/*
 * Binds the pup_chat_record_state layout, a FrameLayout holding one image and two text views, so
 * callers can set them through fields. Either inflate method inflates the layout without attaching
 * it, optionally adds it to a parent, and calls bind. bind resolves iv_record_state_img,
 * tv_record_remain_time and tv_record_state_desc in that order and throws at the first one
 * missing.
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

public final class PupChatRecordStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivRecordStateImg;

  @NonNull
  public final TextView tvRecordRemainTime;

  @NonNull
  public final TextView tvRecordStateDesc;

  private PupChatRecordStateBinding(@NonNull FrameLayout root, @NonNull ImageView ivRecordStateImg,
      @NonNull TextView tvRecordRemainTime, @NonNull TextView tvRecordStateDesc) {
    this.root = root;
    this.ivRecordStateImg = ivRecordStateImg;
    this.tvRecordRemainTime = tvRecordRemainTime;
    this.tvRecordStateDesc = tvRecordStateDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PupChatRecordStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupChatRecordStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, not parent, which is the tree bind
    // needs. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.pup_chat_record_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupChatRecordStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_record_state_img;
      ImageView ivRecordStateImg = rootView.findViewById(R.id.iv_record_state_img);
      if (ivRecordStateImg == null) {
        break missingId;
      }

      // If the image is found but this id is missing, id holds R.id.tv_record_remain_time at the
      // break, and the message names it. tv_record_state_desc is then never checked.
      id = R.id.tv_record_remain_time;
      TextView tvRecordRemainTime = rootView.findViewById(R.id.tv_record_remain_time);
      if (tvRecordRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_record_state_desc;
      TextView tvRecordStateDesc = rootView.findViewById(R.id.tv_record_state_desc);
      if (tvRecordStateDesc == null) {
        break missingId;
      }

      // Runs only after all three views are found. The root must be a FrameLayout for this cast to
      // succeed.
      return new PupChatRecordStateBinding((FrameLayout) rootView, ivRecordStateImg,
          tvRecordRemainTime, tvRecordStateDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
