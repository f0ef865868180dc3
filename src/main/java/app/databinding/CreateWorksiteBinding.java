/*
 * Holds typed references to every required view of the create-worksite layout: a toolbar, an
 * address label, spinner and create-address button, frame-and-field pairs for title, phone,
 * comment and the from and to dates, and a loading view. inflate builds the layout detached,
 * optionally adds it to a parent, and hands the root to bind. bind looks up all fifteen children,
 * fails on the first absent one and requires the root to be a CoordinatorLayout. Each call returns
 * a new binding over the views it was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

public final class CreateWorksiteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final AppCompatSpinner addressSpinner;

  /**
   * Each text input is held twice, as the TextInputLayout that frames it and the TextInputEditText
   * holding its value; each comes from its own ID and both must exist.
   */
  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextInputEditText commentValue;

  @NonNull
  public final MaterialButton createAddressButton;

  /**
   * The from-date field is found by the ID ending in EditText and its frame by the one ending in
   * Layout; the to-date pair follows the same scheme.
   */
  @NonNull
  public final TextInputEditText fromDateValue;

  @NonNull
  public final TextInputLayout fromDateLayout;

  /**
   * Found by the newWorkSiteLoadingView ID but typed as a SwipeRefreshLayout, so the view at that
   * ID must be one or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout loadingView;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneValue;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputEditText titleValue;

  @NonNull
  public final TextInputEditText toDateValue;

  @NonNull
  public final TextInputLayout toDateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order matches the single call in bind; keep them aligned when adding a view, since
   * many adjacent parameters share a type and a swap would still compile.
   */
  private CreateWorksiteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addressLabel, @NonNull AppCompatSpinner addressSpinner,
      @NonNull TextInputLayout commentLayout, @NonNull TextInputEditText commentValue,
      @NonNull MaterialButton createAddressButton, @NonNull TextInputEditText fromDateValue,
      @NonNull TextInputLayout fromDateLayout, @NonNull SwipeRefreshLayout loadingView,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneValue,
      @NonNull TextInputLayout titleLayout, @NonNull TextInputEditText titleValue,
      @NonNull TextInputEditText toDateValue, @NonNull TextInputLayout toDateLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressSpinner = addressSpinner;
    this.commentLayout = commentLayout;
    this.commentValue = commentValue;
    this.createAddressButton = createAddressButton;
    this.fromDateValue = fromDateValue;
    this.fromDateLayout = fromDateLayout;
    this.loadingView = loadingView;
    this.phoneLayout = phoneLayout;
    this.phoneValue = phoneValue;
    this.titleLayout = titleLayout;
    this.titleValue = titleValue;
    this.toDateValue = toDateValue;
    this.toDateLayout = toDateLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateWorksiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateWorksiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become matching LayoutParams;
    // attaching is left false here and done below so it follows the flag.
    View root = inflater.inflate(R.layout.fragment_create_worksite, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so attaching
    // needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateWorksiteBinding bind(@NonNull View rootView) {
    // Checks each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.newWorkSiteAddressLabel;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.newWorkSiteAddressSpinner;
      AppCompatSpinner addressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addressSpinner == null) {
        break missingId;
      }

      id = R.id.newWorkSiteComment;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.newWorkSiteCommentValue;
      TextInputEditText commentValue = ViewBindings.findChildViewById(rootView, id);
      if (commentValue == null) {
        break missingId;
      }

      id = R.id.newWorkSiteCreateAddressButton;
      MaterialButton createAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (createAddressButton == null) {
        break missingId;
      }

      id = R.id.newWorkSiteFromDateEditText;
      TextInputEditText fromDateValue = ViewBindings.findChildViewById(rootView, id);
      if (fromDateValue == null) {
        break missingId;
      }

      id = R.id.newWorkSiteFromDateLayout;
      TextInputLayout fromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLayout == null) {
        break missingId;
      }

      id = R.id.newWorkSiteLoadingView;
      SwipeRefreshLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.newWorkSitePhone;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.newWorkSitePhoneValue;
      TextInputEditText phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.newWorkSiteTitle;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.newWorkSiteTitleValue;
      TextInputEditText titleValue = ViewBindings.findChildViewById(rootView, id);
      if (titleValue == null) {
        break missingId;
      }

      id = R.id.newWorkSiteToDateEditText;
      TextInputEditText toDateValue = ViewBindings.findChildViewById(rootView, id);
      if (toDateValue == null) {
        break missingId;
      }

      id = R.id.newWorkSiteToDateLayout;
      TextInputLayout toDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (toDateLayout == null) {
        break missingId;
      }

      id = R.id.newWorkSiteToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // CoordinatorLayout, even when all fifteen children were found.
      return new CreateWorksiteBinding((CoordinatorLayout) rootView, addressLabel, addressSpinner,
          commentLayout, commentValue, createAddressButton, fromDateValue, fromDateLayout,
          loadingView, phoneLayout, phoneValue, titleLayout, titleValue, toDateValue, toDateLayout,
          toolbar);
    }
    // Each break comes right after id is set, so id names the lookup that failed; for example, a
    // missing phone field reports the resource name of newWorkSitePhoneValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
