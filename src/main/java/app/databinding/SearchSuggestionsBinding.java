/*
 * Binds the search suggestions layout: a NestedScrollView and two FragmentContainerViews, one for
 * category suggestions and one for product suggestions. bind resolves the three by id and builds
 * the binding only when all exist; otherwise it throws a NullPointerException with the first
 * missing resource name. The inflate overloads inflate fragment_search_suggestions and hand its
 * root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class SearchSuggestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FragmentContainerView suggestionCategoriesFragment;

  @NonNull
  public final FragmentContainerView suggestionProductFragment;

  private SearchSuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull FragmentContainerView suggestionCategoriesFragment,
      @NonNull FragmentContainerView suggestionProductFragment) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.suggestionCategoriesFragment = suggestionCategoriesFragment;
    this.suggestionProductFragment = suggestionProductFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order is scroll view, categories container, products container, and a null stops the
    // search at that point.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.suggestion_categories_fragment;
      FragmentContainerView suggestionCategoriesFragment = ViewBindings.findChildViewById(rootView, id);
      if (suggestionCategoriesFragment == null) {
        break missingId;
      }

      id = R.id.suggestion_product_fragment;
      FragmentContainerView suggestionProductFragment = ViewBindings.findChildViewById(rootView, id);
      if (suggestionProductFragment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SearchSuggestionsBinding((ConstraintLayout) rootView, nestedScrollView,
          suggestionCategoriesFragment, suggestionProductFragment);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent needs a non-null parent because addView is called on it. Either way, the
    // binding's root is the inflated layout root.
    View root = inflater.inflate(R.layout.fragment_search_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
