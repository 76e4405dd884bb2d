/*
 * Gives typed access to the six views of the picture preview layout: the flash checkbox, its row
 * and its label, the large image view, the toolbar and the send label. Both inflate overloads lead
 * into bind, so every instance built through them goes through the same lookup sequence. bind can
 * also be used on a tree inflated elsewhere. The fields are final and are set once in the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.BigImageView;

public final class PicPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final BigImageView pic;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvSend;

  private PicPreviewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFlash,
      @NonNull LinearLayout llFlash, @NonNull BigImageView pic, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvFlash, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.cbFlash = cbFlash;
    this.llFlash = llFlash;
    this.pic = pic;
    this.toolbar = toolbar;
    this.tvFlash = tvFlash;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. It only decides whether addView runs below,
    // so a null parent is allowed only when the flag is false.
    View root = inflater.inflate(R.layout.activity_pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicPreviewBinding bind(@NonNull View rootView) {


    // Lookups run in the order cbFlash, llFlash, pic, toolbar, tvFlash, tv_send. If both pic and
    // tv_send were absent, only pic would appear in the message, because the block exits at the
    // first miss.
    int id;
    missingId: {
      id = R.id.cbFlash;
      CheckBox cbFlash = rootView.findViewById(id);
      if (cbFlash == null) {
        break missingId;
      }

      id = R.id.llFlash;
      LinearLayout llFlash = rootView.findViewById(id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.pic;
      BigImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFlash;
      TextView tvFlash = rootView.findViewById(id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new PicPreviewBinding((LinearLayout) rootView, cbFlash, llFlash, pic, toolbar,
          tvFlash, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
