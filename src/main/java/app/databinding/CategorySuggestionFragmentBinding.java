/*
 * Binds category_suggestion_fragment to typed references for a RecyclerView, a ProgressBar and the
 * root ConstraintLayout. inflate builds the view tree and hands its root to bind. bind checks the
 * two required children by id and throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class CategorySuggestionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categorySuggestion;

  /**
   * Refers to the same object as the root returned by getRoot, because bind passes the root for
   * both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar searchSuggestionCatLoader;

  private CategorySuggestionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categorySuggestion, @NonNull ConstraintLayout layout,
      @NonNull ProgressBar searchSuggestionCatLoader) {
    this.rootView = rootView;
    this.categorySuggestion = categorySuggestion;
    this.layout = layout;
    this.searchSuggestionCatLoader = searchSuggestionCatLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root itself is returned and bound. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.category_suggestion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySuggestionFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.category_suggestion;
      RecyclerView categorySuggestion = ViewBindings.findChildViewById(rootView, id);
      if (categorySuggestion == null) {
        break missingId;
      }

      // The root itself backs layout instead of a child lookup, since findChildViewById searches
      // only descendants. The cast throws ClassCastException if the root is not a
      // ConstraintLayout. It runs after the RecyclerView check, so a missing RecyclerView is
      // reported before any cast failure.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.search_suggestion_cat_loader;
      ProgressBar searchSuggestionCatLoader = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionCatLoader == null) {
        break missingId;
      }

      return new CategorySuggestionFragmentBinding(layout, categorySuggestion,
          layout, searchSuggestionCatLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
