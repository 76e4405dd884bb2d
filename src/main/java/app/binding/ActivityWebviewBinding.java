/*
 * Binds the activity_webview layout: a RelativeLayout root that holds a toolbar area, a progress
 * bar, a web view and the web view's container. The inflate methods inflate the layout and pass
 * its root to bind, which finds six views by id and throws a NullPointerException naming the first
 * one it cannot find. The root itself is exposed twice, through getRoot and through the webRoot
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.main.view.CustomWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Same object as rootView, because bind sets it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout webRoot;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final CustomWebView webView;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout toolbarLayout, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout webviewContainer, @NonNull RelativeLayout webRoot,
      @NonNull BaseToolBar toolbar, @NonNull View topStatusBar, @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.progressBar = progressBar;
    this.webviewContainer = webviewContainer;
    this.webRoot = webRoot;
    this.toolbar = toolbar;
    this.topStatusBar = topStatusBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. With attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Leaving this block early jumps to the throw, with id set to the lookup that returned null.
    missingId: {
      id = R.id.ll_toolbar;
      LinearLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_webview;
      FrameLayout webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      // No lookup and no null check here: the root cannot be missing, and id is left unchanged.
      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout webRoot = (RelativeLayout) rootView;

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_top_status_bar;
      View topStatusBar = rootView.findViewById(id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      CustomWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((RelativeLayout) rootView, toolbarLayout, progressBar,
          webviewContainer, webRoot, toolbar, topStatusBar, webView);
    }
    // Builds the message from the resource name. For example, if only the web view is absent, the
    // message carries the full name of R.id.web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
