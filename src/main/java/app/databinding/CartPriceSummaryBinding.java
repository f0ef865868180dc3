/*
 * Gives typed, final references to the views of the cart price summary layout, so callers can fill
 * price rows without looking up ids themselves. Callers either use one of the two inflate methods,
 * which build the view tree and pass its root to bind, or call bind directly on a tree that
 * already exists. bind looks up every required child by id in a fixed order. It then either hands
 * all of them to the private constructor or throws on the first one it cannot find. The resulting
 * object only holds these references and never reassigns them after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * Holds one final reference for each view the price summary needs: background strips, dividers,
 * label and amount text views, layout helpers and visibility groups. An instance is only built
 * after every lookup in bind has returned a view, so a caller never has to null-check a field.
 */
public final class CartPriceSummaryBinding implements ViewBinding {
  /**
   * The root that bind received, returned by getRoot; it is the same object that is stored in
   * rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundEcoPart;

  @NonNull
  public final View backgroundSpecialOffer;

  @NonNull
  public final View backgroundTotalPriceVAT;

  /**
   * A ConstraintLayout Barrier has no content of its own; it only gives other views a shared edge
   * to constrain against.
   */
  @NonNull
  public final Barrier barrier6;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView cartDEEEAmountLabel;

  @NonNull
  public final AppCompatTextView deliveryPriceLabel;

  @NonNull
  public final AppCompatTextView discountAmountLabel;

  @NonNull
  public final AppCompatTextView ecoMobAmountLabel;

  @NonNull
  public final AppCompatTextView ecoOthersAmountLabel;

  @NonNull
  public final AppCompatTextView ecoPMCBAmountLabel;

  @NonNull
  public final AppCompatTextView ecoPartAmountLabel;

  /**
   * Bound from the id eco_part_arrow, whose spelling differs from this field name, so search the
   * layout for that id rather than for this name.
   */
  @NonNull
  public final AppCompatImageView ecoPartArrow;

  @NonNull
  public final AppCompatTextView employeeDiscountLabel;

  /**
   * Bound from an id that contains Product, which this field name leaves out.
   */
  @NonNull
  public final AppCompatTextView excludedSpecialOfferTotalPriceVATLabel;

  /**
   * Bound from the id excludedSpecialOfferProductTotalPriceVATTV; the field says Value where the
   * id says TV.
   */
  @NonNull
  public final AppCompatTextView excludedSpecialOfferTotalPriceVATValue;

  /**
   * A Guideline is an invisible anchor; changing its begin, end or percent position moves every
   * view constrained to it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView includedSpecialOfferTotalPriceVATLabel;

  @NonNull
  public final AppCompatTextView includedSpecialOfferTotalPriceVATValue;

  /**
   * Despite its name this is a Barrier, not a Guideline, so it follows the edge of the most
   * extreme of its referenced views rather than sitting at a fixed position.
   */
  @NonNull
  public final Barrier labelValueGuideline;

  @NonNull
  public final AppCompatTextView orderDetailDEEEAmount;

  @NonNull
  public final AppCompatTextView orderDetailDeliveryPrice;

  @NonNull
  public final AppCompatTextView orderDetailDiscountAmount;

  @NonNull
  public final AppCompatTextView orderDetailEcoMobAmount;

  @NonNull
  public final AppCompatTextView orderDetailEcoPartAmount;

  @NonNull
  public final AppCompatTextView orderDetailEmployeeDiscount;

  @NonNull
  public final AppCompatTextView orderDetailOthersAmount;

  @NonNull
  public final AppCompatTextView orderDetailPMCBAmount;

  @NonNull
  public final AppCompatTextView orderDetailProductPriceWithoutVAT;

  @NonNull
  public final AppCompatTextView orderDetailTotalPriceWithoutVAT;

  @NonNull
  public final AppCompatTextView orderDetailTotalTaxes;

  /**
   * A ConstraintLayout nested inside the root, found by id like the other children.
   */
  @NonNull
  public final ConstraintLayout pricePart;

  /**
   * Not a separate view: bind fills it by casting the root, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView productPriceWithoutVATLabel;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so one call
   * shows or hides a whole block of rows. A visibility set directly on a member can be overridden
   * by the group.
   */
  @NonNull
  public final Group specialOfferDetailGroup;

