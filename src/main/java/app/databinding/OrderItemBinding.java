/*
 * Holds the six views of one order-list row inside a FrameLayout root: a chevron image, the
 * date-and-store, id, price and status labels, and a status icon. inflate creates the row detached
 * from its parent, adds it only when asked, and passes it to bind. bind looks up each child in
 * turn and throws a NullPointerException naming the first absent one. Each call returns a new
 * binding over the views it was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView dateStoreLabel;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView statusLabel;

  /**
   * Typed as AppCompatImageView while the chevron is a plain ImageView; the view at each ID must
   * match its field's type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView statusIcon;

  private OrderItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView dateStoreLabel, @NonNull TextView idLabel, @NonNull TextView priceLabel,
      @NonNull TextView statusLabel, @NonNull AppCompatImageView statusIcon) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.dateStoreLabel = dateStoreLabel;
    this.idLabel = idLabel;
    this.priceLabel = priceLabel;
    this.statusLabel = statusLabel;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row's root layout attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row LayoutParams from it, while
    // adding it is left to the flag below.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Checks each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.orderItemChevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.orderItemDateStoreLabel;
      TextView dateStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateStoreLabel == null) {
        break missingId;
      }

      id = R.id.orderItemIdLabel;
      TextView idLabel = ViewBindings.findChildViewById(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.orderItemPriceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.orderItemStatusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // This ID uses the orderStatusIcon name rather than the orderItem prefix shared by the other
      // five lookups.
      id = R.id.orderStatusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a FrameLayout.
      return new OrderItemBinding((FrameLayout) rootView, chevron, dateStoreLabel, idLabel,
          priceLabel, statusLabel, statusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
