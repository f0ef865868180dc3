/*
 * Gives typed access to the four views of the fragment_web_view layout: inflate builds the
 * hierarchy and passes it to bind, which finds the toolbar, web view, app bar and loading view by
 * id under a ConstraintLayout root. A missing view stops bind with a NullPointerException that
 * names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A platform WebView found by id; this class does not configure it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final AppBarLayout webViewAppBar;

  @NonNull
  public final SwipeRefreshLayout webViewLoadingView;

  private WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView webView, @NonNull AppBarLayout webViewAppBar,
      @NonNull SwipeRefreshLayout webViewLoadingView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webViewAppBar = webViewAppBar;
    this.webViewLoadingView = webViewLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the returned view is the root that bind casts; with attachToParent
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView in the order toolbar, webView, webViewAppBar,
   * webViewLoadingView and reports the first one missing. rootView must be a ConstraintLayout, or
   * the cast before construction throws ClassCastException.
   */
  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewAppBar;
      AppBarLayout webViewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewAppBar == null) {
        break missingId;
      }

      id = R.id.webViewLoadingView;
      SwipeRefreshLayout webViewLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoadingView == null) {
        break missingId;
      }

      return new WebViewBinding((ConstraintLayout) rootView, toolbar, webView, webViewAppBar,
          webViewLoadingView);
    }
    // id is whichever lookup failed last, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
