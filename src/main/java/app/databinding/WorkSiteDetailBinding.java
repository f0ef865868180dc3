/*
 * Gives typed access to the views of the fragment_work_site_detail layout, rooted at a
 * CoordinatorLayout: a toolbar, a SwipeRefreshLayout, address, date, phone and comment text, a
 * maps button, and four sections that each pair a header, a link label, a LinearLayout list and a
 * FrameLayout link button. inflate builds the hierarchy and hands it to bind. bind resolves every
 * child in a fixed order and either returns a binding whose fields are all non-null or throws on
 * the first absent id. Fields are final, so a binding always points into the one view tree it was
 * bound to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class WorkSiteDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as coordinatorLayout, since bind passes the root in
   * for both.
   */
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final MaterialButton openMapsButton;

  @androidx.annotation.NonNull
  public final TextView workSiteAddressText;

  @androidx.annotation.NonNull
  public final TextView workSiteCommentTitleText;

  @androidx.annotation.NonNull
  public final TextView workSiteCommentValueText;

  @androidx.annotation.NonNull
  public final TextView workSiteEndDateText;

  @androidx.annotation.NonNull
  public final SwipeRefreshLayout workSiteLoadingView;

  @androidx.annotation.NonNull
  public final TextView workSitePhoneTitleText;

  @androidx.annotation.NonNull
  public final TextView workSitePhoneValueText;

  /**
   * Not looked up by id: bind casts rootView to CoordinatorLayout and stores it here too, so this
   * field and getRoot refer to one view.
   */
  @androidx.annotation.NonNull
  public final CoordinatorLayout coordinatorLayout;

  @androidx.annotation.NonNull
  public final TextView workSiteStartDateText;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  /**
   * The estimate, invoice, list and order sections each have the same four fields: header text,
   * link label text, a LinearLayout list and a FrameLayout link button, each found by its own id.
   */
  @androidx.annotation.NonNull
  public final TextView workSiteEstimateHeaderText;

  @androidx.annotation.NonNull
  public final TextView workSiteEstimateLinkLabelText;

  @androidx.annotation.NonNull
  public final LinearLayout workSiteEstimateList;

  @androidx.annotation.NonNull
  public final TextView workSiteInvoiceHeaderText;

  @androidx.annotation.NonNull
  public final TextView workSiteInvoiceLinkLabelText;

  @androidx.annotation.NonNull
  public final LinearLayout workSiteInvoiceList;

  @androidx.annotation.NonNull
  public final FrameLayout workSiteLinkEstimateButton;

  @androidx.annotation.NonNull
  public final FrameLayout workSiteLinkInvoiceButton;

  @androidx.annotation.NonNull
  public final FrameLayout workSiteLinkListButton;

  @androidx.annotation.NonNull
  public final FrameLayout workSiteLinkOrderButton;

  @androidx.annotation.NonNull
  public final TextView workSiteListHeaderText;

  @androidx.annotation.NonNull
  public final TextView workSiteListLinkLabelText;

  @androidx.annotation.NonNull
  public final LinearLayout workSiteListList;

  @androidx.annotation.NonNull
  public final TextView workSiteOrderHeaderText;

  @androidx.annotation.NonNull
  public final TextView workSiteOrderLinkLabelText;

  @androidx.annotation.NonNull
  public final LinearLayout workSiteOrderList;

  /**
   * Private so that instances only come from bind, which has already checked every argument. The
   * parameter order must match the argument list in bind, because many parameters share the
   * TextView type and a swap would still compile.
   */
  private WorkSiteDetailBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull MaterialButton openMapsButton,
      @androidx.annotation.NonNull TextView workSiteAddressText,
      @androidx.annotation.NonNull TextView workSiteCommentTitleText,
      @androidx.annotation.NonNull TextView workSiteCommentValueText,
      @androidx.annotation.NonNull TextView workSiteEndDateText,
      @androidx.annotation.NonNull SwipeRefreshLayout workSiteLoadingView,
      @androidx.annotation.NonNull TextView workSitePhoneTitleText,
      @androidx.annotation.NonNull TextView workSitePhoneValueText,
      @androidx.annotation.NonNull CoordinatorLayout coordinatorLayout,
      @androidx.annotation.NonNull TextView workSiteStartDateText,
      @androidx.annotation.NonNull Toolbar toolbar,
      @androidx.annotation.NonNull TextView workSiteEstimateHeaderText,
      @androidx.annotation.NonNull TextView workSiteEstimateLinkLabelText,
      @androidx.annotation.NonNull LinearLayout workSiteEstimateList,
      @androidx.annotation.NonNull TextView workSiteInvoiceHeaderText,
      @androidx.annotation.NonNull TextView workSiteInvoiceLinkLabelText,
      @androidx.annotation.NonNull LinearLayout workSiteInvoiceList,
      @androidx.annotation.NonNull FrameLayout workSiteLinkEstimateButton,
      @androidx.annotation.NonNull FrameLayout workSiteLinkInvoiceButton,
      @androidx.annotation.NonNull FrameLayout workSiteLinkListButton,
      @androidx.annotation.NonNull FrameLayout workSiteLinkOrderButton,
      @androidx.annotation.NonNull TextView workSiteListHeaderText,
      @androidx.annotation.NonNull TextView workSiteListLinkLabelText,
      @androidx.annotation.NonNull LinearLayout workSiteListList,
      @androidx.annotation.NonNull TextView workSiteOrderHeaderText,
      @androidx.annotation.NonNull TextView workSiteOrderLinkLabelText,
      @androidx.annotation.NonNull LinearLayout workSiteOrderList) {
    this.rootView = rootView;
    this.openMapsButton = openMapsButton;
    this.workSiteAddressText = workSiteAddressText;
    this.workSiteCommentTitleText = workSiteCommentTitleText;
    this.workSiteCommentValueText = workSiteCommentValueText;
    this.workSiteEndDateText = workSiteEndDateText;
    this.workSiteLoadingView = workSiteLoadingView;
    this.workSitePhoneTitleText = workSitePhoneTitleText;
    this.workSitePhoneValueText = workSitePhoneValueText;
    this.coordinatorLayout = coordinatorLayout;
    this.workSiteStartDateText = workSiteStartDateText;
    this.toolbar = toolbar;
    this.workSiteEstimateHeaderText = workSiteEstimateHeaderText;
    this.workSiteEstimateLinkLabelText = workSiteEstimateLinkLabelText;
    this.workSiteEstimateList = workSiteEstimateList;
    this.workSiteInvoiceHeaderText = workSiteInvoiceHeaderText;
    this.workSiteInvoiceLinkLabelText = workSiteInvoiceLinkLabelText;
    this.workSiteInvoiceList = workSiteInvoiceList;
    this.workSiteLinkEstimateButton = workSiteLinkEstimateButton;
    this.workSiteLinkInvoiceButton = workSiteLinkInvoiceButton;
    this.workSiteLinkListButton = workSiteLinkListButton;
    this.workSiteLinkOrderButton = workSiteLinkOrderButton;
    this.workSiteListHeaderText = workSiteListHeaderText;
    this.workSiteListLinkLabelText = workSiteListLinkLabelText;
    this.workSiteListList = workSiteListList;
    this.workSiteOrderHeaderText = workSiteOrderHeaderText;
    this.workSiteOrderLinkLabelText = workSiteOrderLinkLabelText;
    this.workSiteOrderList = workSiteOrderList;
  }

  @Override
  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    // With inflate this is the newly inflated layout root; with bind it is the view that was
    // passed in.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WorkSiteDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root receives no layout params from any container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WorkSiteDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // that parent without attaching. attachToParent true then adds the root manually and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_work_site_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached. A layout missing any required id
    // therefore fails here even after the addView above has already run.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere; it adds and removes nothing, only finds
   * views under rootView and wraps them.
   */
  @androidx.annotation.NonNull
  public static WorkSiteDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required child view; the first one that is missing is reported by resource name.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If both the toolbar and the
      // order list were absent, the message would name workSiteDetailToolbar, because it is
      // checked earlier.
      id = R.id.openMaps;
      MaterialButton openMapsButton = ViewBindings.findChildViewById(rootView, id);
      if (openMapsButton == null) {
        break missingId;
      }

      id = R.id.workSiteDetailAddress;
      // Each step reassigns id before its lookup, so at the moment a null breaks out, id always
      // names the view that was being searched.
      TextView workSiteAddressText = ViewBindings.findChildViewById(rootView, id);
      if (workSiteAddressText == null) {
        break missingId;
      }

      id = R.id.workSiteDetailCommentTitle;
      TextView workSiteCommentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (workSiteCommentTitleText == null) {
        break missingId;
      }

      id = R.id.workSiteDetailCommentValue;
      TextView workSiteCommentValueText = ViewBindings.findChildViewById(rootView, id);
      if (workSiteCommentValueText == null) {
        break missingId;
      }

      id = R.id.workSiteDetailEndDate;
      TextView workSiteEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (workSiteEndDateText == null) {
        break missingId;
      }

      id = R.id.workSiteDetailLoadingView;
      // The generic lookup casts on assignment, so a view with this id but a different class
      // throws ClassCastException instead of taking the missing-id path.
      SwipeRefreshLayout workSiteLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (workSiteLoadingView == null) {
        break missingId;
      }

      id = R.id.workSiteDetailPhoneTitle;
      TextView workSitePhoneTitleText = ViewBindings.findChildViewById(rootView, id);
      if (workSitePhoneTitleText == null) {
        break missingId;
      }

      id = R.id.workSiteDetailPhoneValue;
      TextView workSitePhoneValueText = ViewBindings.findChildViewById(rootView, id);
      if (workSitePhoneValueText == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. If it is not a CoordinatorLayout, a
      // ClassCastException is thrown, but only after the first eight children were found. A
      // missing earlier child reports the NullPointerException instead.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.workSiteDetailStartDate;
      TextView workSiteStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (workSiteStartDateText == null) {
        break missingId;
      }

      id = R.id.workSiteDetailToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here the sections are resolved one after another: estimate header, label and list,
      // then invoice, then the four link buttons, then list and order. This order decides which id
      // an error names when several are missing.
      id = R.id.workSiteEstimateHeader;
      TextView workSiteEstimateHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (workSiteEstimateHeaderText == null) {
        break missingId;
      }

      id = R.id.workSiteEstimateLinkLabel;
      TextView workSiteEstimateLinkLabelText = ViewBindings.findChildViewById(rootView, id);
      if (workSiteEstimateLinkLabelText == null) {
        break missingId;
      }

      id = R.id.workSiteEstimateList;
      LinearLayout workSiteEstimateList = ViewBindings.findChildViewById(rootView, id);
      if (workSiteEstimateList == null) {
        break missingId;
      }

      id = R.id.workSiteInvoiceHeader;
      TextView workSiteInvoiceHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (workSiteInvoiceHeaderText == null) {
        break missingId;
      }

      id = R.id.workSiteInvoiceLinkLabel;
      TextView workSiteInvoiceLinkLabelText = ViewBindings.findChildViewById(rootView, id);
      if (workSiteInvoiceLinkLabelText == null) {
        break missingId;
      }

      id = R.id.workSiteInvoiceList;
      LinearLayout workSiteInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (workSiteInvoiceList == null) {
        break missingId;
      }

      id = R.id.workSiteLinkEstimateButton;
      FrameLayout workSiteLinkEstimateButton = ViewBindings.findChildViewById(rootView, id);
      if (workSiteLinkEstimateButton == null) {
        break missingId;
      }

      id = R.id.workSiteLinkInvoiceButton;
      FrameLayout workSiteLinkInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (workSiteLinkInvoiceButton == null) {
        break missingId;
      }

      id = R.id.workSiteLinkListButton;
      FrameLayout workSiteLinkListButton = ViewBindings.findChildViewById(rootView, id);
      if (workSiteLinkListButton == null) {
        break missingId;
      }

      id = R.id.workSiteLinkOrderButton;
      FrameLayout workSiteLinkOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (workSiteLinkOrderButton == null) {
        break missingId;
      }

      id = R.id.workSiteListHeader;
      TextView workSiteListHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (workSiteListHeaderText == null) {
        break missingId;
      }

      id = R.id.workSiteListLinkLabel;
      TextView workSiteListLinkLabelText = ViewBindings.findChildViewById(rootView, id);
      if (workSiteListLinkLabelText == null) {
        break missingId;
      }

      id = R.id.workSiteListList;
      LinearLayout workSiteListList = ViewBindings.findChildViewById(rootView, id);
      if (workSiteListList == null) {
        break missingId;
      }

      id = R.id.workSiteOrderHeader;
      TextView workSiteOrderHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (workSiteOrderHeaderText == null) {
        break missingId;
      }

      id = R.id.workSiteOrderLinkLabel;
      TextView workSiteOrderLinkLabelText = ViewBindings.findChildViewById(rootView, id);
      if (workSiteOrderLinkLabelText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-six ids were found.
      id = R.id.workSiteOrderList;
      LinearLayout workSiteOrderList = ViewBindings.findChildViewById(rootView, id);
      if (workSiteOrderList == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so the same CoordinatorLayout fills both
      // rootView and coordinatorLayout. The arguments follow the constructor's parameter order
      // exactly.
      return new WorkSiteDetailBinding((CoordinatorLayout) rootView, openMapsButton,
          workSiteAddressText, workSiteCommentTitleText, workSiteCommentValueText,
          workSiteEndDateText, workSiteLoadingView, workSitePhoneTitleText, workSitePhoneValueText,
          coordinatorLayout, workSiteStartDateText, toolbar, workSiteEstimateHeaderText,
          workSiteEstimateLinkLabelText, workSiteEstimateList, workSiteInvoiceHeaderText,
          workSiteInvoiceLinkLabelText, workSiteInvoiceList, workSiteLinkEstimateButton,
          workSiteLinkInvoiceButton, workSiteLinkListButton, workSiteLinkOrderButton,
          workSiteListHeaderText, workSiteListLinkLabelText, workSiteListList,
          workSiteOrderHeaderText, workSiteOrderLinkLabelText, workSiteOrderList);
    }
    // id still holds the value assigned just before the break. getResourceName turns it into a
    // full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it signals a layout that lacks one of
    // the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
