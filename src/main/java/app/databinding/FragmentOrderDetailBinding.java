/*
 * Connects the views of the fragment_order_detail layout to typed final fields, found once when
 * the binding is built so callers can use them without further id lookups. Control runs from
 * either inflate overload, which inflates the layout and hands its root to bind. Bind looks up
 * each required id in a fixed order and then calls the private constructor, which stores the
 * results. The first id that bind cannot find stops construction and raises a NullPointerException
 * naming that id, so no binding is ever created with a null field. The included status-steps
 * layout is held as its own OrderDetailParentViewBinding rather than as a View.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.torleria.R;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one view
 * tree it was bound to; a newly inflated tree needs a new instance from bind or inflate.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as a plain View, so only View methods are available without a cast, and bind accepts
   * any view class under this id.
   */
  @NonNull
  public final View backgroundTotalPriceVAT;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references, which the layout file lists, not this class.
   */
  @NonNull
  public final Group commentGroup;

  @NonNull
  public final TextView deliveryPriceLabel;

  /**
   * A CardView container; bind only checks that it exists, not what it holds, and the
   * deliveryTracking text views below are looked up separately by their own ids.
   */
  @NonNull
  public final CardView deliveryTracking;

  /**
   * Typed as AppCompatTextView rather than TextView, like the two fields after it, so the view
   * with this id must be that class or a subclass; any other class makes the assignment in bind
   * fail with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView deliveryTrackingDate;

  @NonNull
  public final AppCompatTextView deliveryTrackingInfoMessage;

  @NonNull
  public final AppCompatTextView deliveryTrackingTitle;

  @NonNull
  public final TextView discountAmountLabel;

  @NonNull
  public final MaterialButton downloadInvoice;

  @NonNull
  public final TextView ecoMobAmountLabel;

  @NonNull
  public final TextView ecoPartAmountLabel;

  /**
   * Holds a ConstraintLayout Barrier: an invisible helper whose position follows the edges of the
   * views it references, so it carries no text or image to set.
   */
  @NonNull
  public final Barrier labelValueGuideline;

  @NonNull
  public final FrameLayout loadingContent;

  @NonNull
  public final View orderDetailBillingAddressDivider;

  @NonNull
  public final TextView orderDetailBillingAddressTitle;

  @NonNull
  public final TextView orderDetailBillingCustomerAddressLabel;

  @NonNull
  public final TextView orderDetailBillingCustomerName;

  /**
   * The spelling matches R.id.orderDetailCodePickuValue used in bind; renaming the layout id or
   * this lookup without the other breaks the build or the lookup.
   */
  @NonNull
  public final TextView orderDetailCodePickuValue;

  @NonNull
  public final TextView orderDetailCodePickupTitle;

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
  public final TextView orderDetailDeliveryPrice;

  @NonNull
  public final TextView orderDetailDiscountAmount;

  @NonNull
  public final CardView orderDetailEanLayout;

  /**
   * Another invisible Barrier; like labelValueGuideline it only positions other views.
   */
  @NonNull
  public final Barrier orderDetailEanLayoutBarrier;

  @NonNull
  public final TextView orderDetailEcoMobAmount;

  @NonNull
  public final TextView orderDetailEcoPartAmount;

  @NonNull
  public final TextView orderDetailIdLabel;

  /**
   * The SwipeRefreshLayout under this id shows its own refresh indicator and reports swipe
   * gestures to any listener set on it.
   */
  @NonNull
  public final SwipeRefreshLayout orderDetailLoadingView;

  @NonNull
  public final TextView orderDetailPaymentLabel;

  @NonNull
  public final View orderDetailPaymentMethodDivider;

  @NonNull
  public final Barrier orderDetailPaymentModeBarrier;

  @NonNull
  public final TextView orderDetailPaymentTitle;

  /**
   * An ImageView whose image is not set in this class; bind only checks that the id exists with
   * this class.
   */
  @NonNull
  public final ImageView orderDetailPickUpCodeEAN;

  @NonNull
  public final TextView orderDetailPickUpHoursLabel;

  @NonNull
  public final TextView orderDetailPickUpHoursTitle;

  @NonNull
  public final TextView orderDetailPriceWarning;

  /**
   * A LinearLayout container; children added to it at runtime stack along its orientation, which
   * the layout file sets.
   */
  @NonNull
  public final LinearLayout orderDetailProductLayout;

  @NonNull
  public final TextView orderDetailProductPriceWithoutVAT;

  @NonNull
  public final MaterialButton orderDetailReOrderButton;

  /**
   * Holds a binding object for the included layout rather than the View found under
   * R.id.orderDetailStatusSteps; bind builds it from that View.
   */
  @NonNull
  public final OrderDetailParentViewBinding orderDetailStatusSteps;

  @NonNull
  public final TextView orderDetailStoreAddress;

  @NonNull
  public final TextView orderDetailStoreName;

  /**
   * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so the view under
   * this id must be the appcompat class or a subclass.
   */
  @NonNull
  public final Toolbar orderDetailToolbar;

  @NonNull
  public final TextView orderDetailTotalPrice;

  @NonNull
  public final TextView orderDetailTotalPriceWithoutVAT;

  @NonNull
  public final TextView orderDetailTotalTaxes;

  @NonNull
  public final TextView orderDetailTotalWeight;

  /**
   * Its id is R.id.order_step, not orderStep, so searching the layout for orderStep finds nothing.
   */
  @NonNull
  public final ConstraintLayout orderStep;

  @NonNull
  public final ConstraintLayout pricePart;

  @NonNull
  public final TextView productPriceWithoutVATLabel;

  @NonNull
  public final MaterialButton tolteck;

  @NonNull
  public final TextView totalPriceLabel;

  @NonNull
  public final TextView totalPriceWithoutVATLabel;

  @NonNull
  public final TextView totalTaxesLabel;

  /**
   * A RecyclerView shows no items until an adapter is attached, and no adapter is set in this
   * class.
   */
  @NonNull
  public final RecyclerView urbantzTrackingRV;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor only stores them. Many parameters share the type TextView, so the
   * compiler cannot catch two of them passed in swapped places, and the argument list in bind must
   * keep this parameter order.
   */
  private FragmentOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View backgroundTotalPriceVAT,
      @NonNull Group commentGroup, @NonNull TextView deliveryPriceLabel,
      @NonNull CardView deliveryTracking, @NonNull AppCompatTextView deliveryTrackingDate,
      @NonNull AppCompatTextView deliveryTrackingInfoMessage,
      @NonNull AppCompatTextView deliveryTrackingTitle, @NonNull TextView discountAmountLabel,
      @NonNull MaterialButton downloadInvoice, @NonNull TextView ecoMobAmountLabel,
      @NonNull TextView ecoPartAmountLabel, @NonNull Barrier labelValueGuideline,
      @NonNull FrameLayout loadingContent, @NonNull View orderDetailBillingAddressDivider,
      @NonNull TextView orderDetailBillingAddressTitle,
      @NonNull TextView orderDetailBillingCustomerAddressLabel,
      @NonNull TextView orderDetailBillingCustomerName, @NonNull TextView orderDetailCodePickuValue,
      @NonNull TextView orderDetailCodePickupTitle, @NonNull View orderDetailCommentDivider,
      @NonNull TextView orderDetailCommentTitle, @NonNull TextView orderDetailCommentValue,
      @NonNull View orderDetailDeliveryModeDivider,
      @NonNull TextView orderDetailDeliveryModeLabel,
      @NonNull TextView orderDetailDeliveryModeTitle, @NonNull TextView orderDetailDeliveryPrice,
      @NonNull TextView orderDetailDiscountAmount, @NonNull CardView orderDetailEanLayout,
      @NonNull Barrier orderDetailEanLayoutBarrier, @NonNull TextView orderDetailEcoMobAmount,
      @NonNull TextView orderDetailEcoPartAmount, @NonNull TextView orderDetailIdLabel,
      @NonNull SwipeRefreshLayout orderDetailLoadingView,
      @NonNull TextView orderDetailPaymentLabel,
      @NonNull View orderDetailPaymentMethodDivider,
      @NonNull Barrier orderDetailPaymentModeBarrier, @NonNull TextView orderDetailPaymentTitle,
      @NonNull ImageView orderDetailPickUpCodeEAN,
      @NonNull TextView orderDetailPickUpHoursLabel,
      @NonNull TextView orderDetailPickUpHoursTitle, @NonNull TextView orderDetailPriceWarning,
      @NonNull LinearLayout orderDetailProductLayout,
      @NonNull TextView orderDetailProductPriceWithoutVAT,
      @NonNull MaterialButton orderDetailReOrderButton,
      @NonNull OrderDetailParentViewBinding orderDetailStatusSteps,
      @NonNull TextView orderDetailStoreAddress, @NonNull TextView orderDetailStoreName,
      @NonNull Toolbar orderDetailToolbar, @NonNull TextView orderDetailTotalPrice,
      @NonNull TextView orderDetailTotalPriceWithoutVAT,
      @NonNull TextView orderDetailTotalTaxes, @NonNull TextView orderDetailTotalWeight,
      @NonNull ConstraintLayout orderStep, @NonNull ConstraintLayout pricePart,
      @NonNull TextView productPriceWithoutVATLabel, @NonNull MaterialButton tolteck,
      @NonNull TextView totalPriceLabel, @NonNull TextView totalPriceWithoutVATLabel,
      @NonNull TextView totalTaxesLabel, @NonNull RecyclerView urbantzTrackingRV) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundTotalPriceVAT = backgroundTotalPriceVAT;
    this.commentGroup = commentGroup;
    this.deliveryPriceLabel = deliveryPriceLabel;
    this.deliveryTracking = deliveryTracking;
    this.deliveryTrackingDate = deliveryTrackingDate;
    this.deliveryTrackingInfoMessage = deliveryTrackingInfoMessage;
    this.deliveryTrackingTitle = deliveryTrackingTitle;
    this.discountAmountLabel = discountAmountLabel;
    this.downloadInvoice = downloadInvoice;
    this.ecoMobAmountLabel = ecoMobAmountLabel;
    this.ecoPartAmountLabel = ecoPartAmountLabel;
    this.labelValueGuideline = labelValueGuideline;
    this.loadingContent = loadingContent;
    this.orderDetailBillingAddressDivider = orderDetailBillingAddressDivider;
    this.orderDetailBillingAddressTitle = orderDetailBillingAddressTitle;
    this.orderDetailBillingCustomerAddressLabel = orderDetailBillingCustomerAddressLabel;
    this.orderDetailBillingCustomerName = orderDetailBillingCustomerName;
    this.orderDetailCodePickuValue = orderDetailCodePickuValue;
    this.orderDetailCodePickupTitle = orderDetailCodePickupTitle;
    this.orderDetailCommentDivider = orderDetailCommentDivider;
    this.orderDetailCommentTitle = orderDetailCommentTitle;
    this.orderDetailCommentValue = orderDetailCommentValue;
    this.orderDetailDeliveryModeDivider = orderDetailDeliveryModeDivider;
    this.orderDetailDeliveryModeLabel = orderDetailDeliveryModeLabel;
    this.orderDetailDeliveryModeTitle = orderDetailDeliveryModeTitle;
    this.orderDetailDeliveryPrice = orderDetailDeliveryPrice;
    this.orderDetailDiscountAmount = orderDetailDiscountAmount;
    this.orderDetailEanLayout = orderDetailEanLayout;
    this.orderDetailEanLayoutBarrier = orderDetailEanLayoutBarrier;
    this.orderDetailEcoMobAmount = orderDetailEcoMobAmount;
    this.orderDetailEcoPartAmount = orderDetailEcoPartAmount;
    this.orderDetailIdLabel = orderDetailIdLabel;
    this.orderDetailLoadingView = orderDetailLoadingView;
    this.orderDetailPaymentLabel = orderDetailPaymentLabel;
    this.orderDetailPaymentMethodDivider = orderDetailPaymentMethodDivider;
    this.orderDetailPaymentModeBarrier = orderDetailPaymentModeBarrier;
    this.orderDetailPaymentTitle = orderDetailPaymentTitle;
    this.orderDetailPickUpCodeEAN = orderDetailPickUpCodeEAN;
    this.orderDetailPickUpHoursLabel = orderDetailPickUpHoursLabel;
    this.orderDetailPickUpHoursTitle = orderDetailPickUpHoursTitle;
    this.orderDetailPriceWarning = orderDetailPriceWarning;
    this.orderDetailProductLayout = orderDetailProductLayout;
    this.orderDetailProductPriceWithoutVAT = orderDetailProductPriceWithoutVAT;
    this.orderDetailReOrderButton = orderDetailReOrderButton;
    // Stores the wrapped binding built in bind, not the raw included View.
    this.orderDetailStatusSteps = orderDetailStatusSteps;
    this.orderDetailStoreAddress = orderDetailStoreAddress;
    this.orderDetailStoreName = orderDetailStoreName;
    this.orderDetailToolbar = orderDetailToolbar;
    this.orderDetailTotalPrice = orderDetailTotalPrice;
    this.orderDetailTotalPriceWithoutVAT = orderDetailTotalPriceWithoutVAT;
    this.orderDetailTotalTaxes = orderDetailTotalTaxes;
    this.orderDetailTotalWeight = orderDetailTotalWeight;
    this.orderStep = orderStep;
    this.pricePart = pricePart;
    this.productPriceWithoutVATLabel = productPriceWithoutVATLabel;
    this.tolteck = tolteck;
    this.totalPriceLabel = totalPriceLabel;
    this.totalPriceWithoutVATLabel = totalPriceWithoutVATLabel;
    this.totalTaxesLabel = totalTaxesLabel;
    this.urbantzTrackingRV = urbantzTrackingRV;
  }

  /**
   * Returns the view that bind received, already cast, with no lookup; as the ViewBinding
   * implementation it lets callers typed only as ViewBinding reach the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent the inflater has
   * no container to build layout params for the root, so the root's own layout_width and
   * layout_height attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is the receiver of addView;
   * when false, parent may be null.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's root instead of the parent,
    // and a non-null parent still lets it build layout params for that root; attaching is done
    // afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      // Runs before bind, but the lookups search only the subtree under root, so attaching first
      // does not change which views are found.
      parent.addView(root);
    }
    // The returned binding wraps root, not parent, even when root was added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all the required ids, whether
   * it came from inflate or from a layout inflated elsewhere. Each lookup must return non-null
   * before the next one runs, and success ends in the constructor call.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after the block
    // with a single break; the only way out of the block that skips that code is the return at its
    // end.
    missingId: {
      // Lookups run in this fixed order, which decides which id is reported when several are
      // absent: with both R.id.commentGroup and R.id.tolteck missing, the break fires at
      // commentGroup and the message names only that one.
      id = R.id.appBarLayout;
      // findChildViewById is generic in its return type, so the cast to AppBarLayout happens at
      // this assignment; a view that has this id but another class raises a ClassCastException
      // here rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backgroundTotalPriceVAT;
      // Kept as View, so any class under this id passes; only its absence is an error.
      View backgroundTotalPriceVAT = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTotalPriceVAT == null) {
        break missingId;
      }

      id = R.id.commentGroup;
      // Group is a View subclass, so it is found like any other view even though it draws nothing.
      Group commentGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentGroup == null) {
        break missingId;
      }

      id = R.id.deliveryPriceLabel;
      TextView deliveryPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceLabel == null) {
        break missingId;
      }

      id = R.id.deliveryTracking;
      CardView deliveryTracking = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTracking == null) {
        break missingId;
      }

      id = R.id.deliveryTrackingDate;
      AppCompatTextView deliveryTrackingDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTrackingDate == null) {
        break missingId;
      }

      id = R.id.deliveryTrackingInfoMessage;
      AppCompatTextView deliveryTrackingInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTrackingInfoMessage == null) {
        break missingId;
      }

      id = R.id.deliveryTrackingTitle;
      AppCompatTextView deliveryTrackingTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTrackingTitle == null) {
        break missingId;
      }

      id = R.id.discountAmountLabel;
      TextView discountAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountLabel == null) {
        break missingId;
      }

      id = R.id.downloadInvoice;
      MaterialButton downloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoice == null) {
        break missingId;
      }

      id = R.id.ecoMobAmountLabel;
      TextView ecoMobAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (ecoMobAmountLabel == null) {
        break missingId;
      }

      id = R.id.ecoPartAmountLabel;
      TextView ecoPartAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (ecoPartAmountLabel == null) {
        break missingId;
      }

      id = R.id.labelValueGuideline;
      // Found by the id labelValueGuideline but must be a Barrier, or the assignment fails with a
      // ClassCastException.
      Barrier labelValueGuideline = ViewBindings.findChildViewById(rootView, id);
      if (labelValueGuideline == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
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

      id = R.id.orderDetailCodePickuValue;
      TextView orderDetailCodePickuValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCodePickuValue == null) {
        break missingId;
      }

      id = R.id.orderDetailCodePickupTitle;
      TextView orderDetailCodePickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCodePickupTitle == null) {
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

      id = R.id.orderDetailDeliveryPrice;
      TextView orderDetailDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.orderDetailDiscountAmount;
      TextView orderDetailDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDiscountAmount == null) {
        break missingId;
      }

      id = R.id.orderDetailEanLayout;
      CardView orderDetailEanLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailEanLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailEanLayoutBarrier;
      Barrier orderDetailEanLayoutBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailEanLayoutBarrier == null) {
        break missingId;
      }

      id = R.id.orderDetailEcoMobAmount;
      TextView orderDetailEcoMobAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailEcoMobAmount == null) {
        break missingId;
      }

      id = R.id.orderDetailEcoPartAmount;
      TextView orderDetailEcoPartAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailEcoPartAmount == null) {
        break missingId;
      }

      id = R.id.orderDetailIdLabel;
      TextView orderDetailIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailIdLabel == null) {
        break missingId;
      }

      id = R.id.orderDetailLoadingView;
      // Only the id matters for where this view sits: the lookup searches the whole subtree under
      // rootView, not just its direct children.
      SwipeRefreshLayout orderDetailLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailLoadingView == null) {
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

      id = R.id.orderDetailPickUpCodeEAN;
      ImageView orderDetailPickUpCodeEAN = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPickUpCodeEAN == null) {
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
      // The container is only located here; none of its children are checked, whether they come
      // from the layout or are added later.
      LinearLayout orderDetailProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailProductPriceWithoutVAT;
      TextView orderDetailProductPriceWithoutVAT = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductPriceWithoutVAT == null) {
        break missingId;
      }

      id = R.id.orderDetailReOrderButton;
      MaterialButton orderDetailReOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailReOrderButton == null) {
        break missingId;
      }

      id = R.id.orderDetailStatusSteps;
      // The included layout is found as a plain View and then wrapped. Its inner views are checked
      // by OrderDetailParentViewBinding.bind, so an error from there names an id inside the
      // included layout, not one from this list.
      View orderDetailStatusSteps = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatusSteps == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught, so it propagates out of this bind before
      // any later id is checked.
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

      id = R.id.orderDetailToolbar;
      Toolbar orderDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailToolbar == null) {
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

      // The id uses an underscore while the field is orderStep; renaming either side means
      // changing this lookup too.
      id = R.id.order_step;
      ConstraintLayout orderStep = ViewBindings.findChildViewById(rootView, id);
      if (orderStep == null) {
        break missingId;
      }

      id = R.id.pricePart;
      ConstraintLayout pricePart = ViewBindings.findChildViewById(rootView, id);
      if (pricePart == null) {
        break missingId;
      }

      id = R.id.productPriceWithoutVATLabel;
      TextView productPriceWithoutVATLabel = ViewBindings.findChildViewById(rootView, id);
      if (productPriceWithoutVATLabel == null) {
        break missingId;
      }

      id = R.id.tolteck;
      MaterialButton tolteck = ViewBindings.findChildViewById(rootView, id);
      if (tolteck == null) {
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
      TextView totalTaxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalTaxesLabel == null) {
        break missingId;
      }

      id = R.id.urbantzTrackingRV;
      // Last required lookup; reaching the line after it means every id above was found.
      RecyclerView urbantzTrackingRV = ViewBindings.findChildViewById(rootView, id);
      if (urbantzTrackingRV == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root class makes this throw a
      // ClassCastException even though all lookups passed. The arguments are positional and must
      // follow the constructor's parameter order, with the wrapped binding, not the raw included
      // View, in the status-steps slot.
      return new FragmentOrderDetailBinding((ConstraintLayout) rootView, appBarLayout,
          backgroundTotalPriceVAT, commentGroup, deliveryPriceLabel, deliveryTracking,
          deliveryTrackingDate, deliveryTrackingInfoMessage, deliveryTrackingTitle,
          discountAmountLabel, downloadInvoice, ecoMobAmountLabel, ecoPartAmountLabel,
          labelValueGuideline, loadingContent, orderDetailBillingAddressDivider,
          orderDetailBillingAddressTitle, orderDetailBillingCustomerAddressLabel,
          orderDetailBillingCustomerName, orderDetailCodePickuValue, orderDetailCodePickupTitle,
          orderDetailCommentDivider, orderDetailCommentTitle, orderDetailCommentValue,
          orderDetailDeliveryModeDivider, orderDetailDeliveryModeLabel, orderDetailDeliveryModeTitle,
          orderDetailDeliveryPrice, orderDetailDiscountAmount, orderDetailEanLayout,
          orderDetailEanLayoutBarrier, orderDetailEcoMobAmount, orderDetailEcoPartAmount,
          orderDetailIdLabel, orderDetailLoadingView, orderDetailPaymentLabel,
          orderDetailPaymentMethodDivider, orderDetailPaymentModeBarrier, orderDetailPaymentTitle,
          orderDetailPickUpCodeEAN, orderDetailPickUpHoursLabel, orderDetailPickUpHoursTitle,
          orderDetailPriceWarning, orderDetailProductLayout, orderDetailProductPriceWithoutVAT,
          orderDetailReOrderButton, binding_orderDetailStatusSteps, orderDetailStoreAddress,
          orderDetailStoreName, orderDetailToolbar, orderDetailTotalPrice,
          orderDetailTotalPriceWithoutVAT, orderDetailTotalTaxes, orderDetailTotalWeight,
          orderStep, pricePart, productPriceWithoutVATLabel, tolteck, totalPriceLabel,
          totalPriceWithoutVATLabel, totalTaxesLabel, urbantzTrackingRV);
    }
    // Reached only through a break, so id still holds the id whose lookup failed, because each id
    // is assigned just before its own check; getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message is the fixed prefix followed by the
    // resolved name, for example the name of R.id.commentGroup; callers that catch it get no
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
