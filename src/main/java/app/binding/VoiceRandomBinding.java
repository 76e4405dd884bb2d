/*
 * Binds the fragment_voice_random layout, a FrameLayout root containing a FailedView and a
 * RecyclerView. inflate creates the tree and hands its root to bind. bind looks up failed_view
 * first and recycler_view second, stops at whichever is missing, and throws a NullPointerException
 * that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;

public final class VoiceRandomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final RecyclerView recyclerView;

  private VoiceRandomBinding(@NonNull FrameLayout rootView, @NonNull FailedView failedView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; attachment to a non-null parent
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voice_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRandomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // When failed_view is missing, recycler_view is never searched and the message names
    // failed_view.
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws a ClassCastException.
      return new VoiceRandomBinding((FrameLayout) rootView, failedView, recyclerView);
    }
    // getResourceName renders the failed id as a package:id/entry name, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
