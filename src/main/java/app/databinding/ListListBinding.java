/*
 * Binds the list-of-lists screen, whose root is a CoordinatorLayout. It holds a toolbar, a filter
 * card with text, a SwipeRefreshLayout used as the loading view, an EmptyRecyclerView, and an
 * empty-state group with image, title and description. bind looks up nine children by id, takes
 * the root itself as the tenth view, and only then builds the binding. A missing child ends
 * binding with a NullPointerException naming its id, and the inflate overloads inflate
 * fragment_list_list and pass the new root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;
import com.torleria.view.utils.EmptyRecyclerView;

public final class ListListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyViewDesc;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final TextView emptyViewTitle;

  @NonNull
  public final ConstraintLayout listListEmptyView;

  @NonNull
  public final CardView listListFilterField;

  @NonNull
  public final TextView listListFilterTextView;

  @NonNull
  public final SwipeRefreshLayout listsListLoadingView;

  @NonNull
  public final EmptyRecyclerView listsListRecycler;

  /**
   * The same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout listsListRoot;

  @NonNull
  public final Toolbar listsListToolbar;

  private ListListBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView emptyViewDesc,
      @NonNull ImageView emptyViewImage, @NonNull TextView emptyViewTitle,
      @NonNull ConstraintLayout listListEmptyView, @NonNull CardView listListFilterField,
      @NonNull TextView listListFilterTextView,
      @NonNull SwipeRefreshLayout listsListLoadingView,
      @NonNull EmptyRecyclerView listsListRecycler, @NonNull CoordinatorLayout listsListRoot,
      @NonNull Toolbar listsListToolbar) {
    this.rootView = rootView;
    this.emptyViewDesc = emptyViewDesc;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewTitle = emptyViewTitle;
    this.listListEmptyView = listListEmptyView;
    this.listListFilterField = listListFilterField;
    this.listListFilterTextView = listListFilterTextView;
    this.listsListLoadingView = listsListLoadingView;
    this.listsListRecycler = listsListRecycler;
    this.listsListRoot = listsListRoot;
    this.listsListToolbar = listsListToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow the order below and stop at the first null, so this order decides which
    // missing id appears in the error.
    missingId: {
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

      id = R.id.listListEmptyView;
      ConstraintLayout listListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (listListEmptyView == null) {
        break missingId;
      }

      id = R.id.listListFilterField;
      CardView listListFilterField = ViewBindings.findChildViewById(rootView, id);
      if (listListFilterField == null) {
        break missingId;
      }

      id = R.id.listListFilterTextView;
      TextView listListFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (listListFilterTextView == null) {
        break missingId;
      }

      id = R.id.listsListLoadingView;
      SwipeRefreshLayout listsListLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (listsListLoadingView == null) {
        break missingId;
      }

      id = R.id.listsListRecycler;
      EmptyRecyclerView listsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listsListRecycler == null) {
        break missingId;
      }

      // No lookup is done for the root's own id; the root is used directly, so this step cannot
      // break out. The cast still throws ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout listsListRoot = (CoordinatorLayout) rootView;

      id = R.id.listsListToolbar;
      Toolbar listsListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listsListToolbar == null) {
        break missingId;
      }

      // rootView and listsListRoot are passed as the same instance, giving two fields for one
      // view.
      return new ListListBinding((CoordinatorLayout) rootView, emptyViewDesc, emptyViewImage,
          emptyViewTitle, listListEmptyView, listListFilterField, listListFilterTextView,
          listsListLoadingView, listsListRecycler, listsListRoot, listsListToolbar);
    }
    // id is the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the caller must place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here; addView does it when asked, so bind always gets the layout's
    // root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_list_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
