/*
 * Inflates or wraps fragment_offline_state, a ConstraintLayout root with a Button, an ImageView
 * and a TextView child, and exposes the three as final fields. Both inflate overloads end in bind.
 * bind looks up the children in a fixed order and either returns a new binding or throws a
 * NullPointerException naming the first absent id. Each call does fresh lookups, so two bindings
 * over the same root share the same view objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfflineStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goToOnlineMode;

  @NonNull
  public final ImageView offlineState;

  @NonNull
  public final TextView offlineStateDesc;

  private OfflineStateBinding(@NonNull ConstraintLayout rootView, @NonNull Button goToOnlineMode,
      @NonNull ImageView offlineState, @NonNull TextView offlineStateDesc) {
    this.rootView = rootView;
    this.goToOnlineMode = goToOnlineMode;
    this.offlineState = offlineState;
    this.offlineStateDesc = offlineStateDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only shapes layout params; addView then attaches
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offline_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // If goToOnlineMode is present but offlineState is absent, the block breaks at the second
      // check and the message names R.id.offlineState; offlineStateDesc is then never looked up.
      id = R.id.goToOnlineMode;
      Button goToOnlineMode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (goToOnlineMode == null) {
        break missingId;
      }

      id = R.id.offlineState;
      ImageView offlineState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (offlineState == null) {
        break missingId;
      }

      id = R.id.offlineStateDesc;
      TextView offlineStateDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineStateDesc == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeded and throws
      // ClassCastException for any other root type.
      return new OfflineStateBinding((ConstraintLayout) rootView, goToOnlineMode, offlineState,
          offlineStateDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
