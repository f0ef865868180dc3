/*
 * Wraps the roomvo_steps layout, whose root is a CardView rather than a ConstraintLayout, exposing
 * its stepDescription text view and stepIcon image view as final fields. inflate builds the tree
 * and hands its root to bind. bind resolves both children by id and returns the holder, or throws
 * naming the absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomvoStepsBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind requires the inflated root to be
   * one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView stepDescription;

  @NonNull
  public final AppCompatImageView stepIcon;

  private RoomvoStepsBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView stepDescription, @NonNull AppCompatImageView stepIcon) {
    this.rootView = rootView;
    this.stepDescription = stepDescription;
    this.stepIcon = stepIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomvoStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomvoStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.roomvo_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the card itself, not parent, because attachToRoot was false above.
    return bind(root);
  }

  @NonNull
  public static RoomvoStepsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // stepDescription is checked first. If both children are missing, the exception names
    // stepDescription, since the break happens before id changes.
    missingId: {
      id = R.id.stepDescription;
      AppCompatTextView stepDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }

      id = R.id.stepIcon;
      AppCompatImageView stepIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (stepIcon == null) {
        break missingId;
      }

      return new RoomvoStepsBinding((CardView) rootView, stepDescription, stepIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
