/*
 * Binds the feedback form layout: a toolbar inside an app bar and a WebView with a
 * swipe-to-refresh loading view. inflate builds the tree from R.layout.fragment_improve_app_form
 * and passes it to bind. bind requires all four children and stops at the first one missing.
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

public final class FragmentImproveAppFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found by the id webView, so each inflation gets a separate WebView held only by this binding.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final AppBarLayout webViewAppBar;

  /**
   * Bound as a SwipeRefreshLayout; the layout view with this id must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout webViewLoadingView;

  private FragmentImproveAppFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull WebView webView, @NonNull AppBarLayout webViewAppBar,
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
  public static FragmentImproveAppFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImproveAppFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_improve_app_form, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImproveAppFormBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Four lookups in order; a null result breaks out with id still set to the id that failed.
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

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentImproveAppFormBinding((ConstraintLayout) rootView, toolbar, webView,
          webViewAppBar, webViewLoadingView);
    }
    // Builds the message from the id's resource name, so a missing toolbar reports a name ending
    // in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
