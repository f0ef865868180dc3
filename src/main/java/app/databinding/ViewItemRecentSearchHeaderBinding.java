/*
 * Binds the header row of the recent-search list: a title text and a clear-search text under a
 * ConstraintLayout root. inflate reads R.layout.view_item_recent_search_header and passes the root
 * to bind. bind requires both children before calling the private constructor; if either is
 * missing, bind throws a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ViewItemRecentSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView clearSearch;

  @NonNull
  public final AppCompatTextView recentSearchTitle;

  /**
   * Private, so only bind creates instances, after both views are checked.
   */
  private ViewItemRecentSearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView clearSearch, @NonNull AppCompatTextView recentSearchTitle) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.recentSearchTitle = recentSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecentSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecentSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_recent_search_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRecentSearchHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // clear_search is checked first, so if both views are absent the message names clear_search.
    missingId: {
      // These ids use underscores, while the fields are clearSearch and recentSearchTitle.
      // Renaming an id in the layout means changing the matching R.id reference here.
      id = R.id.clear_search;
      AppCompatTextView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.recent_search_title;
      AppCompatTextView recentSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new ViewItemRecentSearchHeaderBinding((ConstraintLayout) rootView, clearSearch,
          recentSearchTitle);
    }
    // Reports the id that was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
