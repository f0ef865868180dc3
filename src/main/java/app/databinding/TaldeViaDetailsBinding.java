/*
 * Holds typed references to the views of the fragment_distant_payment_details layout, plus one
 * nested binding for an included layout, so callers can reach each view without their own lookups.
 * inflate builds the view tree and passes its root to bind. bind resolves forty-one ids one after
 * another in a fixed order and then either returns an instance with every field set or throws a
 * NullPointerException naming the first id it could not find. The constructor is private, so bind
 * is the only way to get an instance, and every public field of an existing instance is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class TaldeViaDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind obtains it by casting the view it receives,
   * not by an id lookup, so it never appears among the missing-id checks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind, so a root with no children, or a root that is not a ViewGroup, reports
   * this id in the exception message.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id; callers need a
   * cast to use anything beyond View methods.
   */
  @NonNull
  public final View backgroundTotalPriceVAT;

  @NonNull
  public final MaterialButton downloadInvoice;

  /**
   * Typed as a ConstraintLayout Barrier, a helper whose position follows the views it references;
   * the view under this id must be a Barrier, or the lookup in bind throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final Barrier labelValueGuideline;

  /**
   * Shares its name with a field of InvoiceListBinding, but each binding finds it only under the
   * root it was bound to.
   */
  @NonNull
  public final FrameLayout loadingContent;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group orderCommentGroup;

  @NonNull
  public final TextView orderDetailAvoirPrice;

  @NonNull
  public final View orderDetailBillingAddressDivider;

  @NonNull
  public final TextView orderDetailBillingAddressTitle;

  @NonNull
  public final TextView orderDetailBillingCustomerAddressLabel;

  @NonNull
  public final TextView orderDetailBillingCustomerName;

  @NonNull
  public final View orderDetailCommentDivider;

  @NonNull
  public final TextView orderDetailCommentTitle;

  @NonNull
  public final TextView orderDetailCommentValue;

  @NonNull
  public final View orderDetailDeliveryModeDivider;

  @NonNull
  public final TextView orderDetailDeliveryModeLabel;

  @NonNull
  public final TextView orderDetailDeliveryModeTitle;

  @NonNull
  public final TextView orderDetailIdLabel;

  @NonNull
  public final TextView orderDetailPaymentLabel;

  @NonNull
  public final View orderDetailPaymentMethodDivider;

  @NonNull
  public final Barrier orderDetailPaymentModeBarrier;

  @NonNull
  public final TextView orderDetailPaymentTitle;

  @NonNull
  public final TextView orderDetailPickUpHoursLabel;

  @NonNull
  public final TextView orderDetailPickUpHoursTitle;

  @NonNull
  public final TextView orderDetailPriceWarning;

  @NonNull
  public final LinearLayout orderDetailProductLayout;

  /**
   * Holds the binding of an included layout rather than a view; bind builds it from the view found
   * under the orderDetailStatusSteps id, so the included layout's own fields are reached through
   * this object.
   */
  @NonNull
  public final OrderDetailParentViewBinding orderDetailStatusSteps;

  @NonNull
  public final TextView orderDetailStoreAddress;

  @NonNull
  public final TextView orderDetailStoreName;

  @NonNull
  public final TextView orderDetailTotalPaidPrice;

  @NonNull
  public final TextView orderDetailTotalPrice;

  @NonNull
  public final TextView orderDetailTotalPriceWithoutVAT;

  @NonNull
  public final TextView orderDetailTotalTaxes;

  @NonNull
  public final TextView orderDetailTotalWeight;

  @NonNull
  public final Toolbar paymentDistantDetailToolbar;

  /**
   * A nested ConstraintLayout found by id inside the root; it is a different view from rootView
   * even though both have the same class.
   */
  @NonNull
  public final ConstraintLayout pricePart;

  @NonNull
  public final TextView totalAvoirLabel;

  @NonNull
  public final TextView totalPaidLabel;

  @NonNull
  public final TextView totalPriceLabel;

  @NonNull
  public final TextView totalPriceWithoutVATLabel;

  @NonNull
  public final TextView totalTaxesLabel;

  /**
   * Called only from bind once every lookup has succeeded; the arguments arrive in field order and
   * are stored as given, with no further checks.
   */
  private TaldeViaDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View backgroundTotalPriceVAT,
      @NonNull MaterialButton downloadInvoice, @NonNull Barrier labelValueGuideline,
      @NonNull FrameLayout loadingContent, @NonNull Group orderCommentGroup,
      @NonNull TextView orderDetailAvoirPrice, @NonNull View orderDetailBillingAddressDivider,
      @NonNull TextView orderDetailBillingAddressTitle,
      @NonNull TextView orderDetailBillingCustomerAddressLabel,
      @NonNull TextView orderDetailBillingCustomerName, @NonNull View orderDetailCommentDivider,
      @NonNull TextView orderDetailCommentTitle, @NonNull TextView orderDetailCommentValue,
      @NonNull View orderDetailDeliveryModeDivider, @NonNull TextView orderDetailDeliveryModeLabel,
      @NonNull TextView orderDetailDeliveryModeTitle, @NonNull TextView orderDetailIdLabel,
      @NonNull TextView orderDetailPaymentLabel, @NonNull View orderDetailPaymentMethodDivider,
      @NonNull Barrier orderDetailPaymentModeBarrier, @NonNull TextView orderDetailPaymentTitle,
      @NonNull TextView orderDetailPickUpHoursLabel, @NonNull TextView orderDetailPickUpHoursTitle,
      @NonNull TextView orderDetailPriceWarning, @NonNull LinearLayout orderDetailProductLayout,
      @NonNull OrderDetailParentViewBinding orderDetailStatusSteps,
      @NonNull TextView orderDetailStoreAddress, @NonNull TextView orderDetailStoreName,
      @NonNull TextView orderDetailTotalPaidPrice, @NonNull TextView orderDetailTotalPrice,
      @NonNull TextView orderDetailTotalPriceWithoutVAT, @NonNull TextView orderDetailTotalTaxes,
      @NonNull TextView orderDetailTotalWeight, @NonNull Toolbar paymentDistantDetailToolbar,
      @NonNull ConstraintLayout pricePart, @NonNull TextView totalAvoirLabel,
      @NonNull TextView totalPaidLabel, @NonNull TextView totalPriceLabel,
      @NonNull TextView totalPriceWithoutVATLabel, @NonNull TextView totalTaxesLabel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundTotalPriceVAT = backgroundTotalPriceVAT;
    this.downloadInvoice = downloadInvoice;
    this.labelValueGuideline = labelValueGuideline;
    this.loadingContent = loadingContent;
    this.orderCommentGroup = orderCommentGroup;
    this.orderDetailAvoirPrice = orderDetailAvoirPrice;
    this.orderDetailBillingAddressDivider = orderDetailBillingAddressDivider;
    this.orderDetailBillingAddressTitle = orderDetailBillingAddressTitle;
    this.orderDetailBillingCustomerAddressLabel = orderDetailBillingCustomerAddressLabel;
    this.orderDetailBillingCustomerName = orderDetailBillingCustomerName;
    this.orderDetailCommentDivider = orderDetailCommentDivider;
    this.orderDetailCommentTitle = orderDetailCommentTitle;
    this.orderDetailCommentValue = orderDetailCommentValue;
    this.orderDetailDeliveryModeDivider = orderDetailDeliveryModeDivider;
    this.orderDetailDeliveryModeLabel = orderDetailDeliveryModeLabel;
    this.orderDetailDeliveryModeTitle = orderDetailDeliveryModeTitle;
    this.orderDetailIdLabel = orderDetailIdLabel;
    this.orderDetailPaymentLabel = orderDetailPaymentLabel;
    this.orderDetailPaymentMethodDivider = orderDetailPaymentMethodDivider;
    this.orderDetailPaymentModeBarrier = orderDetailPaymentModeBarrier;
    this.orderDetailPaymentTitle = orderDetailPaymentTitle;
    this.orderDetailPickUpHoursLabel = orderDetailPickUpHoursLabel;
    this.orderDetailPickUpHoursTitle = orderDetailPickUpHoursTitle;
    this.orderDetailPriceWarning = orderDetailPriceWarning;
    this.orderDetailProductLayout = orderDetailProductLayout;
    this.orderDetailStatusSteps = orderDetailStatusSteps;
    this.orderDetailStoreAddress = orderDetailStoreAddress;
    this.orderDetailStoreName = orderDetailStoreName;
    this.orderDetailTotalPaidPrice = orderDetailTotalPaidPrice;
    this.orderDetailTotalPrice = orderDetailTotalPrice;
    this.orderDetailTotalPriceWithoutVAT = orderDetailTotalPriceWithoutVAT;
    this.orderDetailTotalTaxes = orderDetailTotalTaxes;
    this.orderDetailTotalWeight = orderDetailTotalWeight;
    this.paymentDistantDetailToolbar = paymentDistantDetailToolbar;
    this.pricePart = pricePart;
    this.totalAvoirLabel = totalAvoirLabel;
    this.totalPaidLabel = totalPaidLabel;
    this.totalPriceLabel = totalPriceLabel;
    this.totalPriceWithoutVATLabel = totalPriceWithoutVATLabel;
    this.totalTaxesLabel = totalTaxesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind was given, so a caller that bound an existing view gets that
    // view back rather than a new one.
    return rootView;
  }

  @NonNull
  public static TaldeViaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller has to place getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaldeViaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // that match the parent's type, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_distant_payment_details, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaldeViaDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the view that failed; when
    // several are missing the earliest wins, e.g. with orderDetailStoreName and totalTaxesLabel
    // both absent the message names orderDetailStoreName.
    missingId: {
      // The checks follow the alphabetical order of the field names, from appBarLayout first to
      // totalTaxesLabel last, and that order decides which id gets reported.
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and yields null when rootView is not a ViewGroup. Its generic result is cast to
      // the declared type on assignment, so a view of an incompatible class throws
      // ClassCastException instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backgroundTotalPriceVAT;
      // Any view class passes here because the target type is View; only a missing view triggers
      // the break.
      View backgroundTotalPriceVAT = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTotalPriceVAT == null) {
        break missingId;
      }

      id = R.id.downloadInvoice;
      // A MaterialButton is required here; a plain Button under this id fails the cast on
      // assignment, because MaterialButton is a subclass of the AppCompat button and not the other
      // way round.
      MaterialButton downloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoice == null) {
        break missingId;
      }

      id = R.id.labelValueGuideline;
      // Barrier and Group are ConstraintLayout helper views, yet they are looked up the same way
      // as visible widgets and are just as required.
      Barrier labelValueGuideline = ViewBindings.findChildViewById(rootView, id);
      if (labelValueGuideline == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.orderCommentGroup;
      Group orderCommentGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentGroup == null) {
        break missingId;
      }

      id = R.id.orderDetailAvoirPrice;
      TextView orderDetailAvoirPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAvoirPrice == null) {
        break missingId;
      }

      id = R.id.orderDetailBillingAddressDivider;
      View orderDetailBillingAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBillingAddressDivider == null) {
        break missingId;
      }

      id = R.id.orderDetailBillingAddressTitle;
      TextView orderDetailBillingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBillingAddressTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailBillingCustomerAddressLabel;
      TextView orderDetailBillingCustomerAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBillingCustomerAddressLabel == null) {
        break missingId;
      }

      id = R.id.orderDetailBillingCustomerName;
      TextView orderDetailBillingCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBillingCustomerName == null) {
        break missingId;
      }

      id = R.id.orderDetailCommentDivider;
      View orderDetailCommentDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCommentDivider == null) {
        break missingId;
      }

      id = R.id.orderDetailCommentTitle;
      TextView orderDetailCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCommentTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailCommentValue;
      TextView orderDetailCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCommentValue == null) {
        break missingId;
      }

      id = R.id.orderDetailDeliveryModeDivider;
      View orderDetailDeliveryModeDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDeliveryModeDivider == null) {
        break missingId;
      }

      id = R.id.orderDetailDeliveryModeLabel;
      TextView orderDetailDeliveryModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDeliveryModeLabel == null) {
        break missingId;
      }

      id = R.id.orderDetailDeliveryModeTitle;
      TextView orderDetailDeliveryModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDeliveryModeTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailIdLabel;
      TextView orderDetailIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailIdLabel == null) {
        break missingId;
      }

      id = R.id.orderDetailPaymentLabel;
      TextView orderDetailPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentLabel == null) {
        break missingId;
      }

      id = R.id.orderDetailPaymentMethodDivider;
      View orderDetailPaymentMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentMethodDivider == null) {
        break missingId;
      }

      id = R.id.orderDetailPaymentModeBarrier;
      Barrier orderDetailPaymentModeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentModeBarrier == null) {
        break missingId;
      }

      id = R.id.orderDetailPaymentTitle;
      TextView orderDetailPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailPickUpHoursLabel;
      TextView orderDetailPickUpHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPickUpHoursLabel == null) {
        break missingId;
      }

      id = R.id.orderDetailPickUpHoursTitle;
      TextView orderDetailPickUpHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPickUpHoursTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailPriceWarning;
      TextView orderDetailPriceWarning = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPriceWarning == null) {
        break missingId;
      }

      id = R.id.orderDetailProductLayout;
      LinearLayout orderDetailProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailStatusSteps;
      // Looked up as a plain View because it is the root of an included layout. Its contents are
      // resolved by OrderDetailParentViewBinding.bind on the next line, once this view is known
      // to exist.
      View orderDetailStatusSteps = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatusSteps == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a non-null view; any
      // exception it throws leaves this method at once, before orderDetailStoreAddress and the
      // later ids are checked.
      OrderDetailParentViewBinding binding_orderDetailStatusSteps = OrderDetailParentViewBinding.bind(orderDetailStatusSteps);

      id = R.id.orderDetailStoreAddress;
      TextView orderDetailStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStoreAddress == null) {
        break missingId;
      }

      id = R.id.orderDetailStoreName;
      TextView orderDetailStoreName = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStoreName == null) {
        break missingId;
      }

      id = R.id.orderDetailTotalPaidPrice;
      TextView orderDetailTotalPaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalPaidPrice == null) {
        break missingId;
      }

      id = R.id.orderDetailTotalPrice;
      TextView orderDetailTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalPrice == null) {
        break missingId;
      }

      id = R.id.orderDetailTotalPriceWithoutVAT;
      TextView orderDetailTotalPriceWithoutVAT = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalPriceWithoutVAT == null) {
        break missingId;
      }

      id = R.id.orderDetailTotalTaxes;
      TextView orderDetailTotalTaxes = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalTaxes == null) {
        break missingId;
      }

      id = R.id.orderDetailTotalWeight;
      TextView orderDetailTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalWeight == null) {
        break missingId;
      }

      id = R.id.paymentDistantDetailToolbar;
      // Typed as the AndroidX appcompat Toolbar, so a platform android.widget.Toolbar under this
      // id would fail the cast on assignment.
      Toolbar paymentDistantDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentDistantDetailToolbar == null) {
        break missingId;
      }

      id = R.id.pricePart;
      // pricePart is looked up inside the root even though the root has the same class; because
      // the search skips rootView itself, the root cannot satisfy this id.
      ConstraintLayout pricePart = ViewBindings.findChildViewById(rootView, id);
      if (pricePart == null) {
        break missingId;
      }

      id = R.id.totalAvoirLabel;
      TextView totalAvoirLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAvoirLabel == null) {
        break missingId;
      }

      id = R.id.totalPaidLabel;
      TextView totalPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPaidLabel == null) {
        break missingId;
      }

      id = R.id.totalPriceLabel;
      TextView totalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      id = R.id.totalPriceWithoutVATLabel;
      TextView totalPriceWithoutVATLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWithoutVATLabel == null) {
        break missingId;
      }

      id = R.id.totalTaxesLabel;
      // Last check; getting past it means every lookup returned a view, so the constructor below
      // never receives null.
      TextView totalTaxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalTaxesLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other class throws
      // ClassCastException here, after all lookups have already succeeded. The constructor
      // receives the nested binding, not the raw view from the orderDetailStatusSteps lookup.
      return new TaldeViaDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          backgroundTotalPriceVAT, downloadInvoice, labelValueGuideline, loadingContent,
          orderCommentGroup, orderDetailAvoirPrice, orderDetailBillingAddressDivider,
          orderDetailBillingAddressTitle, orderDetailBillingCustomerAddressLabel,
          orderDetailBillingCustomerName, orderDetailCommentDivider, orderDetailCommentTitle,
          orderDetailCommentValue, orderDetailDeliveryModeDivider, orderDetailDeliveryModeLabel,
          orderDetailDeliveryModeTitle, orderDetailIdLabel, orderDetailPaymentLabel,
          orderDetailPaymentMethodDivider, orderDetailPaymentModeBarrier, orderDetailPaymentTitle,
          orderDetailPickUpHoursLabel, orderDetailPickUpHoursTitle, orderDetailPriceWarning,
          orderDetailProductLayout, binding_orderDetailStatusSteps, orderDetailStoreAddress,
          orderDetailStoreName, orderDetailTotalPaidPrice, orderDetailTotalPrice,
          orderDetailTotalPriceWithoutVAT, orderDetailTotalTaxes, orderDetailTotalWeight,
          paymentDistantDetailToolbar, pricePart, totalAvoirLabel, totalPaidLabel, totalPriceLabel,
          totalPriceWithoutVATLabel, totalTaxesLabel);
    }
    // Reached only through a break. The label and this local are both called missingId, which Java
    // allows because labels and variables live in separate namespaces; getResourceName turns the
    // numeric id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
