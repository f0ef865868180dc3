/*
 * Binds the sort_item_fragment layout, whose ConstraintLayout root holds a RadioGroup and three
 * RadioButtons named asc, def and desc. inflate creates the root detached and adds it to parent if
 * asked before calling bind. bind looks up the three buttons first and the group last, and throws
 * naming the first id it cannot find. The binding does not connect the buttons to the group; it
 * only hands out references, and checking or listening is left to callers.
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

public final class SortItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton asc;

  @NonNull
  public final RadioButton def;

  @NonNull
  public final RadioButton desc;

  /**
   * Filled from id radio.
   */
  @NonNull
  public final RadioGroup sortRadioGroup;

  private SortItemBinding2(@NonNull ConstraintLayout rootView, @NonNull RadioButton asc,
      @NonNull RadioButton def, @NonNull RadioButton desc,
      @NonNull RadioGroup sortRadioGroup) {
    this.rootView = rootView;
    this.asc = asc;
    this.def = def;
    this.desc = desc;
    this.sortRadioGroup = sortRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_item_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortItemBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Ids asc, def and desc feed asc, def and desc. The buttons are searched from
      // rootView rather than from sortRadioGroup, so they are found wherever they sit under the
      // root.
      id = R.id.asc;
      RadioButton asc = ViewBindings.findChildViewById(rootView, id);
      if (asc == null) {
        break missingId;
      }

      id = R.id.def;
      RadioButton def = ViewBindings.findChildViewById(rootView, id);
      if (def == null) {
        break missingId;
      }

      id = R.id.desc;
      RadioButton desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The group is checked after its buttons, so a layout missing both a button and the group
      // reports the button. For example, with def and radio both absent, the message names def.
      id = R.id.radio;
      RadioGroup sortRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortRadioGroup == null) {
        break missingId;
      }

      // The root is cast only once every lookup has succeeded.
      return new SortItemBinding2((ConstraintLayout) rootView, asc, def, desc,
          sortRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
