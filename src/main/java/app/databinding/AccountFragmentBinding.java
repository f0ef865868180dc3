/*
 * Gives typed access to the views of the account screen layout, looked up once by id so callers
 * don't need repeated findViewById calls. Each inflate overload builds the view tree from
 * R.layout.fragment_account and passes its root to bind. bind looks up seven required children in
 * a fixed order and either returns a new instance or throws, naming the first id it could not
 * find. Every field is final and is set only by the private constructor, so an instance that
 * exists holds every view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class AccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountRecycler;

  @NonNull
  public final FragmentContainerView cardUserAccessFragment;

  @NonNull
  public final AppCompatImageView openNotificationHistoricFragment;

  @NonNull
  public final ImageView pdbLogo;

  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final AppBarLayout toolbarContent;

  @NonNull
  public final MaterialButton userProfileLogoutButton;

  /**
   * Private, so the only way in is through bind, which passes an argument only after its lookup
   * has returned a non-null view.
   */
  private AccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountRecycler,
      @NonNull FragmentContainerView cardUserAccessFragment,
      @NonNull AppCompatImageView openNotificationHistoricFragment, @NonNull ImageView pdbLogo,
      @NonNull AppCompatTextView screenTitle, @NonNull AppBarLayout toolbarContent,
      @NonNull MaterialButton userProfileLogoutButton) {
    this.rootView = rootView;
    this.accountRecycler = accountRecycler;
    this.cardUserAccessFragment = cardUserAccessFragment;
    this.openNotificationHistoricFragment = openNotificationHistoricFragment;
    this.pdbLogo = pdbLogo;
    this.screenTitle = screenTitle;
    this.toolbarContent = toolbarContent;
    this.userProfileLogoutButton = userProfileLogoutButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed, and the
    // code after the block reports it. A successful run returns from inside the block and never
    // reaches the throw.
    missingId: {
      // The order of lookups sets which id is reported. If both account_recycler and screen_title
      // are missing, only account_recycler appears in the message.
      id = R.id.account_recycler;
      RecyclerView accountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountRecycler == null) {
        break missingId;
      }

      id = R.id.cardUserAccessFragment;
      FragmentContainerView cardUserAccessFragment = ViewBindings.findChildViewById(rootView, id);
      if (cardUserAccessFragment == null) {
        break missingId;
      }

      id = R.id.openNotificationHistoricFragment;
      AppCompatImageView openNotificationHistoricFragment = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationHistoricFragment == null) {
        break missingId;
      }

      id = R.id.pdbLogo;
      ImageView pdbLogo = ViewBindings.findChildViewById(rootView, id);
      if (pdbLogo == null) {
        break missingId;
      }

      id = R.id.screen_title;
      AppCompatTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      AppBarLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.userProfileLogoutButton;
      MaterialButton userProfileLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLogoutButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, not with the NullPointerException below.
      return new AccountFragmentBinding((ConstraintLayout) rootView, accountRecycler,
          cardUserAccessFragment, openNotificationHistoricFragment, pdbLogo, screenTitle,
          toolbarContent, userProfileLogoutButton);
    }
    // Turns the int id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, which bind
    // needs. parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its annotation, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
