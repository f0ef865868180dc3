/*
 * Holds typed references to the views of the fragment_invoice_list layout, so callers can reach
 * them without looking each one up. inflate builds the view tree from that layout and passes its
 * root to bind. bind looks up nine required children by id in a fixed order and then either
 * returns an instance holding all of them or throws a NullPointerException naming the first id it
 * could not find. The constructor is private, so bind is the only way to get an instance, and
 * every public field of an existing instance is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.torleria.R;
import com.torleria.view.invoices.EmptyAccountItemView;

public final class InvoiceListBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind gets it by casting the view it receives
   * rather than by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton downloadInvoices;

  @NonNull
  public final EmptyAccountItemView emptyAccountItemView;

  @NonNull
  public final CardView invoiceListFilterField;

  @NonNull
  public final TextView invoiceListFilterTextView;

  @NonNull
  public final SwipeRefreshLayout invoiceListLoadingView;

  @NonNull
  public final RecyclerView invoiceListRecycler;

  @NonNull
  public final Toolbar invoiceListToolbar;

  @NonNull
  public final FrameLayout loadingContent;

  @NonNull
  public final AppBarLayout toolbarContent;

  private InvoiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton downloadInvoices,
      @NonNull EmptyAccountItemView emptyAccountItemView,
      @NonNull CardView invoiceListFilterField, @NonNull TextView invoiceListFilterTextView,
      @NonNull SwipeRefreshLayout invoiceListLoadingView, @NonNull RecyclerView invoiceListRecycler,
      @NonNull Toolbar invoiceListToolbar, @NonNull FrameLayout loadingContent,
      @NonNull AppBarLayout toolbarContent) {
    this.rootView = rootView;
    this.downloadInvoices = downloadInvoices;
    this.emptyAccountItemView = emptyAccountItemView;
    this.invoiceListFilterField = invoiceListFilterField;
    this.invoiceListFilterTextView = invoiceListFilterTextView;
    this.invoiceListLoadingView = invoiceListLoadingView;
    this.invoiceListRecycler = invoiceListRecycler;
    this.invoiceListToolbar = invoiceListToolbar;
    this.loadingContent = loadingContent;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must place getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // that match the parent's type, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_invoice_list, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the view that failed; when
    // several are absent the earliest wins, e.g. with invoiceListRecycler and loadingContent both
    // missing the message names invoiceListRecycler.
    missingId: {
      id = R.id.downloadInvoices;
      // findChildViewById searches only rootView's children and their descendants, never rootView
      // itself, and yields null when rootView is not a ViewGroup, in which case downloadInvoices
      // is the id reported.
      MaterialButton downloadInvoices = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoices == null) {
        break missingId;
      }

      id = R.id.emptyAccountItemView;
      EmptyAccountItemView emptyAccountItemView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAccountItemView == null) {
        break missingId;
      }

      id = R.id.invoiceListFilterField;
      CardView invoiceListFilterField = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListFilterField == null) {
        break missingId;
      }

      id = R.id.invoiceListFilterTextView;
      TextView invoiceListFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListFilterTextView == null) {
        break missingId;
      }

      id = R.id.invoiceListLoadingView;
      SwipeRefreshLayout invoiceListLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListLoadingView == null) {
        break missingId;
      }

      id = R.id.invoiceListRecycler;
      RecyclerView invoiceListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListRecycler == null) {
        break missingId;
      }

      id = R.id.invoiceListToolbar;
      Toolbar invoiceListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListToolbar == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      AppBarLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other class throws
      // ClassCastException here, after every lookup has succeeded.
      return new InvoiceListBinding((ConstraintLayout) rootView, downloadInvoices,
          emptyAccountItemView, invoiceListFilterField, invoiceListFilterTextView,
          invoiceListLoadingView, invoiceListRecycler, invoiceListToolbar, loadingContent,
          toolbarContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
