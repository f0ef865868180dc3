/*
 * Inflates or wraps fragment_store_insert_cards, a LinearLayout root holding a RecyclerView and a
 * TextView, and exposes both as final fields. Both inflate overloads end in bind, which looks up
 * the two children in order. It either builds a new binding or throws a NullPointerException
 * naming the first id not found below the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreInsertCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView storeInsertCardsRecycler;

  @NonNull
  public final TextView storeInsertLabel;

  private StoreInsertCardsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView storeInsertCardsRecycler, @NonNull TextView storeInsertLabel) {
    this.rootView = rootView;
    this.storeInsertCardsRecycler = storeInsertCardsRecycler;
    this.storeInsertLabel = storeInsertLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInsertCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInsertCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only contributes layout params; the addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_insert_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreInsertCardsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.storeInsertCardsRecycler;
      // If the recycler id is absent the block breaks before storeInsertLabel is looked up, so
      // that id is never checked and the error names only the recycler's id.
      RecyclerView storeInsertCardsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (storeInsertCardsRecycler == null) {
        break missingId;
      }

      id = R.id.storeInsertLabel;
      TextView storeInsertLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeInsertLabel == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups and throws ClassCastException for any other
      // root type.
      return new StoreInsertCardsBinding((LinearLayout) rootView, storeInsertCardsRecycler,
          storeInsertLabel);
    }
    // id holds whichever assignment preceded the failed lookup; getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
