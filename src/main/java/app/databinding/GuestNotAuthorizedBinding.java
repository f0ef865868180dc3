/*
 * Gives typed access to the guest-not-authorized layout: its connection button and its toolbar.
 * inflate builds fragment_guest_not_authorized and passes the root to bind. bind looks up both
 * views and either returns an instance or throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class GuestNotAuthorizedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton connectionButton;

  @NonNull
  public final Toolbar guestNotAuthorizedToolbar;

  private GuestNotAuthorizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton connectionButton, @NonNull Toolbar guestNotAuthorizedToolbar) {
    this.rootView = rootView;
    this.connectionButton = connectionButton;
    this.guestNotAuthorizedToolbar = guestNotAuthorizedToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestNotAuthorizedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // connectionButton is checked first, so when both views are missing the error names
    // connectionButton and never reaches the toolbar lookup.
    missingId: {
      id = R.id.connectionButton;
      AppCompatButton connectionButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionButton == null) {
        break missingId;
      }

      id = R.id.guestNotAuthorizedToolbar;
      Toolbar guestNotAuthorizedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (guestNotAuthorizedToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. The button and toolbar are already
      // known to be non-null at this point.
      return new GuestNotAuthorizedBinding((ConstraintLayout) rootView, connectionButton,
          guestNotAuthorizedToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuestNotAuthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the layout file are not applied by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestNotAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.fragment_guest_not_authorized, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
