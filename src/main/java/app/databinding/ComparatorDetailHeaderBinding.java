/*
 * Binds the view_comparator_detail_header layout, a product header with name, reference, prices,
 * discount, destock title and two image buttons. Here inflate adds the layout's views straight
 * into the given parent and then binds that parent, so the parent becomes the binding's root. bind
 * looks up each of the eight child views in a fixed order. It either returns a binding holding all
 * of them or throws for the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ComparatorDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton comparatorAddToCart;

  @NonNull
  public final TextView comparatorProductCommercialPrice;

  @NonNull
  public final TextView comparatorProductDestockTitle;

  @NonNull
  public final TextView comparatorProductDiscount;

  @NonNull
  public final TextView comparatorProductName;

  @NonNull
  public final LinearLayout comparatorProductPackPriceContainer;

  @NonNull
  public final TextView comparatorProductRef;

  @NonNull
  public final ImageButton comparatorWithdrawalFromStore;

  private ComparatorDetailHeaderBinding(@NonNull View rootView,
      @NonNull ImageButton comparatorAddToCart,
      @NonNull TextView comparatorProductCommercialPrice,
      @NonNull TextView comparatorProductDestockTitle, @NonNull TextView comparatorProductDiscount,
      @NonNull TextView comparatorProductName,
      @NonNull LinearLayout comparatorProductPackPriceContainer,
      @NonNull TextView comparatorProductRef, @NonNull ImageButton comparatorWithdrawalFromStore) {
    this.rootView = rootView;
    this.comparatorAddToCart = comparatorAddToCart;
    this.comparatorProductCommercialPrice = comparatorProductCommercialPrice;
    this.comparatorProductDestockTitle = comparatorProductDestockTitle;
    this.comparatorProductDiscount = comparatorProductDiscount;
    this.comparatorProductName = comparatorProductName;
    this.comparatorProductPackPriceContainer = comparatorProductPackPriceContainer;
    this.comparatorProductRef = comparatorProductRef;
    this.comparatorWithdrawalFromStore = comparatorWithdrawalFromStore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the two-argument LayoutInflater.inflate attaches the inflated views
   * to it, and bind then searches the parent itself. The returned getRoot() is therefore the
   * caller's parent, not a new view.
   */
  @NonNull
  public static ComparatorDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException naming the argument before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_comparator_detail_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ComparatorDetailHeaderBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported.
    int id;
    // Each lookup assigns id first, and any null breaks out of this labeled block with id still
    // naming the failing view; the code after the block turns it into an error. Reaching the
    // return means all eight views were found.
    missingId: {
      id = R.id.comparatorAddToCart;
      // findChildViewById searches below rootView and returns null when no view has this id. The
      // ImageButton type is assumed by the assignment, so a view of another type would fail with
      // ClassCastException.
      ImageButton comparatorAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (comparatorAddToCart == null) {
        break missingId;
      }

      id = R.id.comparatorProductCommercialPrice;
      TextView comparatorProductCommercialPrice = ViewBindings.findChildViewById(rootView, id);
      if (comparatorProductCommercialPrice == null) {
        break missingId;
      }

      id = R.id.comparatorProductDestockTitle;
      TextView comparatorProductDestockTitle = ViewBindings.findChildViewById(rootView, id);
      if (comparatorProductDestockTitle == null) {
        break missingId;
      }

      id = R.id.comparatorProductDiscount;
      TextView comparatorProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (comparatorProductDiscount == null) {
        break missingId;
      }

      id = R.id.comparatorProductName;
      TextView comparatorProductName = ViewBindings.findChildViewById(rootView, id);
      if (comparatorProductName == null) {
        break missingId;
      }

      id = R.id.comparatorProductPackPriceContainer;
      LinearLayout comparatorProductPackPriceContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (comparatorProductPackPriceContainer == null) {
        break missingId;
      }

      id = R.id.comparatorProductRef;
      TextView comparatorProductRef = ViewBindings.findChildViewById(rootView, id);
      if (comparatorProductRef == null) {
        break missingId;
      }

      id = R.id.comparatorWithdrawalFromStore;
      ImageButton comparatorWithdrawalFromStore = ViewBindings.findChildViewById(rootView, id);
      if (comparatorWithdrawalFromStore == null) {
        break missingId;
      }

      return new ComparatorDetailHeaderBinding(rootView, comparatorAddToCart,
          comparatorProductCommercialPrice, comparatorProductDestockTitle,
          comparatorProductDiscount, comparatorProductName, comparatorProductPackPriceContainer,
          comparatorProductRef, comparatorWithdrawalFromStore);
    }
    // Example: if comparatorProductRef is absent, id holds R.id.comparatorProductRef, and
    // getResourceName yields the full package:id/comparatorProductRef name, which ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
