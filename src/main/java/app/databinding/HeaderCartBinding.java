/*
 * Inflates or wraps the fragment_header_cart layout, a ConstraintLayout root with three
 * AppCompatTextView children, and keeps them in final public fields. Both inflate overloads funnel
 * into bind, which resolves the children in a fixed order. It either builds the binding or throws
 * a NullPointerException naming the first id it could not find. Nothing is cached between calls:
 * each bind call performs its own lookups and returns a new instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView employeeCartBanner;

  @NonNull
  public final AppCompatTextView totalPriceBanner;

  @NonNull
  public final AppCompatTextView warningMessage;

  private HeaderCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView employeeCartBanner, @NonNull AppCompatTextView totalPriceBanner,
      @NonNull AppCompatTextView warningMessage) {
    this.rootView = rootView;
    this.employeeCartBanner = employeeCartBanner;
    this.totalPriceBanner = totalPriceBanner;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params for
    // that container; attaching happens only through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_header_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // If, say, the first two banners are present but warning_message is absent, the block breaks
      // at the third check and id is left at R.id.warning_message for the message below.
      id = R.id.employeeCartBanner;
      AppCompatTextView employeeCartBanner = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (employeeCartBanner == null) {
        break missingId;
      }

      id = R.id.totalPriceBanner;
      AppCompatTextView totalPriceBanner = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPriceBanner == null) {
        break missingId;
      }

      id = R.id.warning_message;
      AppCompatTextView warningMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout,
      // even if all three children were found.
      return new HeaderCartBinding((ConstraintLayout) rootView, employeeCartBanner,
          totalPriceBanner, warningMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
