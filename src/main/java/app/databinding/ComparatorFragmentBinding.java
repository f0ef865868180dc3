/*
 * Gives typed access to the views of the comparator screen layout, whose root must be a
 * CoordinatorLayout. Callers either inflate the layout, optionally adding it to a parent, or bind
 * a view they already have. Both paths end in bind, which looks up nine required children by id in
 * a fixed order. It builds the binding through the private constructor only when every child is
 * found, and reports the first missing id by name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torleria.R;

public final class ComparatorFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addProductByRefButton;

  @NonNull
  public final Button addToExampleButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final HorizontalScrollView contentScroll;

  @NonNull
  public final FrameLayout emptyState;

  @NonNull
  public final HorizontalScrollView headerScroll;

  @NonNull
  public final SwipeRefreshLayout loadingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  private ComparatorFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addProductByRefButton, @NonNull Button addToExampleButton,
      @NonNull FrameLayout contentLayout, @NonNull HorizontalScrollView contentScroll,
      @NonNull FrameLayout emptyState, @NonNull HorizontalScrollView headerScroll,
      @NonNull SwipeRefreshLayout loadingView, @NonNull RecyclerView recycler,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addProductByRefButton = addProductByRefButton;
    this.addToExampleButton = addToExampleButton;
    this.contentLayout = contentLayout;
    this.contentScroll = contentScroll;
    this.emptyState = emptyState;
    this.headerScroll = headerScroll;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params. Attaching
    // happens separately below, which keeps root, not parent, as the view that is returned and
    // bound.
    View root = inflater.inflate(R.layout.fragment_comparator, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparatorFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is set before each lookup, so after a break it holds the first view not found, in the
    // order listed here.
    missingId: {
      id = R.id.comparatorAddProductByRef;
      FloatingActionButton addProductByRefButton = ViewBindings.findChildViewById(rootView, id);
      if (addProductByRefButton == null) {
        break missingId;
      }

      id = R.id.comparatorAddToExampleButton;
      Button addToExampleButton = ViewBindings.findChildViewById(rootView, id);
      if (addToExampleButton == null) {
        break missingId;
      }

      id = R.id.comparatorContentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.comparatorContentScroll;
      HorizontalScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.comparatorEmptyState;
      FrameLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.comparatorHeaderScroll;
      HorizontalScrollView headerScroll = ViewBindings.findChildViewById(rootView, id);
      if (headerScroll == null) {
        break missingId;
      }

      id = R.id.comparatorLoadingView;
      SwipeRefreshLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.comparatorRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.comparatorToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only the root's own type is checked here: the cast throws ClassCastException if the
      // layout's top view is not a CoordinatorLayout.
      return new ComparatorFragmentBinding((CoordinatorLayout) rootView, addProductByRefButton,
          addToExampleButton, contentLayout, contentScroll, emptyState, headerScroll, loadingView,
          recycler, toolbar);
    }
    // Converts the id to its resource name, for example the comparatorToolbar entry when the
    // toolbar is absent. bind throws rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
