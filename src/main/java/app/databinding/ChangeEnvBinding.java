/*
 * Exposes the radio group and its three radio buttons from fragment_change_env as typed fields.
 * inflate loads the layout and hands the root to bind. bind resolves the four views by id in a
 * fixed order, throws on the first one absent, and casts the root to ConstraintLayout before
 * building the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ChangeEnvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup envGroup;

  @NonNull
  public final RadioButton preprodButton;

  @NonNull
  public final RadioButton prodButton;

  @NonNull
  public final RadioButton shadowButton;

  private ChangeEnvBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup envGroup,
      @NonNull RadioButton preprodButton, @NonNull RadioButton prodButton,
      @NonNull RadioButton shadowButton) {
    this.rootView = rootView;
    this.envGroup = envGroup;
    this.preprodButton = preprodButton;
    this.prodButton = prodButton;
    this.shadowButton = shadowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEnvBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the returned root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEnvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.env;
      // Each lookup result is assigned to a typed local, so a view found under the id but of
      // another class fails here with ClassCastException rather than being skipped.
      RadioGroup envGroup = ViewBindings.findChildViewById(rootView, id);
      if (envGroup == null) {
        break missingId;
      }

      id = R.id.preprod;
      RadioButton preprodButton = ViewBindings.findChildViewById(rootView, id);
      if (preprodButton == null) {
        break missingId;
      }

      id = R.id.prod;
      RadioButton prodButton = ViewBindings.findChildViewById(rootView, id);
      if (prodButton == null) {
        break missingId;
      }

      id = R.id.shadow;
      RadioButton shadowButton = ViewBindings.findChildViewById(rootView, id);
      if (shadowButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, for example if
      // bind is handed a view from another layout whose children happen to carry these ids.
      return new ChangeEnvBinding((ConstraintLayout) rootView, envGroup, preprodButton, prodButton,
          shadowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
