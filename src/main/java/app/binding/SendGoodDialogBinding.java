/*
 * Exposes the seven views of the dialog_send_good layout, beneath a LinearLayout root, as final
 * typed fields: the good's picture and title, the receiver's picture and name, and the title,
 * cancel and send texts. inflate creates the tree and defers to bind, which looks the ids up in a
 * fixed sequence and gives up at the first that is missing. An instance therefore exists only when
 * all seven were found.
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
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class SendGoodDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView goodPic;

  @NonNull
  public final OvalImageView receiverPic;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final FontTextView goodTitle;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView titleText;

  private SendGoodDialogBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView goodPic,
      @NonNull OvalImageView receiverPic, @NonNull TextView cancelText,
      @NonNull FontTextView goodTitle, @NonNull TextView receiverName, @NonNull TextView sendText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.goodPic = goodPic;
    this.receiverPic = receiverPic;
    this.cancelText = cancelText;
    this.goodTitle = goodTitle;
    this.receiverName = receiverName;
    this.sendText = sendText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendGoodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendGoodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false even when attachToParent is true keeps a single attach
    // path, through the addView call below.
    View root = inflater.inflate(R.layout.dialog_send_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGoodDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block acts as an early exit: any break skips construction and falls through to
    // the error path, with id still set to the failing lookup.
    missingId: {
      id = R.id.iv_good_pic;
      // NiceImageView and OvalImageView are looked up by their declared field types. A view with
      // the id but an incompatible class throws ClassCastException at assignment rather than
      // reaching the error path.
      NiceImageView goodPic = rootView.findViewById(R.id.iv_good_pic);
      if (goodPic == null) {
        break missingId;
      }

      id = R.id.iv_receiver_pic;
      OvalImageView receiverPic = rootView.findViewById(R.id.iv_receiver_pic);
      if (receiverPic == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(R.id.tv_cancel);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_good_title;
      FontTextView goodTitle = rootView.findViewById(R.id.tv_good_title);
      if (goodTitle == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView receiverName = rootView.findViewById(R.id.tv_receiver_name);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = rootView.findViewById(R.id.tv_send);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share the
      // TextView type, so swapping two of them would still compile.
      return new SendGoodDialogBinding((LinearLayout) rootView, goodPic, receiverPic, cancelText,
          goodTitle, receiverName, sendText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
