package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binding class for view {@code dialog_rksk_statement} layout resource file. */
public final class RksStatementDialogBinding implements ViewBinding {
  /**
   * bind() casts the root to LinearLayout; a layout whose root is another type fails with
   * ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvConfirm;

  @NonNull public final TextView tvContextContent;

  @NonNull public final TextView tvTitle;

  private RksStatementDialogBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvContextContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContextContent = tvContextContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates a new instance of {@link RksStatementDialogBinding} from a {@link
   * android.view.LayoutInflater}.
   *
   * @param inflater The mandatory layout inflater for inflating the view.
   */
  @NonNull
  public static RksStatementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link RksStatementDialogBinding} from a {@link
   * android.view.LayoutInflater} using the provided parent.
   *
   * @param inflater The mandatory layout inflater to inflate the view.
   * @param parent The optional parent of this view hierarchy.
   * @param attachToParent Whether the inflated view will be attached to the parent.
   */
  @NonNull
  public static RksStatementDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params apply while leaving the add to the
    // branch below.
    View root = inflater.inflate(R.layout.dialog_rksk_statement, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified {@code root} view and returns the
   * corresponding binding class instance if successful.
   *
   * @param rootView The custom-layouts root view instance to bind.
   */
  @NonNull
  public static RksStatementDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure path can name it.
    int id;
    // All four TextViews are required; the first null breaks out and the method throws instead of
    // returning a partial binding.
    missingId: {
      id = R.id.id_tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_context_content;
      TextView tvContextContent = rootView.findViewById(id);
      if (tvContextContent == null) {
        break missingId;
      }

      // This ID is named tvTitle, unlike the snake_case IDs above; the field name still comes out
      // as tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RksStatementDialogBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvContextContent, tvTitle);
    }
    // The resource name of the last ID tried goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
