/*
 * Inflates or wraps the family_suggestion_fragment layout and keeps direct references to its
 * recycler list, its image view and its text view, so callers avoid repeated lookups. Both inflate
 * overloads lead into bind. bind checks each required child in turn, and either builds the
 * instance or throws an exception naming the first view that is absent. After construction the
 * binding holds only these references and does no further lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class FamilySuggestionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView familySuggestion;

  @NonNull
  public final AppCompatImageView showFamilySuggestion;

  @NonNull
  public final TextView text;

  private FamilySuggestionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView familySuggestion, @NonNull AppCompatImageView showFamilySuggestion,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.familySuggestion = familySuggestion;
    this.showFamilySuggestion = showFamilySuggestion;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilySuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilySuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater can take layout params from
    // it without adding the view. Adding happens separately below. If the flag is true while
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.family_suggestion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilySuggestionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the block with the id of the view
    // that was just missing. For example, if show_family_suggestion and textView are both absent,
    // the error names only show_family_suggestion.
    missingId: {
      id = R.id.family_suggestion;
      RecyclerView familySuggestion = ViewBindings.findChildViewById(rootView, id);
      if (familySuggestion == null) {
        break missingId;
      }

      id = R.id.show_family_suggestion;
      AppCompatImageView showFamilySuggestion = ViewBindings.findChildViewById(rootView, id);
      if (showFamilySuggestion == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FamilySuggestionFragmentBinding((ConstraintLayout) rootView, familySuggestion,
          showFamilySuggestion, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
