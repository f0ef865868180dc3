/*
 * Holds typed references to the views of the fragment_filter_address layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * resolves twelve child ids in a fixed order and builds an instance only when every one is found.
 * At the first id that resolves to null it stops and throws a NullPointerException naming that
 * id's resource, so callers never get a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

public final class FragmentFilterAddressBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete CoordinatorLayout type rather than
   * plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the addressAddressInputLayout id; its edit text below comes from
   * addressAddressInputLayoutEditText.
   */
  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final TextInputEditText addressInputEditText;

  @NonNull
  public final TextInputEditText cityInputEditText;

  @NonNull
  public final TextInputLayout cityInputLayout;

  /**
   * Bound from addressFilterAddressEditText, not from an id of the same name.
   */
  @NonNull
  public final EditText filterAddressEditText;

  @NonNull
  public final LinearLayout filterPriceLayout;

  /**
   * Bound from the imageView4 id.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Bound from the invoiceFilterLoadingView id, a SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout loadingView;

  /**
   * Bound from the openSortFragment id, so look for that id in the layout when changing this card.
   */
  @NonNull
  public final CardView sortCard;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Bound from the worksiteFilterField id.
   */
  @NonNull
  public final CardView worksiteFieldCard;

  /**
   * Bound from the worksiteFilterToolbar id.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentFilterAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout addressInputLayout, @NonNull TextInputEditText addressInputEditText,
      @NonNull TextInputEditText cityInputEditText, @NonNull TextInputLayout cityInputLayout,
      @NonNull EditText filterAddressEditText, @NonNull LinearLayout filterPriceLayout,
      @NonNull ImageView imageView, @NonNull SwipeRefreshLayout loadingView,
      @NonNull CardView sortCard, @NonNull AppCompatTextView title,
      @NonNull CardView worksiteFieldCard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.addressInputEditText = addressInputEditText;
    this.cityInputEditText = cityInputEditText;
    this.cityInputLayout = cityInputLayout;
    this.filterAddressEditText = filterAddressEditText;
    this.filterPriceLayout = filterPriceLayout;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.sortCard = sortCard;
    this.title = title;
    this.worksiteFieldCard = worksiteFieldCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no container to turn them into layout
    // params, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent's layout params apply to the root; any
    // adding is done separately just below.
    View root = inflater.inflate(R.layout.fragment_filter_address, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterAddressBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, with id still
    // holding the id that failed, and construction is skipped.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // with both title and worksiteFilterToolbar absent, the message names title.
      id = R.id.addressAddressInputLayout;
      TextInputLayout addressAddressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressAddressInputLayout == null) {
        break missingId;
      }

      id = R.id.addressAddressInputLayoutEditText;
      TextInputEditText addressAddressInputLayoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressAddressInputLayoutEditText == null) {
        break missingId;
      }

      id = R.id.addressCityInputEditText;
      TextInputEditText addressCityInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressCityInputEditText == null) {
        break missingId;
      }

      id = R.id.addressCityInputLayout;
      TextInputLayout addressCityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCityInputLayout == null) {
        break missingId;
      }

      id = R.id.addressFilterAddressEditText;
      EditText addressFilterAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressFilterAddressEditText == null) {
        break missingId;
      }

      id = R.id.filterPriceLayout;
      LinearLayout filterPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterPriceLayout == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.invoiceFilterLoadingView;
      SwipeRefreshLayout invoiceFilterLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterLoadingView == null) {
        break missingId;
      }

      id = R.id.openSortFragment;
      CardView openSortFragment = ViewBindings.findChildViewById(rootView, id);
      if (openSortFragment == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.worksiteFilterField;
      CardView worksiteFilterField = ViewBindings.findChildViewById(rootView, id);
      if (worksiteFilterField == null) {
        break missingId;
      }

      id = R.id.worksiteFilterToolbar;
      Toolbar worksiteFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (worksiteFilterToolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new FragmentFilterAddressBinding((CoordinatorLayout) rootView,
          addressAddressInputLayout, addressAddressInputLayoutEditText, addressCityInputEditText,
          addressCityInputLayout, addressFilterAddressEditText, filterPriceLayout, imageView4,
          invoiceFilterLoadingView, openSortFragment, title, worksiteFilterField,
          worksiteFilterToolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
