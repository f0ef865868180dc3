/*
 * Binds a grid item layout whose root is a MaterialCardView holding a logo image and a text label.
 * inflate builds the view and defers to bind. bind finds the two children by id, reuses the root
 * as the card field, and throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torleria.R;

public final class ItemJobDomainGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView logoImage;

  /**
   * Same object as the root returned by getRoot, not a separate child card.
   */
  @NonNull
  public final MaterialCardView domainCard;

  @NonNull
  public final TextView domainText;

  private ItemJobDomainGridBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView logoImage, @NonNull MaterialCardView domainCard,
      @NonNull TextView domainText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.domainCard = domainCard;
    this.domainText = domainText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDomainGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDomainGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but with the real parent still lets the parent supply
    // layout params; attaching is then done by hand, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_job_domain_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobDomainGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.logoStoreActivityDomain;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The card is the root itself, taken by cast rather than by lookup; a root of another type
      // fails here with ClassCastException.
      MaterialCardView domainCard = (MaterialCardView) rootView;

      id = R.id.textStoreActivityDomain;
      TextView domainText = ViewBindings.findChildViewById(rootView, id);
      if (domainText == null) {
        break missingId;
      }

      return new ItemJobDomainGridBinding((MaterialCardView) rootView, logoImage, domainCard,
          domainText);
    }
    // Only reached through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
