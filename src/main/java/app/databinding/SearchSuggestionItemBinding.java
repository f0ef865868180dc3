/*
 * Typed holder for a search suggestion row: a FrameLayout root containing an icon and a title
 * text. Inflate loads search_suggestion_item, optionally adds it to the parent, then calls bind.
 * Bind finds both children by id. If either is absent, it throws a NullPointerException with the
 * missing view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class SearchSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView suggestionIcon;

  @NonNull
  public final TextView suggestionTitle;

  private SearchSuggestionItemBinding(@NonNull FrameLayout root, @NonNull ImageView suggestionIcon,
      @NonNull TextView suggestionTitle) {
    this.root = root;
    this.suggestionIcon = suggestionIcon;
    this.suggestionTitle = suggestionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchSuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup so the code after the block can report which one
    // failed. For example, a missing title yields the name of tv_suggestion_item_title.
    missingId: {
      id = R.id.iv_suggestion_item_icon;
      ImageView suggestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestionIcon == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_item_title;
      TextView suggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw.
      return new SearchSuggestionItemBinding((FrameLayout) rootView, suggestionIcon,
          suggestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
