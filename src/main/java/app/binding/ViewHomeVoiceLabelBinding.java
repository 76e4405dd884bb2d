/*
 * Binds the view_home_voice_label layout: a LinearLayout root with one ViewPager reached through
 * the viewPager field. inflate creates the tree and passes it to bind. bind makes a single lookup
 * and throws NullPointerException if view_pager is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;

public final class ViewHomeVoiceLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This is the only child view held; bind fails unless the layout contains view_pager.
   */
  @NonNull
  public final ViewPager viewPager;

  private ViewHomeVoiceLabelBinding(@NonNull LinearLayout root, @NonNull ViewPager viewPager) {
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHomeVoiceLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeVoiceLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root for bind. parent, when given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.view_home_voice_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeVoiceLabelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only if view_pager was found. The cast requires a LinearLayout root.
      return new ViewHomeVoiceLabelBinding((LinearLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
