/*
 * Binds the store search layout to typed references for its search card, search text field and
 * result list. inflate builds the view tree and passes its root to bind. bind finds the three
 * children by ID in turn and only then constructs the binding, so all its public fields are
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class SearchStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up under R.id.cardView7, not under an ID matching this field's name.
   */
  @NonNull
  public final CardView searchCard;

  @NonNull
  public final AppCompatEditText searchStoreEditText;

  @NonNull
  public final RecyclerView searchStoreResult;

  private SearchStoreBinding(@NonNull ConstraintLayout root, @NonNull CardView searchCard,
      @NonNull AppCompatEditText searchStoreEditText, @NonNull RecyclerView searchStoreResult) {
    this.root = root;
    this.searchCard = searchCard;
    this.searchStoreEditText = searchStoreEditText;
    this.searchStoreResult = searchStoreResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can take layout parameters from it. attachToParent
    // true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_search_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStoreBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that is reported.
    int id;
    // A break leaves id set to the lookup that failed. If the edit text is absent, the exception
    // names search_store_edit_text and the result list is never searched.
    missingId: {
      id = R.id.cardView7;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.search_store_edit_text;
      AppCompatEditText searchStoreEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchStoreEditText == null) {
        break missingId;
      }

      id = R.id.search_store_result;
      RecyclerView searchStoreResult = ViewBindings.findChildViewById(rootView, id);
      if (searchStoreResult == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new SearchStoreBinding((ConstraintLayout) rootView, searchCard, searchStoreEditText,
          searchStoreResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
