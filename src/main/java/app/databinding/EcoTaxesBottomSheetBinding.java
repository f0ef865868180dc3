/*
 * Holds typed references to the root ConstraintLayout of the fragment_eco_taxes_bottom_sheet
 * layout and to a close button, two text views and a RecyclerView inside it. The one-argument
 * inflate delegates with no parent, and the three-argument inflate inflates and optionally
 * attaches. Both finish in bind, which does the lookups and calls the private constructor only
 * once all four views are found. A failed lookup ends in a NullPointerException naming the missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class EcoTaxesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView ecoTaxesMoreInfo;

  /**
   * Bound from R.id.ecoTaxesRV; the field name and the id differ.
   */
  @NonNull
  public final RecyclerView ecoTaxesRecycler;

  @NonNull
  public final AppCompatTextView title;

  private EcoTaxesBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatTextView ecoTaxesMoreInfo,
      @NonNull RecyclerView ecoTaxesRecycler, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ecoTaxesMoreInfo = ecoTaxesMoreInfo;
    this.ecoTaxesRecycler = ecoTaxesRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcoTaxesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcoTaxesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means bind always works on the same root
    // whether or not it is attached. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_eco_taxes_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcoTaxesBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go close, ecoTaxesMoreInfo, ecoTaxesRV, then title, and the first that returns null
    // stops the search. With both close and title absent, only close is reported.
    missingId: {
      id = R.id.close;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ecoTaxesMoreInfo;
      AppCompatTextView ecoTaxesMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ecoTaxesMoreInfo == null) {
        break missingId;
      }

      id = R.id.ecoTaxesRV;
      RecyclerView ecoTaxesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ecoTaxesRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new EcoTaxesBottomSheetBinding((ConstraintLayout) rootView, closeButton,
          ecoTaxesMoreInfo, ecoTaxesRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
