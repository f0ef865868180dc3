/*
 * Maps the views of the item_invoice layout to typed fields for one invoice entry: two barriers,
 * four text fields, a floating action button and a plain button. inflate builds the layout and
 * calls bind, which resolves each child by id in a fixed order and throws on the first absent one.
 * The root is cast to ConstraintLayout and stored both privately and as rootLayout. Once built,
 * the holder only keeps references and does no work of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torleria.R;

public final class InvoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.barrier2; several field names here differ from their ids, so search by id
   * when editing the layout.
   */
  @NonNull
  public final Barrier firstBarrier;

  /**
   * Filled from R.id.guideline yet typed as Barrier, so the view under that id must be a Barrier
   * or bind throws ClassCastException.
   */
  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final TextView invoiceItemDate;

  @NonNull
  public final TextView invoiceItemId;

  /**
   * Bound from R.id.invoiceItemPdfIcon and must be a FloatingActionButton.
   */
  @NonNull
  public final FloatingActionButton invoiceItemPdfButton;

  @NonNull
  public final TextView invoiceItemPrice;

  @NonNull
  public final TextView invoiceItemStoreName;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button selectInvoiceButton;

  private InvoiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier firstBarrier,
      @NonNull Barrier secondBarrier, @NonNull TextView invoiceItemDate,
      @NonNull TextView invoiceItemId, @NonNull FloatingActionButton invoiceItemPdfButton,
      @NonNull TextView invoiceItemPrice, @NonNull TextView invoiceItemStoreName,
      @NonNull ConstraintLayout rootLayout, @NonNull Button selectInvoiceButton) {
    this.rootView = rootView;
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.invoiceItemDate = invoiceItemDate;
    this.invoiceItemId = invoiceItemId;
    this.invoiceItemPdfButton = invoiceItemPdfButton;
    this.invoiceItemPrice = invoiceItemPrice;
    this.invoiceItemStoreName = invoiceItemStoreName;
    this.rootLayout = rootLayout;
    this.selectInvoiceButton = selectInvoiceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so parent only supplies layout params and
    // root is always the layout's own top view.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.barrier2;
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = R.id.guideline;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = R.id.invoiceItemDate;
      TextView invoiceItemDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemDate == null) {
        break missingId;
      }

      id = R.id.invoiceItemId;
      TextView invoiceItemId = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemId == null) {
        break missingId;
      }

      id = R.id.invoiceItemPdfIcon;
      FloatingActionButton invoiceItemPdfButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemPdfButton == null) {
        break missingId;
      }

      id = R.id.invoiceItemPrice;
      TextView invoiceItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemPrice == null) {
        break missingId;
      }

      id = R.id.invoiceItemStoreName;
      TextView invoiceItemStoreName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemStoreName == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before selectInvoice is even checked. A missing selectInvoice is
      // reported only when the cast succeeds.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.selectInvoice;
      Button selectInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (selectInvoiceButton == null) {
        break missingId;
      }

      return new InvoiceItemBinding((ConstraintLayout) rootView, firstBarrier, secondBarrier,
          invoiceItemDate, invoiceItemId, invoiceItemPdfButton, invoiceItemPrice,
          invoiceItemStoreName, rootLayout, selectInvoiceButton);
    }
    // Example: if invoiceItemPrice is absent, id is R.id.invoiceItemPrice at the break, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
