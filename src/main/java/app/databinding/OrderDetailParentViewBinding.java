/*
 * Binds an order-detail card: a CardView root with nine required children. These are three text
 * views, a collapse button, a status-step RecyclerView, two ConstraintLayout Groups, a Guideline
 * and a separator. bind looks the children up one by one, in the order the fields are declared,
 * and stops at the first missing one, throwing with that id's resource name. Otherwise it returns
 * a binding whose public fields give typed access to each view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class OrderDetailParentViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Bound to the id appCompatTextView5; field names here do not always follow the layout ids.
   */
  @NonNull
  public final AppCompatTextView bubbleTextView;

  /**
   * Bound to the id bubble_parent.
   */
  @NonNull
  public final AppCompatTextView bubbleParentText;

  @NonNull
  public final AppCompatImageButton collaspebtn;

  @NonNull
  public final AppCompatTextView currentStatusText;

  @NonNull
  public final RecyclerView statusStepsRecycler;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group orderGroup;

  @NonNull
  public final Group orderGroupCancel;

  /**
   * An invisible ConstraintLayout helper that other views can be positioned against.
   */
  @NonNull
  public final Guideline orderGuideline;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View separatorView;

  private OrderDetailParentViewBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView bubbleTextView, @NonNull AppCompatTextView bubbleParentText,
      @NonNull AppCompatImageButton collaspebtn, @NonNull AppCompatTextView currentStatusText,
      @NonNull RecyclerView statusStepsRecycler, @NonNull Group orderGroup,
      @NonNull Group orderGroupCancel, @NonNull Guideline orderGuideline,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.bubbleTextView = bubbleTextView;
    this.bubbleParentText = bubbleParentText;
    this.collaspebtn = collaspebtn;
    this.currentStatusText = currentStatusText;
    this.statusStepsRecycler = statusStepsRecycler;
    this.orderGroup = orderGroup;
    this.orderGroupCancel = orderGroupCancel;
    this.orderGuideline = orderGuideline;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailParentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_parent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailParentViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    // Lookup order decides which id is reported. If collaspebtn and currentStatus are both absent,
    // the break happens at collaspebtn with id still R.id.collaspebtn, so the message names only
    // that one.
    missingId: {
      id = R.id.appCompatTextView5;
      AppCompatTextView bubbleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextView == null) {
        break missingId;
      }

      id = R.id.bubble_parent;
      AppCompatTextView bubbleParentText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleParentText == null) {
        break missingId;
      }

      id = R.id.collaspebtn;
      AppCompatImageButton collaspebtn = ViewBindings.findChildViewById(rootView, id);
      if (collaspebtn == null) {
        break missingId;
      }

      id = R.id.currentStatus;
      AppCompatTextView currentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusText == null) {
        break missingId;
      }

      id = R.id.orderDetailStatusStepsRV;
      RecyclerView statusStepsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statusStepsRecycler == null) {
        break missingId;
      }

      id = R.id.order_group;
      Group orderGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderGroup == null) {
        break missingId;
      }

      id = R.id.order_group_cancel;
      Group orderGroupCancel = ViewBindings.findChildViewById(rootView, id);
      if (orderGroupCancel == null) {
        break missingId;
      }

      id = R.id.order_guideline;
      Guideline orderGuideline = ViewBindings.findChildViewById(rootView, id);
      if (orderGuideline == null) {
        break missingId;
      }

      id = R.id.separator_horizontal;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The root is cast to CardView only at this last step, so a root of another type throws
      // ClassCastException only after all nine children were found.
      return new OrderDetailParentViewBinding((CardView) rootView, bubbleTextView, bubbleParentText,
          collaspebtn, currentStatusText, statusStepsRecycler, orderGroup, orderGroupCancel,
          orderGuideline, separatorView);
    }
    // getResourceName turns the bare int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
