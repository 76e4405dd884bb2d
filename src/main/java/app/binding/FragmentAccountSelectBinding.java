/*
 * Holds the views of the fragment_account_select layout, a LinearLayout root with a RecyclerView
 * and three TextViews, each in a final field. inflate creates the view tree and passes its root to
 * bind, and bind may also be called on a view inflated elsewhere. bind resolves the four ids in
 * turn and returns a binding only when all are found. The first id that yields null stops the
 * lookups and becomes part of the NullPointerException message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class FragmentAccountSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNotifyContent;

  @NonNull
  public final TextView tvSelectSelfNumber;

  private FragmentAccountSelectBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm,
      @NonNull TextView tvNotifyContent, @NonNull TextView tvSelectSelfNumber) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvNotifyContent = tvNotifyContent;
    this.tvSelectSelfNumber = tvSelectSelfNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The view is added by hand below so that bind
    // always sees the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSelectBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view for the error below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // findViewById searches rootView and its descendants. The result must be a RecyclerView or
      // the assignment throws ClassCastException.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_notify_content;
      TextView tvNotifyContent = rootView.findViewById(id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_select_self_number;
      TextView tvSelectSelfNumber = rootView.findViewById(id);
      if (tvSelectSelfNumber == null) {
        break missingId;
      }

      return new FragmentAccountSelectBinding((LinearLayout) rootView, recyclerView, tvConfirm,
          tvNotifyContent, tvSelectSelfNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
