/*
 * Binds the fragment_cart_summary layout: a ConstraintLayout root plus 29 descendants, each looked
 * up by id and exposed as a public final field. inflate creates the view tree and hands it to
 * bind. bind checks every id in turn, then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. An instance only holds references
 * set once at construction, so every field refers to views of that single tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCartSummaryBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group billingAddressGroup;

  /**
   * Typed as plain View, so any view class in the layout satisfies this field; code that needs a
   * specific subtype must cast it.
   */
  @NonNull
  public final View billingAddressSeparator;

  @NonNull
  public final MaterialButton cartAccessCheckout;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the view under this id
   * must be an instance of the AppCompat class, or bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar cartSummaryToolBar;

  @NonNull
  public final ConstraintLayout checkOutAccesContent;

  @NonNull
  public final ProgressBar contentLoadingProgressBar;

  @NonNull
  public final TextView generalTermsOfSale;

  @NonNull
  public final FrameLayout loadingContent;

  /**
   * NestedScrollView from androidx.core can take part in nested scrolling with a scrolling parent
   * or child.
   */
  @NonNull
  public final NestedScrollView mainContentScroll;

  @NonNull
  public final AppCompatTextView openingInfosTitle;

  @NonNull
  public final TextView pickUpBillingAbout;

  @NonNull
  public final TextView pickUpBillingAddress;

  @NonNull
  public final ConstraintLayout pickUpBillingAddressContainer;

  @NonNull
  public final AppCompatTextView pickUpBillingAddressLabel;

  @NonNull
  public final ConstraintLayout pickUpBillingAddressTitleContainer;

  /**
   * Like billingAddressSeparator, this is declared as plain View, so its concrete class is never
   * checked.
   */
  @NonNull
  public final View pickUpBillingAddressTopSeparator;

  @NonNull
  public final TextView pickUpBillingCompany;

  @NonNull
  public final AppCompatImageButton pickUpBillingExpandArrow;

  @NonNull
  public final ConstraintLayout pickUpBillingExpandableContainer;

  @NonNull
  public final AppCompatImageButton pickUpExpandArrow;

  @NonNull
  public final TextView storeForPickUpAddress;

  @NonNull
  public final ConstraintLayout storeForPickUpAddressContainer;

  @NonNull
  public final MaterialButton storeForPickUpCallButton;

  @NonNull
  public final ConstraintLayout storeForPickUpExpendableContent;

  @NonNull
  public final MaterialButton storeForPickUpNavigateToButton;

  @NonNull
  public final AppCompatTextView storeForPickUpOpeningHours;

  @NonNull
  public final TextView storeForPickUpStoreName;

  @NonNull
  public final TextView storeForPickUpTitle;

  @NonNull
  public final ConstraintLayout storeInformationPickup;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a non-null
   * view, so no field of a built instance is null.
   */
  private FragmentCartSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group billingAddressGroup, @NonNull View billingAddressSeparator,
      @NonNull MaterialButton cartAccessCheckout, @NonNull Toolbar cartSummaryToolBar,
      @NonNull ConstraintLayout checkOutAccesContent,
      @NonNull ProgressBar contentLoadingProgressBar, @NonNull TextView generalTermsOfSale,
      @NonNull FrameLayout loadingContent, @NonNull NestedScrollView mainContentScroll,
      @NonNull AppCompatTextView openingInfosTitle, @NonNull TextView pickUpBillingAbout,
      @NonNull TextView pickUpBillingAddress, @NonNull ConstraintLayout pickUpBillingAddressContainer,
      @NonNull AppCompatTextView pickUpBillingAddressLabel,
      @NonNull ConstraintLayout pickUpBillingAddressTitleContainer,
      @NonNull View pickUpBillingAddressTopSeparator, @NonNull TextView pickUpBillingCompany,
      @NonNull AppCompatImageButton pickUpBillingExpandArrow,
      @NonNull ConstraintLayout pickUpBillingExpandableContainer,
      @NonNull AppCompatImageButton pickUpExpandArrow, @NonNull TextView storeForPickUpAddress,
      @NonNull ConstraintLayout storeForPickUpAddressContainer,
      @NonNull MaterialButton storeForPickUpCallButton,
      @NonNull ConstraintLayout storeForPickUpExpendableContent,
      @NonNull MaterialButton storeForPickUpNavigateToButton,
      @NonNull AppCompatTextView storeForPickUpOpeningHours, @NonNull TextView storeForPickUpStoreName,
      @NonNull TextView storeForPickUpTitle, @NonNull ConstraintLayout storeInformationPickup) {
    // Each argument is stored unchanged. The parameter order matches the lookup order in bind, so
    // adding a view means changing the field list, this signature and the call in bind together.
    this.rootView = rootView;
    this.billingAddressGroup = billingAddressGroup;
    this.billingAddressSeparator = billingAddressSeparator;
    this.cartAccessCheckout = cartAccessCheckout;
    this.cartSummaryToolBar = cartSummaryToolBar;
    this.checkOutAccesContent = checkOutAccesContent;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.generalTermsOfSale = generalTermsOfSale;
    this.loadingContent = loadingContent;
    this.mainContentScroll = mainContentScroll;
    this.openingInfosTitle = openingInfosTitle;
    this.pickUpBillingAbout = pickUpBillingAbout;
    this.pickUpBillingAddress = pickUpBillingAddress;
    this.pickUpBillingAddressContainer = pickUpBillingAddressContainer;
    this.pickUpBillingAddressLabel = pickUpBillingAddressLabel;
    this.pickUpBillingAddressTitleContainer = pickUpBillingAddressTitleContainer;
    this.pickUpBillingAddressTopSeparator = pickUpBillingAddressTopSeparator;
    this.pickUpBillingCompany = pickUpBillingCompany;
    this.pickUpBillingExpandArrow = pickUpBillingExpandArrow;
    this.pickUpBillingExpandableContainer = pickUpBillingExpandableContainer;
    this.pickUpExpandArrow = pickUpExpandArrow;
    this.storeForPickUpAddress = storeForPickUpAddress;
    this.storeForPickUpAddressContainer = storeForPickUpAddressContainer;
    this.storeForPickUpCallButton = storeForPickUpCallButton;
    this.storeForPickUpExpendableContent = storeForPickUpExpendableContent;
    this.storeForPickUpNavigateToButton = storeForPickUpNavigateToButton;
    this.storeForPickUpOpeningHours = storeForPickUpOpeningHours;
    this.storeForPickUpStoreName = storeForPickUpStoreName;
    this.storeForPickUpTitle = storeForPickUpTitle;
    this.storeInformationPickup = storeInformationPickup;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed into bind; the override narrows the return type
    // to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentCartSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout parameters declared on the root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters for the root, but false
    // keeps it from attaching; when attaching is asked for, addView does it just after. Calling
    // with attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_cart_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the newly inflated tree, so a layout lacking any of the 29 ids fails here
    // rather than later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentCartSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing.
    int id;
    // The labeled block lets a failed lookup break straight to the throw below, skipping the
    // return. id always holds the id of the lookup in progress, so after a break it names the
    // missing view. Lookups run in alphabetical field order, not layout order, so when several
    // views are missing, the one first in that order is reported.
    missingId: {
      id = R.id.billingAddressGroup;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // so views nested in inner containers are still found. If rootView is not a ViewGroup, it
      // returns null and this first id is reported missing.
      Group billingAddressGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressGroup == null) {
        break missingId;
      }

      id = R.id.billingAddressSeparator;
      // There is no cast here, so only absence can fail this step; a view of any class is
      // accepted.
      View billingAddressSeparator = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressSeparator == null) {
        break missingId;
      }

      id = R.id.cartAccessCheckout;
      // A view that exists but has the wrong class makes the cast throw ClassCastException, which
      // skips the missing-id message entirely.
      MaterialButton cartAccessCheckout = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cartAccessCheckout == null) {
        break missingId;
      }

      id = R.id.cartSummaryToolBar;
      Toolbar cartSummaryToolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (cartSummaryToolBar == null) {
        break missingId;
      }

      id = R.id.checkOutAccesContent;
      // If an id appears more than once below rootView, the lookup returns the first match it
      // meets while walking the root's children in order, so duplicate ids bind to that one
      // without any error.
      ConstraintLayout checkOutAccesContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkOutAccesContent == null) {
        break missingId;
      }

      id = R.id.contentLoadingProgressBar;
      ProgressBar contentLoadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.generalTermsOfSale;
      TextView generalTermsOfSale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (generalTermsOfSale == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.mainContentScroll;
      NestedScrollView mainContentScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainContentScroll == null) {
        break missingId;
      }

      id = R.id.openingInfosTitle;
      AppCompatTextView openingInfosTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (openingInfosTitle == null) {
        break missingId;
      }

      id = R.id.pickUpBillingAbout;
      TextView pickUpBillingAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pickUpBillingAbout == null) {
        break missingId;
      }

      id = R.id.pickUpBillingAddress;
      TextView pickUpBillingAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pickUpBillingAddress == null) {
        break missingId;
      }

      id = R.id.pickUpBillingAddressContainer;
      // Every lookup starts at rootView, so it does not matter whether this container encloses the
      // views looked up after it; each search stands on its own.
      ConstraintLayout pickUpBillingAddressContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickUpBillingAddressContainer == null) {
        break missingId;
      }

      id = R.id.pickUpBillingAddressLabel;
      AppCompatTextView pickUpBillingAddressLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pickUpBillingAddressLabel == null) {
        break missingId;
      }

      id = R.id.pickUpBillingAddressTitleContainer;
      ConstraintLayout pickUpBillingAddressTitleContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickUpBillingAddressTitleContainer == null) {
        break missingId;
      }

      id = R.id.pickUpBillingAddressTopSeparator;
      // This is plain View again, so a missing separator is the only way this step fails.
      View pickUpBillingAddressTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (pickUpBillingAddressTopSeparator == null) {
        break missingId;
      }

      id = R.id.pickUpBillingCompany;
      TextView pickUpBillingCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pickUpBillingCompany == null) {
        break missingId;
      }

      id = R.id.pickUpBillingExpandArrow;
      // The view must be an AppCompatImageButton; a plain ImageButton under this id would fail the
      // cast.
      AppCompatImageButton pickUpBillingExpandArrow = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (pickUpBillingExpandArrow == null) {
        break missingId;
      }

      id = R.id.pickUpBillingExpandableContainer;
      ConstraintLayout pickUpBillingExpandableContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickUpBillingExpandableContainer == null) {
        break missingId;
      }

      id = R.id.pickUpExpandArrow;
      AppCompatImageButton pickUpExpandArrow = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (pickUpExpandArrow == null) {
        break missingId;
      }

      id = R.id.storeForPickUpAddress;
      TextView storeForPickUpAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpAddress == null) {
        break missingId;
      }

      id = R.id.storeForPickUpAddressContainer;
      ConstraintLayout storeForPickUpAddressContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpAddressContainer == null) {
        break missingId;
      }

      id = R.id.storeForPickUpCallButton;
      MaterialButton storeForPickUpCallButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpCallButton == null) {
        break missingId;
      }

      id = R.id.storeForPickUpExpendableContent;
      ConstraintLayout storeForPickUpExpendableContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpExpendableContent == null) {
        break missingId;
      }

      id = R.id.storeForPickUpNavigateToButton;
      MaterialButton storeForPickUpNavigateToButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpNavigateToButton == null) {
        break missingId;
      }

      id = R.id.storeForPickUpOpeningHours;
      AppCompatTextView storeForPickUpOpeningHours = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpOpeningHours == null) {
        break missingId;
      }

      id = R.id.storeForPickUpStoreName;
      TextView storeForPickUpStoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpStoreName == null) {
        break missingId;
      }

      id = R.id.storeForPickUpTitle;
      TextView storeForPickUpTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpTitle == null) {
        break missingId;
      }

      id = R.id.storeInformationPickup;
      ConstraintLayout storeInformationPickup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeInformationPickup == null) {
        break missingId;
      }

      // This line is reached only when all 29 lookups succeed. The root cast throws
      // ClassCastException if the tree's top view is not a ConstraintLayout, because rootView
      // itself is never checked against an id.
      return new FragmentCartSummaryBinding((ConstraintLayout) rootView, billingAddressGroup,
          billingAddressSeparator, cartAccessCheckout, cartSummaryToolBar, checkOutAccesContent,
          contentLoadingProgressBar, generalTermsOfSale, loadingContent, mainContentScroll,
          openingInfosTitle, pickUpBillingAbout, pickUpBillingAddress,
          pickUpBillingAddressContainer, pickUpBillingAddressLabel,
          pickUpBillingAddressTitleContainer, pickUpBillingAddressTopSeparator,
          pickUpBillingCompany, pickUpBillingExpandArrow, pickUpBillingExpandableContainer,
          pickUpExpandArrow, storeForPickUpAddress, storeForPickUpAddressContainer,
          storeForPickUpCallButton, storeForPickUpExpendableContent, storeForPickUpNavigateToButton,
          storeForPickUpOpeningHours, storeForPickUpStoreName, storeForPickUpTitle,
          storeInformationPickup);
    }
    // getResourceName gives the full name of the id in package:type/entry form. For example, a
    // missing billingAddressSeparator produces a message ending in id/billingAddressSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never get a partly filled binding; they get a
    // NullPointerException carrying the message above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
