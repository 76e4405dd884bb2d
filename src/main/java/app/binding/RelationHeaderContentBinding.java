/*
 * Binds the relation header item: an icon, a title in the custom font text view and a message
 * count text, all inside a FrameLayout root. Callers either inflate the item layout, which then
 * runs bind, or pass an existing view straight to bind. bind requires all three children and
 * throws a NullPointerException carrying the resource name of the first one it cannot find.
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
import com.brarito.guigui.common.views.font.FontTextView;

public final class RelationHeaderContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final FontTextView itemTitle;

  @NonNull
  public final TextView messageNum;

  private RelationHeaderContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemIcon,
      @NonNull FontTextView itemTitle, @NonNull TextView messageNum) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.messageNum = messageNum;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationHeaderContentBinding bind(@NonNull View view) {
    // The labeled block lets each failed lookup break out to one shared error path, with id left
    // at the ID whose lookup returned null.
    int id;
    missingId: {
      id = R.id.iv_item_icon;
      ImageView itemIcon = view.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      FontTextView itemTitle = view.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView messageNum = view.findViewById(id);
      if (messageNum == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed; the root is cast to FrameLayout.
      return new RelationHeaderContentBinding((FrameLayout) view, itemIcon, itemTitle, messageNum);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RelationHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root is not attached, and the caller must add it.
    View root = inflater.inflate(R.layout.item_relation_header_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
