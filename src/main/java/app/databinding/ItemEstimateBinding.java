/*
 * Gives typed access to the views of one estimate item: a chevron image, five text views and a
 * ConstraintLayout Barrier, all under a FrameLayout root. The inflate overloads read
 * R.layout.item_estimate and pass the root to bind. bind finds the seven children by id in a fixed
 * order and only then calls the private constructor. A missing child stops bind with a
 * NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ItemEstimateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView estimateItemChevron;

  @NonNull
  public final TextView estimateItemDate;

  @NonNull
  public final TextView estimateItemExpirationDate;

  @NonNull
  public final TextView estimateItemLabel;

  @NonNull
  public final TextView estimateItemPrice;

  /**
   * A Barrier draws nothing and only positions other views through constraints, yet bind still
   * requires it like any other view.
   */
  @NonNull
  public final Barrier estimateItemPriceBarrier;

  @NonNull
  public final TextView estimateItemStoreName;

  /**
   * Private, so each instance comes from bind, and each field holds a view that was already
   * checked as non-null.
   */
  private ItemEstimateBinding(@NonNull FrameLayout rootView, @NonNull ImageView estimateItemChevron,
      @NonNull TextView estimateItemDate, @NonNull TextView estimateItemExpirationDate,
      @NonNull TextView estimateItemLabel, @NonNull TextView estimateItemPrice,
      @NonNull Barrier estimateItemPriceBarrier, @NonNull TextView estimateItemStoreName) {
    this.rootView = rootView;
    this.estimateItemChevron = estimateItemChevron;
    this.estimateItemDate = estimateItemDate;
    this.estimateItemExpirationDate = estimateItemExpirationDate;
    this.estimateItemLabel = estimateItemLabel;
    this.estimateItemPrice = estimateItemPrice;
    this.estimateItemPriceBarrier = estimateItemPriceBarrier;
    this.estimateItemStoreName = estimateItemStoreName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root comes back instead of the parent; a given parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_estimate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstimateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Lookups follow the field order, and the first null one decides the reported id. Example: if
    // both estimateItemLabel and estimateItemStoreName are absent, id is R.id.estimateItemLabel at
    // the break, so only that name appears.
    missingId: {
      id = R.id.estimateItemChevron;
      ImageView estimateItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (estimateItemChevron == null) {
        break missingId;
      }

      id = R.id.estimateItemDate;
      TextView estimateItemDate = ViewBindings.findChildViewById(rootView, id);
      if (estimateItemDate == null) {
        break missingId;
      }

      id = R.id.estimateItemExpirationDate;
      TextView estimateItemExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (estimateItemExpirationDate == null) {
        break missingId;
      }

      id = R.id.estimateItemLabel;
      TextView estimateItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimateItemLabel == null) {
        break missingId;
      }

      id = R.id.estimateItemPrice;
      TextView estimateItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (estimateItemPrice == null) {
        break missingId;
      }

      // The Barrier is found the same way as the ordinary views; removing it from the layout makes
      // bind throw.
      id = R.id.estimateItemPriceBarrier;
      Barrier estimateItemPriceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (estimateItemPriceBarrier == null) {
        break missingId;
      }

      id = R.id.estimateItemStoreName;
      TextView estimateItemStoreName = ViewBindings.findChildViewById(rootView, id);
      if (estimateItemStoreName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise, even when
      // every child was found.
      return new ItemEstimateBinding((FrameLayout) rootView, estimateItemChevron, estimateItemDate,
          estimateItemExpirationDate, estimateItemLabel, estimateItemPrice,
          estimateItemPriceBarrier, estimateItemStoreName);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