  /**
   * Same Group behaviour as specialOfferDetailGroup, but for its own set of referenced views.
   */
  @NonNull
  public final Group specialOfferGroup;

  @NonNull
  public final AppCompatTextView specialOfferTotalDiscountLabel;

  /**
   * Bound from the id specialOfferTotalDiscountTV.
   */
  @NonNull
  public final AppCompatTextView specialOfferTotalDiscountValue;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView totalPriceLabel;

  /**
   * Bound from the id totalPriceTV.
   */
  @NonNull
  public final AppCompatTextView totalPriceValue;

  @NonNull
  public final AppCompatTextView totalPriceWithoutVATLabel;

  @NonNull
  public final AppCompatTextView totalTaxesLabel;

  /**
   * Private, so bind is the only way to get an instance; it checks nothing and relies on bind
   * having resolved every argument. Most parameters share the type AppCompatTextView, so two
   * swapped arguments still compile but point a field at the wrong view.
   */
  private CartPriceSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundEcoPart, @NonNull View backgroundSpecialOffer,
      @NonNull View backgroundTotalPriceVAT, @NonNull Barrier barrier6,
      @NonNull View bottomDivider, @NonNull AppCompatTextView cartDEEEAmountLabel,
      @NonNull AppCompatTextView deliveryPriceLabel, @NonNull AppCompatTextView discountAmountLabel,
      @NonNull AppCompatTextView ecoMobAmountLabel, @NonNull AppCompatTextView ecoOthersAmountLabel,
      @NonNull AppCompatTextView ecoPMCBAmountLabel, @NonNull AppCompatTextView ecoPartAmountLabel,
      @NonNull AppCompatImageView ecoPartArrow, @NonNull AppCompatTextView employeeDiscountLabel,
      @NonNull AppCompatTextView excludedSpecialOfferTotalPriceVATLabel,
      @NonNull AppCompatTextView excludedSpecialOfferTotalPriceVATValue,
      @NonNull Guideline guideline2,
      @NonNull AppCompatTextView includedSpecialOfferTotalPriceVATLabel,
      @NonNull AppCompatTextView includedSpecialOfferTotalPriceVATValue,
      @NonNull Barrier labelValueGuideline, @NonNull AppCompatTextView orderDetailDEEEAmount,
      @NonNull AppCompatTextView orderDetailDeliveryPrice,
      @NonNull AppCompatTextView orderDetailDiscountAmount,
      @NonNull AppCompatTextView orderDetailEcoMobAmount,
      @NonNull AppCompatTextView orderDetailEcoPartAmount,
      @NonNull AppCompatTextView orderDetailEmployeeDiscount,
      @NonNull AppCompatTextView orderDetailOthersAmount,
      @NonNull AppCompatTextView orderDetailPMCBAmount,
      @NonNull AppCompatTextView orderDetailProductPriceWithoutVAT,
      @NonNull AppCompatTextView orderDetailTotalPriceWithoutVAT,
      @NonNull AppCompatTextView orderDetailTotalTaxes, @NonNull ConstraintLayout pricePart,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView productPriceWithoutVATLabel,
      @NonNull Group specialOfferDetailGroup, @NonNull Group specialOfferGroup,
      @NonNull AppCompatTextView specialOfferTotalDiscountLabel,
      @NonNull AppCompatTextView specialOfferTotalDiscountValue, @NonNull View topDivider,
      @NonNull AppCompatTextView totalPriceLabel, @NonNull AppCompatTextView totalPriceValue,
      @NonNull AppCompatTextView totalPriceWithoutVATLabel,
      @NonNull AppCompatTextView totalTaxesLabel) {
    // Each parameter goes to the field of the same name; what must stay aligned is the parameter
    // list and the argument order of the call in bind.
    this.rootView = rootView;
    this.backgroundEcoPart = backgroundEcoPart;
    this.backgroundSpecialOffer = backgroundSpecialOffer;
    this.backgroundTotalPriceVAT = backgroundTotalPriceVAT;
    this.barrier6 = barrier6;
    this.bottomDivider = bottomDivider;
    this.cartDEEEAmountLabel = cartDEEEAmountLabel;
    this.deliveryPriceLabel = deliveryPriceLabel;
    this.discountAmountLabel = discountAmountLabel;
    this.ecoMobAmountLabel = ecoMobAmountLabel;
    this.ecoOthersAmountLabel = ecoOthersAmountLabel;
    this.ecoPMCBAmountLabel = ecoPMCBAmountLabel;
    this.ecoPartAmountLabel = ecoPartAmountLabel;
    this.ecoPartArrow = ecoPartArrow;
    this.employeeDiscountLabel = employeeDiscountLabel;
    this.excludedSpecialOfferTotalPriceVATLabel = excludedSpecialOfferTotalPriceVATLabel;
    this.excludedSpecialOfferTotalPriceVATValue = excludedSpecialOfferTotalPriceVATValue;
    this.guideline2 = guideline2;
    this.includedSpecialOfferTotalPriceVATLabel = includedSpecialOfferTotalPriceVATLabel;
    this.includedSpecialOfferTotalPriceVATValue = includedSpecialOfferTotalPriceVATValue;
    this.labelValueGuideline = labelValueGuideline;
    this.orderDetailDEEEAmount = orderDetailDEEEAmount;
    this.orderDetailDeliveryPrice = orderDetailDeliveryPrice;
    this.orderDetailDiscountAmount = orderDetailDiscountAmount;
    this.orderDetailEcoMobAmount = orderDetailEcoMobAmount;
    this.orderDetailEcoPartAmount = orderDetailEcoPartAmount;
    this.orderDetailEmployeeDiscount = orderDetailEmployeeDiscount;
    this.orderDetailOthersAmount = orderDetailOthersAmount;
    this.orderDetailPMCBAmount = orderDetailPMCBAmount;
    this.orderDetailProductPriceWithoutVAT = orderDetailProductPriceWithoutVAT;
    this.orderDetailTotalPriceWithoutVAT = orderDetailTotalPriceWithoutVAT;
    this.orderDetailTotalTaxes = orderDetailTotalTaxes;
    this.pricePart = pricePart;
    this.rootLayout = rootLayout;
    this.productPriceWithoutVATLabel = productPriceWithoutVATLabel;
    this.specialOfferDetailGroup = specialOfferDetailGroup;
    this.specialOfferGroup = specialOfferGroup;
    this.specialOfferTotalDiscountLabel = specialOfferTotalDiscountLabel;
    this.specialOfferTotalDiscountValue = specialOfferTotalDiscountValue;
    this.topDivider = topDivider;
    this.totalPriceLabel = totalPriceLabel;
    this.totalPriceValue = totalPriceValue;
    this.totalPriceWithoutVATLabel = totalPriceWithoutVATLabel;
    this.totalTaxesLabel = totalTaxesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout because bind casts the root to that class before the constructor
    // runs.
    return rootView;
  }

  @NonNull
  public static CartPriceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the layout_ attributes of the layout's root
    // element into layout params; the caller attaches the view and gives it params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPriceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the call returns the
    // layout's own root rather than the parent. A non-null parent still lets LayoutInflater build
    // layout params of the parent's type for that root.
    View root = inflater.inflate(R.layout.fragment_cart_price_summary, parent, false);
    // The attach is done here by hand instead. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Checks each child id in a fixed order and either returns a binding holding all of them or
   * throws for the first one that is absent. The root must be a ConstraintLayout, since it is cast
   * to one.
   */
  @NonNull
  public static CartPriceSummaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below;
    // the success path leaves only by return.
    missingId: {
      // Lookups run in this order, so when several ids are absent only the earliest one in this
      // sequence is reported. For example, if both backgroundEcoPart and topDivider are absent,
      // the message names backgroundEcoPart.
      id = R.id.backgroundEcoPart;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view carries the id.
      View backgroundEcoPart = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEcoPart == null) {
        break missingId;
      }

      id = R.id.backgroundSpecialOffer;
      View backgroundSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSpecialOffer == null) {
        break missingId;
      }

      id = R.id.backgroundTotalPriceVAT;
      View backgroundTotalPriceVAT = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTotalPriceVAT == null) {
        break missingId;
      }

      id = R.id.barrier6;
      // The result is assigned to the declared type without a check, so a view of another class
      // under this id fails with ClassCastException instead of reaching the null branch.
      Barrier barrier6 = ViewBindings.findChildViewById(rootView, id);
      if (barrier6 == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cartDEEEAmountLabel;
      AppCompatTextView cartDEEEAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (cartDEEEAmountLabel == null) {
        break missingId;
      }

      id = R.id.deliveryPriceLabel;
      AppCompatTextView deliveryPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceLabel == null) {
        break missingId;
      }

      id = R.id.discountAmountLabel;
      AppCompatTextView discountAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountLabel == null) {
        break missingId;
      }

      id = R.id.ecoMobAmountLabel;
      AppCompatTextView ecoMobAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (ecoMobAmountLabel == null) {
        break missingId;
      }

      id = R.id.ecoOthersAmountLabel;
      AppCompatTextView ecoOthersAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (ecoOthersAmountLabel == null) {
        break missingId;
      }

      id = R.id.ecoPMCBAmountLabel;
      AppCompatTextView ecoPMCBAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (ecoPMCBAmountLabel == null) {
        break missingId;
      }

      id = R.id.ecoPartAmountLabel;
      AppCompatTextView ecoPartAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (ecoPartAmountLabel == null) {
        break missingId;
      }

      // This is the only id in this method written in snake case; renaming the field does not
      // change which id is looked up.
      id = R.id.eco_part_arrow;
      AppCompatImageView ecoPartArrow = ViewBindings.findChildViewById(rootView, id);
      if (ecoPartArrow == null) {
        break missingId;
      }

      id = R.id.employeeDiscountLabel;
      AppCompatTextView employeeDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (employeeDiscountLabel == null) {
        break missingId;
      }

      // The ids for the special offer price rows contain Product, which the field names drop.
      id = R.id.excludedSpecialOfferProductTotalPriceVATLabel;
      AppCompatTextView excludedSpecialOfferTotalPriceVATLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludedSpecialOfferTotalPriceVATLabel == null) {
        break missingId;
      }

      // The id ends in TV; the field calls it Value.
      id = R.id.excludedSpecialOfferProductTotalPriceVATTV;
      AppCompatTextView excludedSpecialOfferTotalPriceVATValue = ViewBindings.findChildViewById(rootView, id);
      if (excludedSpecialOfferTotalPriceVATValue == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.includedSpecialOfferProductTotalPriceVATLabel;
      AppCompatTextView includedSpecialOfferTotalPriceVATLabel = ViewBindings.findChildViewById(rootView, id);
      if (includedSpecialOfferTotalPriceVATLabel == null) {
        break missingId;
      }

      // Same id-to-field mapping as the excluded row: the TV id fills the included Value field.
      id = R.id.includedSpecialOfferProductTotalPriceVATTV;
      AppCompatTextView includedSpecialOfferTotalPriceVATValue = ViewBindings.findChildViewById(rootView, id);
      if (includedSpecialOfferTotalPriceVATValue == null) {
        break missingId;
      }

      id = R.id.labelValueGuideline;
      // Looked up as a Barrier under the id labelValueGuideline; the declared type must match the
      // element in the layout or the assignment throws.
      Barrier labelValueGuideline = ViewBindings.findChildViewById(rootView, id);
      if (labelValueGuideline == null) {
        break missingId;
      }

      id = R.id.orderDetailDEEEAmount;
      AppCompatTextView orderDetailDEEEAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDEEEAmount == null) {
        break missingId;
      }

      id = R.id.orderDetailDeliveryPrice;
      AppCompatTextView orderDetailDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.orderDetailDiscountAmount;
      AppCompatTextView orderDetailDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDiscountAmount == null) {
        break missingId;
      }

      id = R.id.orderDetailEcoMobAmount;
      AppCompatTextView orderDetailEcoMobAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailEcoMobAmount == null) {
        break missingId;
      }

      id = R.id.orderDetailEcoPartAmount;
      AppCompatTextView orderDetailEcoPartAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailEcoPartAmount == null) {
        break missingId;
      }

      id = R.id.orderDetailEmployeeDiscount;
      AppCompatTextView orderDetailEmployeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailEmployeeDiscount == null) {
        break missingId;
      }

      id = R.id.orderDetailOthersAmount;
      AppCompatTextView orderDetailOthersAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailOthersAmount == null) {
        break missingId;
      }

      id = R.id.orderDetailPMCBAmount;
      AppCompatTextView orderDetailPMCBAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPMCBAmount == null) {
        break missingId;
      }

      id = R.id.orderDetailProductPriceWithoutVAT;
      AppCompatTextView orderDetailProductPriceWithoutVAT = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductPriceWithoutVAT == null) {
        break missingId;
      }

      id = R.id.orderDetailTotalPriceWithoutVAT;
      AppCompatTextView orderDetailTotalPriceWithoutVAT = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalPriceWithoutVAT == null) {
        break missingId;
      }

      id = R.id.orderDetailTotalTaxes;
      AppCompatTextView orderDetailTotalTaxes = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalTaxes == null) {
        break missingId;
      }

      // pricePart is a ConstraintLayout nested inside the root, and it is reached because the
      // search goes below the direct children.
      id = R.id.pricePart;
      ConstraintLayout pricePart = ViewBindings.findChildViewById(rootView, id);
      if (pricePart == null) {
        break missingId;
      }

      // The root is not among the searched children, so rootLayout comes from casting rootView. A
      // root of another class throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.productPriceWithoutVATLabel;
      AppCompatTextView productPriceWithoutVATLabel = ViewBindings.findChildViewById(rootView, id);
      if (productPriceWithoutVATLabel == null) {
        break missingId;
      }

      // Groups are real, if invisible, views in the tree, so they are found like any other child.
      id = R.id.specialOfferDetailGroup;
      Group specialOfferDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferDetailGroup == null) {
        break missingId;
      }

      id = R.id.specialOfferGroup;
      Group specialOfferGroup = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferGroup == null) {
        break missingId;
      }

      id = R.id.specialOfferTotalDiscountLabel;
      AppCompatTextView specialOfferTotalDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferTotalDiscountLabel == null) {
        break missingId;
      }

      // The id specialOfferTotalDiscountTV feeds the field specialOfferTotalDiscountValue.
      id = R.id.specialOfferTotalDiscountTV;
      AppCompatTextView specialOfferTotalDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferTotalDiscountValue == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.totalPriceLabel;
      AppCompatTextView totalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      // The id totalPriceTV feeds the field totalPriceValue.
      id = R.id.totalPriceTV;
      AppCompatTextView totalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceValue == null) {
        break missingId;
      }

      id = R.id.totalPriceWithoutVATLabel;
      AppCompatTextView totalPriceWithoutVATLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWithoutVATLabel == null) {
        break missingId;
      }

      id = R.id.totalTaxesLabel;
      AppCompatTextView totalTaxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalTaxesLabel == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order exactly.
      // rootView is cast again here and is the same object passed as rootLayout.
      return new CartPriceSummaryBinding((ConstraintLayout) rootView, backgroundEcoPart,
          backgroundSpecialOffer, backgroundTotalPriceVAT, barrier6, bottomDivider,
          cartDEEEAmountLabel, deliveryPriceLabel, discountAmountLabel, ecoMobAmountLabel,
          ecoOthersAmountLabel, ecoPMCBAmountLabel, ecoPartAmountLabel, ecoPartArrow,
          employeeDiscountLabel, excludedSpecialOfferTotalPriceVATLabel,
          excludedSpecialOfferTotalPriceVATValue, guideline2,
          includedSpecialOfferTotalPriceVATLabel, includedSpecialOfferTotalPriceVATValue,
          labelValueGuideline, orderDetailDEEEAmount, orderDetailDeliveryPrice,
          orderDetailDiscountAmount, orderDetailEcoMobAmount, orderDetailEcoPartAmount,
          orderDetailEmployeeDiscount, orderDetailOthersAmount, orderDetailPMCBAmount,
          orderDetailProductPriceWithoutVAT, orderDetailTotalPriceWithoutVAT, orderDetailTotalTaxes,
          pricePart, rootLayout, productPriceWithoutVATLabel, specialOfferDetailGroup,
          specialOfferGroup, specialOfferTotalDiscountLabel, specialOfferTotalDiscountValue,
          topDivider, totalPriceLabel, totalPriceValue, totalPriceWithoutVATLabel,
          totalTaxesLabel);
    }
    // Reached only through a break. At that point id still holds the last id tried, which is the
    // missing one, and getResourceName turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if pricePart is absent, the message ends with the full resource name of
    // R.id.pricePart, so the absent view is named directly in the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
