/*
 * Binds a presentation screen: a ConstraintLayout root with a toolbar, a title and a description,
 * a separator, a RecyclerView of steps and a button. Callers get the binding from inflate, which
 * inflates the fragment_roomvo_presentation layout and calls bind on its root, or from bind on an
 * existing view. bind resolves the six children in field order and throws on the first one
 * missing, naming its resource ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class RoomvoPresentationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final RecyclerView roomvoStepsRV;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatButton showProductRoomvo;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar2;

  private RoomvoPresentationBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView description, @NonNull RecyclerView roomvoStepsRV,
      @NonNull View separator, @NonNull AppCompatButton showProductRoomvo,
      @NonNull AppCompatTextView title, @NonNull Toolbar toolbar2) {
    this.root = root;
    this.description = description;
    this.roomvoStepsRV = roomvoStepsRV;
    this.separator = separator;
    this.showProductRoomvo = showProductRoomvo;
    this.title = title;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomvoPresentationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomvoPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which would otherwise return parent; bind
    // needs the layout's own root to find its children and to cast it.
    View root = inflater.inflate(R.layout.fragment_roomvo_presentation, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomvoPresentationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Every child must exist and none is optional, so there is no partial binding, and a layout
    // lacking any of these six IDs cannot be bound.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.roomvoStepsRV;
      RecyclerView roomvoStepsRV = ViewBindings.findChildViewById(rootView, id);
      if (roomvoStepsRV == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as a plain View, so any view class with that ID satisfies the lookup,
      // while the other children throw ClassCastException at assignment if the found view has
      // another type.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.showProductRoomvo;
      AppCompatButton showProductRoomvo = ViewBindings.findChildViewById(rootView, id);
      if (showProductRoomvo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      return new RoomvoPresentationBinding((ConstraintLayout) rootView, description, roomvoStepsRV,
          separator, showProductRoomvo, title, toolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
