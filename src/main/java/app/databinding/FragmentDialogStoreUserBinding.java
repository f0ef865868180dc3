/*
 * Binds the store-user dialog layout, whose root is a FrameLayout, to fifteen typed child views.
 * inflate builds the tree from R.layout.fragment_dialog_store_user, attaches it only when asked,
 * and defers to bind. bind finds every field by id, including the ConstraintLayout
 * storeUserContent, so no field here aliases the root. The first failed lookup ends the search and
 * raises an exception naming that id; otherwise one binding holding all views is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class FragmentDialogStoreUserBinding implements ViewBinding {
  /**
   * The root FrameLayout that getRoot returns. It is a different object from storeUserContent,
   * which is a child found by id.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final Button changeStoreButton;

  /**
   * Bound from R.id.progress, not from an id matching the field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton seeStoreFullDetailButton;

  @NonNull
  public final View storeButtonBottomDivider;

  @NonNull
  public final View storeButtonTopDivider;

  /**
   * storeNavigate is a TextView, while storeNavigateButton is its own FrameLayout. storePhone and
   * storePhoneButton pair up the same way, so each needs its own id in the layout.
   */
  @NonNull
  public final TextView storeNavigate;

  @NonNull
  public final FrameLayout storeNavigateButton;

  @NonNull
  public final TextView storeOpenState;

  @NonNull
  public final TextView storeOpeningHours;

  @NonNull
  public final TextView storePhone;

  @NonNull
  public final FrameLayout storePhoneButton;

  /**
   * Bound from the id R.id.storeUserAdress, spelled differently from this field.
   */
  @NonNull
  public final TextView storeUserAddress;

  @NonNull
  public final ConstraintLayout storeUserContent;

  @NonNull
  public final ImageView storeUserImage;

  @NonNull
  public final TextView storeUserName;

  /**
   * Reachable only through bind, which passes the cast root first and then the fifteen children in
   * field order.
   */
  private FragmentDialogStoreUserBinding(@NonNull FrameLayout rootLayout,
      @NonNull Button changeStoreButton, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton seeStoreFullDetailButton, @NonNull View storeButtonBottomDivider,
      @NonNull View storeButtonTopDivider, @NonNull TextView storeNavigate,
      @NonNull FrameLayout storeNavigateButton, @NonNull TextView storeOpenState,
      @NonNull TextView storeOpeningHours, @NonNull TextView storePhone,
      @NonNull FrameLayout storePhoneButton, @NonNull TextView storeUserAddress,
      @NonNull ConstraintLayout storeUserContent, @NonNull ImageView storeUserImage,
      @NonNull TextView storeUserName) {
    this.rootLayout = rootLayout;
    this.changeStoreButton = changeStoreButton;
    this.progressBar = progressBar;
    this.seeStoreFullDetailButton = seeStoreFullDetailButton;
    this.storeButtonBottomDivider = storeButtonBottomDivider;
    this.storeButtonTopDivider = storeButtonTopDivider;
    this.storeNavigate = storeNavigate;
    this.storeNavigateButton = storeNavigateButton;
    this.storeOpenState = storeOpenState;
    this.storeOpeningHours = storeOpeningHours;
    this.storePhone = storePhone;
    this.storePhoneButton = storePhoneButton;
    this.storeUserAddress = storeUserAddress;
    this.storeUserContent = storeUserContent;
    this.storeUserImage = storeUserImage;
    this.storeUserName = storeUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Declared as FrameLayout, so callers get the narrower type without casting.
    return rootLayout;
  }

  @NonNull
  public static FragmentDialogStoreUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogStoreUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the attaching, if any, happens below.
    View root = inflater.inflate(R.layout.fragment_dialog_store_user, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogStoreUserBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Fifteen lookups in field order; the first null breaks out, and id then names that view for
    // the error below.
    missingId: {
      id = R.id.changeStoreButton;
      // Each lookup searches the views under rootView, so the root's own id is never matched.
      Button changeStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (changeStoreButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seeStoreFullDetailButton;
      MaterialButton seeStoreFullDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (seeStoreFullDetailButton == null) {
        break missingId;
      }

      id = R.id.storeButtonBottomDivider;
      View storeButtonBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (storeButtonBottomDivider == null) {
        break missingId;
      }

      id = R.id.storeButtonTopDivider;
      View storeButtonTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (storeButtonTopDivider == null) {
        break missingId;
      }

      id = R.id.storeNavigate;
      TextView storeNavigate = ViewBindings.findChildViewById(rootView, id);
      if (storeNavigate == null) {
        break missingId;
      }

      id = R.id.storeNavigateButton;
      FrameLayout storeNavigateButton = ViewBindings.findChildViewById(rootView, id);
      if (storeNavigateButton == null) {
        break missingId;
      }

      id = R.id.storeOpenState;
      TextView storeOpenState = ViewBindings.findChildViewById(rootView, id);
      if (storeOpenState == null) {
        break missingId;
      }

      id = R.id.storeOpeningHours;
      TextView storeOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (storeOpeningHours == null) {
        break missingId;
      }

      id = R.id.storePhone;
      TextView storePhone = ViewBindings.findChildViewById(rootView, id);
      if (storePhone == null) {
        break missingId;
      }

      id = R.id.storePhoneButton;
      FrameLayout storePhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (storePhoneButton == null) {
        break missingId;
      }

      // If this lookup fails, the error names storeUserAdress, which is the id's spelling, not the
      // field's.
      id = R.id.storeUserAdress;
      TextView storeUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeUserAddress == null) {
        break missingId;
      }

      id = R.id.storeUserContent;
      ConstraintLayout storeUserContent = ViewBindings.findChildViewById(rootView, id);
      if (storeUserContent == null) {
        break missingId;
      }

      id = R.id.storeUserImage;
      ImageView storeUserImage = ViewBindings.findChildViewById(rootView, id);
      if (storeUserImage == null) {
        break missingId;
      }

      id = R.id.storeUserName;
      TextView storeUserName = ViewBindings.findChildViewById(rootView, id);
      if (storeUserName == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after every lookup passed, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentDialogStoreUserBinding((FrameLayout) rootView, changeStoreButton,
          progressBar, seeStoreFullDetailButton, storeButtonBottomDivider, storeButtonTopDivider,
          storeNavigate, storeNavigateButton, storeOpenState, storeOpeningHours, storePhone,
          storePhoneButton, storeUserAddress, storeUserContent, storeUserImage, storeUserName);
    }
    // Converts the recorded numeric id to its package:id/entry name; only the first absent view
    // appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
