/*
 * Binds the fragment_link_item layout: a list shown in an EmptyRecyclerView, a SwipeRefreshLayout,
 * a toolbar, a filter card with its label, and an empty-state group made of a container, image,
 * title and description. Inflation and binding follow one path: the inflate overloads create the
 * tree and call bind, which fetches all nine children by id in order and throws on the first one
 * absent. A returned instance therefore holds non-null references to every listed view, fixed for
 * its lifetime, and getRoot returns the CoordinatorLayout at the top.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;
import com.torleria.view.utils.EmptyRecyclerView;

public final class LinkItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyViewDesc;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final TextView emptyViewTitle;

  @NonNull
  public final ConstraintLayout linkEmptyView;

  @NonNull
  public final TextView linkFilterTextView;

  @NonNull
  public final CardView linkFilters;

  @NonNull
  public final SwipeRefreshLayout linkItemLoadingView;

  @NonNull
  public final EmptyRecyclerView linkItemRecyclerView;

  @NonNull
  public final Toolbar linkItemToolbar;

  /**
   * Four parameters share the TextView type and two others are layouts, so the positional call in
   * bind must keep this exact order to avoid binding views to the wrong fields without any compile
   * error.
   */
  private LinkItemBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView emptyViewDesc,
      @NonNull ImageView emptyViewImage, @NonNull TextView emptyViewTitle,
      @NonNull ConstraintLayout linkEmptyView, @NonNull TextView linkFilterTextView,
      @NonNull CardView linkFilters, @NonNull SwipeRefreshLayout linkItemLoadingView,
      @NonNull EmptyRecyclerView linkItemRecyclerView, @NonNull Toolbar linkItemToolbar) {
    this.rootView = rootView;
    this.emptyViewDesc = emptyViewDesc;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewTitle = emptyViewTitle;
    this.linkEmptyView = linkEmptyView;
    this.linkFilterTextView = linkFilterTextView;
    this.linkFilters = linkFilters;
    this.linkItemLoadingView = linkItemLoadingView;
    this.linkItemRecyclerView = linkItemRecyclerView;
    this.linkItemToolbar = linkItemToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the inflated root then has default layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, which keeps the return value the layout's own root so
    // bind can look up children beneath it.
    View root = inflater.inflate(R.layout.fragment_link_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkItemBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the last lookup.
    int id;
    missingId: {
      // Lookup order sets which id the exception names: if emptyViewDesc and linkItemToolbar are
      // both missing, only emptyViewDesc is reported.
      id = R.id.emptyViewDesc;
      TextView emptyViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDesc == null) {
        break missingId;
      }

      id = R.id.emptyViewImage;
      ImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.emptyViewTitle;
      TextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      id = R.id.linkEmptyView;
      ConstraintLayout linkEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linkEmptyView == null) {
        break missingId;
      }

      id = R.id.linkFilterTextView;
      TextView linkFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkFilterTextView == null) {
        break missingId;
      }

      id = R.id.linkFilters;
      CardView linkFilters = ViewBindings.findChildViewById(rootView, id);
      if (linkFilters == null) {
        break missingId;
      }

      id = R.id.linkItemLoadingView;
      SwipeRefreshLayout linkItemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (linkItemLoadingView == null) {
        break missingId;
      }

      id = R.id.linkItemRecyclerView;
      // The variable's type must match the class declared for this id in the layout; a plain
      // RecyclerView under this id would throw ClassCastException here.
      EmptyRecyclerView linkItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (linkItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.linkItemToolbar;
      Toolbar linkItemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linkItemToolbar == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout requires that element to be the layout's top-level view.
      return new LinkItemBinding((CoordinatorLayout) rootView, emptyViewDesc, emptyViewImage,
          emptyViewTitle, linkEmptyView, linkFilterTextView, linkFilters, linkItemLoadingView,
          linkItemRecyclerView, linkItemToolbar);
    }
    // Each break leaves id at the failed lookup, so the name here matches the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
