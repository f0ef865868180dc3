/*
 * Binds the views of the fragment_about_app layout to typed fields so callers reach them without
 * repeated lookups. Callers either inflate the layout, which always ends in bind, or pass an
 * already inflated root straight to bind. bind looks up nine required children by ID in a fixed
 * order and builds the binding only when all are found. The first missing one stops the lookup
 * with an exception naming that ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class AboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar aboutToolbar;

  @NonNull
  public final TextView companyAddressLabel;

  @NonNull
  public final ImageView developerLogo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView teamDevLabel;

  @NonNull
  public final TextView tokenFirebase;

  @NonNull
  public final TextView developerUrlLabel;

  @NonNull
  public final TextView companyUrlLabel;

  @NonNull
  public final TextView versionLabel;

  /**
   * Only reached from bind after every lookup returned a non-null view, so each field holds a real
   * view.
   */
  private AboutAppBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar aboutToolbar,
      @NonNull TextView companyAddressLabel, @NonNull ImageView developerLogo, @NonNull ImageView logo,
      @NonNull TextView teamDevLabel, @NonNull TextView tokenFirebase,
      @NonNull TextView developerUrlLabel, @NonNull TextView companyUrlLabel,
      @NonNull TextView versionLabel) {
    this.rootView = rootView;
    this.aboutToolbar = aboutToolbar;
    this.companyAddressLabel = companyAddressLabel;
    this.developerLogo = developerLogo;
    this.logo = logo;
    this.teamDevLabel = teamDevLabel;
    this.tokenFirebase = tokenFirebase;
    this.developerUrlLabel = developerUrlLabel;
    this.companyUrlLabel = companyUrlLabel;
    this.versionLabel = versionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with false so the inflater returns the layout's own root rather than parent, while
    // parent still supplies layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutAppBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID that was
    // not found.
    missingId: {
      id = R.id.aboutToolbar;
      Toolbar aboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutToolbar == null) {
        break missingId;
      }

      id = R.id.addressPDBLabel;
      TextView companyAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressLabel == null) {
        break missingId;
      }

      id = R.id.kreactiveLogo;
      ImageView developerLogo = ViewBindings.findChildViewById(rootView, id);
      if (developerLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.teamDevLabel;
      TextView teamDevLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamDevLabel == null) {
        break missingId;
      }

      id = R.id.tokenFirebase;
      TextView tokenFirebase = ViewBindings.findChildViewById(rootView, id);
      if (tokenFirebase == null) {
        break missingId;
      }

      id = R.id.urlKreactiveLabel;
      TextView developerUrlLabel = ViewBindings.findChildViewById(rootView, id);
      if (developerUrlLabel == null) {
        break missingId;
      }

      id = R.id.urlPDBLabel;
      TextView companyUrlLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyUrlLabel == null) {
        break missingId;
      }

      id = R.id.versionLabel;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new AboutAppBinding((ConstraintLayout) rootView, aboutToolbar, companyAddressLabel,
          developerLogo, logo, teamDevLabel, tokenFirebase, developerUrlLabel, companyUrlLabel,
          versionLabel);
    }
    // Turns the numeric ID into its resource name so the message shows which view is absent, for
    // example the toolbar's name when aboutToolbar was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
