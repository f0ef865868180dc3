/*
 * Holds the address item layout: a CardView with texts for name parts, address component and
 * postcode/city, an edit text, and a selection RadioButton. addressCard is not searched for. It is
 * the root itself, so rootView and addressCard point to the same object. bind then finds six
 * children in order and throws with the resource name of the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class RebuildItemAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same instance as rootView, but public, whereas rootView is reachable only through getRoot.
   */
  @NonNull
  public final CardView addressCard;

  @NonNull
  public final AppCompatTextView addressComponent;

  @NonNull
  public final AppCompatTextView addressFirstName;

  @NonNull
  public final AppCompatTextView addressMainName;

  @NonNull
  public final AppCompatTextView addressZipCity;

  @NonNull
  public final AppCompatTextView editAddress;

  @NonNull
  public final RadioButton selectedAddress;

  private RebuildItemAddressBinding(@NonNull CardView rootView, @NonNull CardView addressCard,
      @NonNull AppCompatTextView addressComponent, @NonNull AppCompatTextView addressFirstName,
      @NonNull AppCompatTextView addressMainName, @NonNull AppCompatTextView addressZipCity,
      @NonNull AppCompatTextView editAddress, @NonNull RadioButton selectedAddress) {
    this.rootView = rootView;
    this.addressCard = addressCard;
    this.addressComponent = addressComponent;
    this.addressFirstName = addressFirstName;
    this.addressMainName = addressMainName;
    this.addressZipCity = addressZipCity;
    this.editAddress = editAddress;
    this.selectedAddress = selectedAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RebuildItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebuildItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. It must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rebuild_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebuildItemAddressBinding bind(@NonNull View rootView) {
    // The root is cast directly because findChildViewById searches only descendants and would
    // never return the root. A root that is not a CardView throws ClassCastException here, before
    // any child is checked.
    CardView addressCard = (CardView) rootView;

    // id is set before each lookup, so after a break it holds the ID of the missing child.
    int id;
    missingId: {
      id = R.id.addressComponent;
      AppCompatTextView addressComponent = ViewBindings.findChildViewById(rootView, id);
      if (addressComponent == null) {
        break missingId;
      }

      id = R.id.addressFirstName;
      AppCompatTextView addressFirstName = ViewBindings.findChildViewById(rootView, id);
      if (addressFirstName == null) {
        break missingId;
      }

      id = R.id.addressMainName;
      AppCompatTextView addressMainName = ViewBindings.findChildViewById(rootView, id);
      if (addressMainName == null) {
        break missingId;
      }

      id = R.id.addressZipCity;
      AppCompatTextView addressZipCity = ViewBindings.findChildViewById(rootView, id);
      if (addressZipCity == null) {
        break missingId;
      }

      id = R.id.editAddress;
      AppCompatTextView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.selectedAddress;
      RadioButton selectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectedAddress == null) {
        break missingId;
      }

      // The first two arguments are the same root view, cast the same way.
      return new RebuildItemAddressBinding((CardView) rootView, addressCard, addressComponent,
          addressFirstName, addressMainName, addressZipCity, editAddress, selectedAddress);
    }
    // getResourceName turns the failing id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
