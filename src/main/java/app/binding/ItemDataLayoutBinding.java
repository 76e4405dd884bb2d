/*
 * Binds a small row that shows two text values inside a RelativeLayout. inflate builds the row and
 * passes it to bind. bind resolves both text views by id, so a returned binding has both set, and
 * it throws naming the first id not found. getRoot returns the RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemDataLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout after the lookups, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView rebate;

  private ItemDataLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView data,
      @NonNull TextView rebate) {
    this.rootView = rootView;
    this.data = data;
    this.rebate = rebate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, which throws NullPointerException when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.item_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A miss on tvData breaks at once, so tvRebate is not looked up and id stays tvData.
    missingId: {
      id = R.id.tvData;
      TextView data = rootView.findViewById(R.id.tvData);
      if (data == null) {
        break missingId;
      }

      id = R.id.tvRebate;
      TextView rebate = rootView.findViewById(R.id.tvRebate);
      if (rebate == null) {
        break missingId;
      }

      return new ItemDataLayoutBinding((RelativeLayout) rootView, data, rebate);
    }
    // The message carries the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
