/*
 * Binds a variant list item: a ConstraintLayout root holding an image, a text and a material card.
 * inflate creates the view and passes it to bind. bind exposes the root twice, as root and as
 * layout, then finds the three children by id. It throws, naming the first missing id, if any
 * child is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torleria.R;

/**
 * A view binding class for the file: variant_item.xml.
 */
public final class VariantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView surco;

  @NonNull
  public final TextView textItem;

  @NonNull
  public final MaterialCardView variantMaterialCardView;

  private VariantItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull AppCompatImageView surco, @NonNull TextView textItem,
      @NonNull MaterialCardView variantMaterialCardView) {
    this.root = root;
    this.layout = layout;
    this.surco = surco;
    this.textItem = textItem;
    this.variantMaterialCardView = variantMaterialCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariantItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is the root itself, cast before any lookup. A root of another type throws
      // ClassCastException before any missing child is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The search covers only views beneath the root, so an id placed on the root itself would
      // not be found here.
      id = R.id.surco;
      AppCompatImageView surco = ViewBindings.findChildViewById(rootView, id);
      if (surco == null) {
        break missingId;
      }

      id = R.id.textItem;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = R.id.variantMaterialCardView;
      MaterialCardView variantMaterialCardView = ViewBindings.findChildViewById(rootView, id);
      if (variantMaterialCardView == null) {
        break missingId;
      }

      // The same rootView is passed as both root and layout, so both fields refer to one view.
      return new VariantItemBinding((ConstraintLayout) rootView, layout, surco, textItem,
          variantMaterialCardView);
    }
    // Reached only via a break. id holds the first missing child, for example R.id.textItem when
    // surco exists but textItem does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
