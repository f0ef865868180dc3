/*
 * Binds view_product_count_result, a ConstraintLayout whose only bound child is the text view
 * searchResultNumber. inflate creates the views, attaches them to a parent if asked, and passes
 * the root to bind, which finds the child by id or throws.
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

public final class ProductCountResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, so bind throws ClassCastException if the view found under this
   * id is of any other class.
   */
  @NonNull
  public final AppCompatTextView searchResultNumber;

  private ProductCountResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView searchResultNumber) {
    this.rootView = rootView;
    this.searchResultNumber = searchResultNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCountResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ProductCountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_count_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCountResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchResultNumber;
      AppCompatTextView searchResultNumber = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNumber == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The root cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ProductCountResultBinding((ConstraintLayout) rootView, searchResultNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
