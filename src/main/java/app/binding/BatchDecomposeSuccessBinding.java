/*
 * Binds the views of the dialog_batch_decompose_success layout to typed fields. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds four required children by ID
 * and passes them, with the LinearLayout root, to the private constructor. That constructor stores
 * each child under two field names, so either name gives the same view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BatchDecomposeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvCancel;

  @NonNull
  public final TextView idTvConfirm;

  @NonNull
  public final FontTextView tvDecomposeNum;

  @NonNull
  public final TextView tvNotifyContent;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView cancelButton;
  public final TextView confirmButton;
  public final FontTextView decomposeNumText;
  public final TextView notifyContentText;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * set to null.
   */
  private BatchDecomposeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvCancel, @NonNull TextView idTvConfirm,
      @NonNull FontTextView tvDecomposeNum, @NonNull TextView tvNotifyContent) {
    this.rootView = rootView;
    this.idTvCancel = idTvCancel;
    this.idTvConfirm = idTvConfirm;
    this.tvDecomposeNum = tvDecomposeNum;
    this.tvNotifyContent = tvNotifyContent;
    this.cancelButton = idTvCancel;
    this.confirmButton = idTvConfirm;
    this.decomposeNumText = tvDecomposeNum;
    this.notifyContentText = tvNotifyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static BatchDecomposeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchDecomposeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but a non-null parent still supplies the root's layout
    // params. Attaching is done by addView instead, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_batch_decompose_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchDecomposeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first view not
    // found. For example, if only id_tv_confirm is absent, the cancel lookup passes and the error
    // names id_tv_confirm.
    missingId: {
      id = R.id.id_tv_cancel;
      TextView idTvCancel = (TextView) rootView.findViewById(id);
      if (idTvCancel == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView idTvConfirm = (TextView) rootView.findViewById(id);
      if (idTvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_decompose_num;
      FontTextView tvDecomposeNum = (FontTextView) rootView.findViewById(id);
      if (tvDecomposeNum == null) {
        break missingId;
      }

      id = R.id.tv_notify_content;
      TextView tvNotifyContent = (TextView) rootView.findViewById(id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException
      // here rather than the missing-view error.
      return new BatchDecomposeSuccessBinding((LinearLayout) rootView, idTvCancel, idTvConfirm,
          tvDecomposeNum, tvNotifyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
