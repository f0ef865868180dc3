/*
 * Holds typed references to the views of the fragment_list_detail layout: a button, a
 * SwipeRefreshLayout, a RecyclerView and a Toolbar, plus the root CoordinatorLayout. inflate
 * builds the tree and passes it to bind, which resolves the views by id in order. bind throws,
 * naming the first missing id, and otherwise constructs the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class FragmentListDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addProductsFromListToCart;

  @NonNull
  public final SwipeRefreshLayout listDetailLoadingView;

  @NonNull
  public final RecyclerView listDetailRecycler;

  /**
   * Always the same object as rootView: bind fills it by casting the root, not by an id lookup, so
   * it can never be reported as missing.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final Toolbar listDetailToolbar;

  /**
   * Private; only bind creates instances, after all three id lookups succeed.
   */
  private FragmentListDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addProductsFromListToCart,
      @NonNull SwipeRefreshLayout listDetailLoadingView, @NonNull RecyclerView listDetailRecycler,
      @NonNull CoordinatorLayout container, @NonNull Toolbar listDetailToolbar) {
    this.rootView = rootView;
    this.addProductsFromListToCart = addProductsFromListToCart;
    this.listDetailLoadingView = listDetailLoadingView;
    this.listDetailRecycler = listDetailRecycler;
    this.container = container;
    this.listDetailToolbar = listDetailToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addProductsFromListToCart;
      MaterialButton addProductsFromListToCart = ViewBindings.findChildViewById(rootView, id);
      if (addProductsFromListToCart == null) {
        break missingId;
      }

      id = R.id.listDetailLoadingView;
      SwipeRefreshLayout listDetailLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (listDetailLoadingView == null) {
        break missingId;
      }

      id = R.id.listDetailRecycler;
      RecyclerView listDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listDetailRecycler == null) {
        break missingId;
      }

      // Runs before the toolbar lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException here even if listDetailToolbar is also absent.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.listDetailToolbar;
      Toolbar listDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listDetailToolbar == null) {
        break missingId;
      }

      // Casts rootView again; the first constructor argument and container therefore refer to the
      // same view.
      return new FragmentListDetailBinding((CoordinatorLayout) rootView, addProductsFromListToCart,
          listDetailLoadingView, listDetailRecycler, container, listDetailToolbar);
    }
    // If listDetailRecycler was the first view not found, id still holds it and the message ends
    // with "<package>:id/listDetailRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
