/*
 * Binds item_store_list to typed references for one store row: four text views (address, name,
 * distance and opening-soon), two images and a frame around the select icon, all under a
 * FrameLayout root. inflate builds the row and passes its root to bind. bind looks up the seven
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * The binding keeps only these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class StoreItemBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView storeItemAddress;

  @NonNull
  public final ImageView storeItemImage;

  @NonNull
  public final TextView storeItemName;

  @NonNull
  public final TextView storeItemPositionDistance;

  @NonNull
  public final ImageView storeItemSelectIcon;

  /**
   * A FrameLayout child, distinct from the FrameLayout root that getRoot returns.
   */
  @NonNull
  public final FrameLayout storeItemSelectIconLayout;

  @NonNull
  public final TextView storeOpeningSoon;

  private StoreItemBinding2(@NonNull FrameLayout rootView, @NonNull TextView storeItemAddress,
      @NonNull ImageView storeItemImage, @NonNull TextView storeItemName,
      @NonNull TextView storeItemPositionDistance, @NonNull ImageView storeItemSelectIcon,
      @NonNull FrameLayout storeItemSelectIconLayout, @NonNull TextView storeOpeningSoon) {
    this.rootView = rootView;
    this.storeItemAddress = storeItemAddress;
    this.storeItemImage = storeItemImage;
    this.storeItemName = storeItemName;
    this.storeItemPositionDistance = storeItemPositionDistance;
    this.storeItemSelectIcon = storeItemSelectIcon;
    this.storeItemSelectIconLayout = storeItemSelectIconLayout;
    this.storeOpeningSoon = storeOpeningSoon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the row's own root instead of parent, which is
    // what bind must receive. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Lookups run from storeItemAddress to storeOpeningSoon. For example, if storeItemName and
    // storeOpeningSoon were both absent, the block would be left at storeItemName with id holding
    // R.id.storeItemName, and only that name would be reported.
    missingId: {
      id = R.id.storeItemAddress;
      TextView storeItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeItemAddress == null) {
        break missingId;
      }

      id = R.id.storeItemImage;
      ImageView storeItemImage = ViewBindings.findChildViewById(rootView, id);
      if (storeItemImage == null) {
        break missingId;
      }

      id = R.id.storeItemName;
      TextView storeItemName = ViewBindings.findChildViewById(rootView, id);
      if (storeItemName == null) {
        break missingId;
      }

      id = R.id.storeItemPositionDistance;
      TextView storeItemPositionDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeItemPositionDistance == null) {
        break missingId;
      }

      id = R.id.storeItemSelectIcon;
      ImageView storeItemSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeItemSelectIcon == null) {
        break missingId;
      }

      id = R.id.storeItemSelectIconLayout;
      FrameLayout storeItemSelectIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeItemSelectIconLayout == null) {
        break missingId;
      }

      id = R.id.storeOpeningSoon;
      TextView storeOpeningSoon = ViewBindings.findChildViewById(rootView, id);
      if (storeOpeningSoon == null) {
        break missingId;
      }

      // Every child was found; the root must still be a FrameLayout or this cast throws
      // ClassCastException.
      return new StoreItemBinding2((FrameLayout) rootView, storeItemAddress, storeItemImage,
          storeItemName, storeItemPositionDistance, storeItemSelectIcon, storeItemSelectIconLayout,
          storeOpeningSoon);
    }
    // Reached only through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
