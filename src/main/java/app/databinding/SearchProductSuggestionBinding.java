/*
 * Binds fragment_search_product_suggestion, a LinearLayout root holding one RecyclerView. The
 * inflate overloads create the tree and forward it to bind, which fails with a named exception if
 * the recycler is missing and otherwise returns an instance holding it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class SearchProductSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView suggestionRecycler;

  private SearchProductSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView suggestionRecycler) {
    this.rootView = rootView;
    this.suggestionRecycler = suggestionRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchProductSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; adding the root to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchProductSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, keeping the returned view the
    // LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.fragment_search_product_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProductSuggestionBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the last lookup.
    int id;
    missingId: {
      // The resource id is searchProductSuggestionRecycler while the field is named
      // suggestionRecycler; renaming the id in the layout requires changing this line, not the
      // field.
      id = R.id.searchProductSuggestionRecycler;
      RecyclerView suggestionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRecycler == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new SearchProductSuggestionBinding((LinearLayout) rootView, suggestionRecycler);
    }
    // With only one lookup, id here is always searchProductSuggestionRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
