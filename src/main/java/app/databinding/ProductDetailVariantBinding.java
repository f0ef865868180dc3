/*
 * Binds product_detail_variant_fragment, a ConstraintLayout with a variant title, a variant
 * RecyclerView, an informational text and a progress bar. inflate produces the root unattached and
 * optionally adds it to a parent. bind then resolves the four children in order, failing with the
 * first missing id. The root appears twice in the result, as rootView and as the public container
 * field, so callers can reach the layout itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ProductDetailVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addToCartInformationAboutVariant;

  @NonNull
  public final ProgressBar addToCartVariantLoader;

  @NonNull
  public final RecyclerView variantRecycler;

  @NonNull
  public final AppCompatTextView variantTitle;

  /**
   * Same instance as rootView and the value of getRoot(); it has no id lookup of its own.
   */
  @NonNull
  public final ConstraintLayout container;

  private ProductDetailVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addToCartInformationAboutVariant,
      @NonNull ProgressBar addToCartVariantLoader, @NonNull RecyclerView variantRecycler,
      @NonNull AppCompatTextView variantTitle, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.addToCartInformationAboutVariant = addToCartInformationAboutVariant;
    this.addToCartVariantLoader = addToCartVariantLoader;
    this.variantRecycler = variantRecycler;
    this.variantTitle = variantTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView is the only attachment, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail_variant_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailVariantBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.addToCartInformationAboutVariant;
      AppCompatTextView addToCartInformationAboutVariant =
          ViewBindings.findChildViewById(rootView, id);
      if (addToCartInformationAboutVariant == null) {
        break missingId;
      }

      id = R.id.addToCartVariantLoader;
      ProgressBar addToCartVariantLoader = ViewBindings.findChildViewById(rootView, id);
      if (addToCartVariantLoader == null) {
        break missingId;
      }

      // The resource ids use underscores here while the fields are camel case, so renaming either
      // side must keep this mapping.
      id = R.id.variant_recycler;
      RecyclerView variantRecycler = ViewBindings.findChildViewById(rootView, id);
      if (variantRecycler == null) {
        break missingId;
      }

      id = R.id.variant_title;
      AppCompatTextView variantTitle = ViewBindings.findChildViewById(rootView, id);
      if (variantTitle == null) {
        break missingId;
      }

      // No id is set for the root since it cannot be missing; a root that is not a
      // ConstraintLayout throws ClassCastException here, after all four lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ProductDetailVariantBinding((ConstraintLayout) rootView,
          addToCartInformationAboutVariant, addToCartVariantLoader, variantRecycler, variantTitle,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
