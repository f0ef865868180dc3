/*
 * Binds a product search layout whose ConstraintLayout root is exposed twice, as getRoot and as
 * container. Alongside it the binding holds a nested ConstraintLayout, a RecyclerView of product
 * suggestions, an image view and a text view. The inflate overloads produce the root and pass it
 * to bind, which looks up four children by ID and takes container from the root itself.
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

public final class ProductSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView productSuggestion;

  @NonNull
  public final AppCompatImageView showProductSuggestion;

  @NonNull
  public final TextView textView;

  private ProductSearchBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout container,
      @NonNull RecyclerView productSuggestion, @NonNull AppCompatImageView showProductSuggestion,
      @NonNull TextView textView) {
    this.root = root;
    this.constraint = constraint;
    this.container = container;
    this.productSuggestion = productSuggestion;
    this.showProductSuggestion = showProductSuggestion;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Lookups run constraint, product_suggestion, show_product_suggestion, then textView; the
    // first missing one breaks out with id set to it, for the error path below to report.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      // container needs no lookup and no null check because it is the root view itself. id is not
      // changed here, so it still holds R.id.constraint, which was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // For example, if product_suggestion is absent the message ends in id/product_suggestion,
      // the ID's own name, not the field name productSuggestion.
      id = R.id.product_suggestion;
      RecyclerView productSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (productSuggestion == null) {
        break missingId;
      }

      id = R.id.show_product_suggestion;
      AppCompatImageView showProductSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (showProductSuggestion == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both this argument and container are the same rootView cast to ConstraintLayout; a root of
      // any other type has already thrown ClassCastException at the cast above.
      return new ProductSearchBinding((ConstraintLayout) rootView, constraint, container,
          productSuggestion, showProductSuggestion, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
