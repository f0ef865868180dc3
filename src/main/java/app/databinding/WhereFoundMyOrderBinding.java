/*
 * Binds the pickup store layout: a ConstraintLayout root with a title, an expand arrow, texts for
 * store name, address and opening hours, call and navigate buttons, and an expandable content
 * container. inflate builds the layout without attaching it through the inflater, adds it to the
 * parent only when asked, and then calls bind. bind looks up the nine child views in a fixed order
 * inside a labelled block, and the first missing one ends the lookup with an exception. When all
 * are found, the root is cast once more into the public rootView field, so it is reachable both
 * through getRoot and rootView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class WhereFoundMyOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView openingInfosTitle;

  @NonNull
  public final AppCompatImageButton pickUpExpandArrow;

  @NonNull
  public final TextView storeForPickUpAddress;

  @NonNull
  public final AppCompatButton storeForPickUpCallButton;

  /**
   * A ConstraintLayout nested inside the root, separate from both root and rootView.
   */
  @NonNull
  public final ConstraintLayout storeForPickUpExpendableContent;

  @NonNull
  public final AppCompatButton storeForPickUpNavigateToButton;

  @NonNull
  public final AppCompatTextView storeForPickUpOpeningHours;

  @NonNull
  public final TextView storeForPickUpStoreName;

  @NonNull
  public final TextView storeForPickUpTitle;

  /**
   * Public handle to the root layout itself, set from the same view as root, so changes made
   * through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private WhereFoundMyOrderBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView openingInfosTitle,
      @NonNull AppCompatImageButton pickUpExpandArrow, @NonNull TextView storeForPickUpAddress,
      @NonNull AppCompatButton storeForPickUpCallButton,
      @NonNull ConstraintLayout storeForPickUpExpendableContent,
      @NonNull AppCompatButton storeForPickUpNavigateToButton,
      @NonNull AppCompatTextView storeForPickUpOpeningHours,
      @NonNull TextView storeForPickUpStoreName, @NonNull TextView storeForPickUpTitle,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.openingInfosTitle = openingInfosTitle;
    this.pickUpExpandArrow = pickUpExpandArrow;
    this.storeForPickUpAddress = storeForPickUpAddress;
    this.storeForPickUpCallButton = storeForPickUpCallButton;
    this.storeForPickUpExpendableContent = storeForPickUpExpendableContent;
    this.storeForPickUpNavigateToButton = storeForPickUpNavigateToButton;
    this.storeForPickUpOpeningHours = storeForPickUpOpeningHours;
    this.storeForPickUpStoreName = storeForPickUpStoreName;
    this.storeForPickUpTitle = storeForPickUpTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WhereFoundMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhereFoundMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; with attachToParent true, the addView
    // below attaches instead, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_where_found_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhereFoundMyOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup sets id first, so a break leaves the id of the missing child for the message
    // after the block.
    missingId: {
      id = R.id.openingInfosTitle;
      AppCompatTextView openingInfosTitle = ViewBindings.findChildViewById(rootView, id);
      if (openingInfosTitle == null) {
        break missingId;
      }

      id = R.id.pickUpExpandArrow;
      AppCompatImageButton pickUpExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickUpExpandArrow == null) {
        break missingId;
      }

      id = R.id.storeForPickUpAddress;
      TextView storeForPickUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpAddress == null) {
        break missingId;
      }

      id = R.id.storeForPickUpCallButton;
      AppCompatButton storeForPickUpCallButton = ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpCallButton == null) {
        break missingId;
      }

      id = R.id.storeForPickUpExpendableContent;
      // The result is cast to ConstraintLayout on assignment, so a view of another type under this
      // id throws ClassCastException here, not the missing-view error.
      ConstraintLayout storeForPickUpExpendableContent = ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpExpendableContent == null) {
        break missingId;
      }

      id = R.id.storeForPickUpNavigateToButton;
      AppCompatButton storeForPickUpNavigateToButton = ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpNavigateToButton == null) {
        break missingId;
      }

      id = R.id.storeForPickUpOpeningHours;
      AppCompatTextView storeForPickUpOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpOpeningHours == null) {
        break missingId;
      }

      id = R.id.storeForPickUpStoreName;
      TextView storeForPickUpStoreName = ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpStoreName == null) {
        break missingId;
      }

      id = R.id.storeForPickUpTitle;
      TextView storeForPickUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeForPickUpTitle == null) {
        break missingId;
      }

      // Reached only after all nine children are found; this is the same cast applied to root in
      // the constructor call, so both fields point at rootView.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new WhereFoundMyOrderBinding((ConstraintLayout) rootView, openingInfosTitle,
          pickUpExpandArrow, storeForPickUpAddress, storeForPickUpCallButton,
          storeForPickUpExpendableContent, storeForPickUpNavigateToButton,
          storeForPickUpOpeningHours, storeForPickUpStoreName, storeForPickUpTitle, rootView1);
    }
    // With a missing storeForPickUpTitle, for instance, the eight earlier lookups succeed and the
    // message ends in id/storeForPickUpTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
