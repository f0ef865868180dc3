/*
 * Binds item_store_search_result, a ConstraintLayout root containing one AppCompatTextView.
 * Inflation goes through bind, which confirms the text view exists and throws otherwise; the
 * resulting instance keeps fixed references to the root and label.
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

public final class StoreSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView searchLabel;

  private StoreSearchResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView searchLabel) {
    this.rootView = rootView;
    this.searchLabel = searchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the item's own root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_store_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSearchResultItemBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the last lookup.
    int id;
    missingId: {
      // The id uses the underscored name search_label while the field is searchLabel; both must be
      // kept in step with the layout.
      id = R.id.search_label;
      AppCompatTextView searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout.
      return new StoreSearchResultItemBinding((ConstraintLayout) rootView, searchLabel);
    }
    // The only possible failing lookup is search_label, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
