/*
 * Wraps a list row inflated from item_city_list_item_black, whose RelativeLayout root is exposed
 * both as the binding root and as container, next to one required text child. The inflate
 * overloads build the view tree and pass it to bind, which checks that the child exists and
 * otherwise fails with an error that names the missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class CityListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView cityName;

  private CityListItemBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull TextView cityName) {
    // All three fields are set only here, and the private constructor is reached only through
    // bind, so a binding never holds a null view.
    this.root = root;
    this.container = container;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the inflater build the root's layout
    // params from parent; the root is added by hand afterwards, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_city_list_item_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListItemBinding bind(@NonNull View rootView) {
    // The root view doubles as the container.
    RelativeLayout container = (RelativeLayout) rootView;

    // The lookup id is kept outside the block so that, after a break, the error can name the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.tv_city_name;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      return new CityListItemBinding((RelativeLayout) rootView, container, cityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
