/*
 * Binds the eco-tax item row: inflate builds R.layout.item_eco_taxe, and bind pulls its two text
 * views out by ID into taxKey and taxValue, throwing if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class EcoTaxeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView taxKey;

  @NonNull
  public final AppCompatTextView taxValue;

  private EcoTaxeItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView taxKey,
      @NonNull AppCompatTextView taxValue) {
    this.rootView = rootView;
    this.taxKey = taxKey;
    this.taxValue = taxValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcoTaxeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcoTaxeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. A true attachToParent adds the row to parent by hand,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_eco_taxe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcoTaxeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // The XML IDs are eco_taxe_key and eco_taxe_value, not the field names. A missing view is
      // therefore reported under the XML name, with a message ending in :id/eco_taxe_key.
      id = R.id.eco_taxe_key;
      AppCompatTextView taxKey = ViewBindings.findChildViewById(rootView, id);
      if (taxKey == null) {
        break missingId;
      }

      id = R.id.eco_taxe_value;
      AppCompatTextView taxValue = ViewBindings.findChildViewById(rootView, id);
      if (taxValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root isn't a LinearLayout. That cast runs only
      // after both children were found.
      return new EcoTaxeItemBinding((LinearLayout) rootView, taxKey, taxValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
