/*
 * Holds typed references to the scan screen's root ConstraintLayout, its barcode view, close
 * button and torch toggle, so callers skip repeated view lookups. Either inflate overload inflates
 * the activity_scan layout and hands the root to bind. Bind finds each child by id and builds the
 * instance. Bind can also be called on a view inflated elsewhere. The fields are final, so an
 * instance does not change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.torleria.R;
import com.torleria.view.scan.TorchToggleImageButton;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final ImageView closeScanButton;

  @NonNull
  public final TorchToggleImageButton torchSwitch;

  private ActivityScanBinding(@NonNull ConstraintLayout root,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull ImageView closeScanButton,
      @NonNull TorchToggleImageButton torchSwitch) {
    this.root = root;
    this.barcodeView = barcodeView;
    this.closeScanButton = closeScanButton;
    this.torchSwitch = torchSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id keeps
    // the last id tried, the exception names the first view that was absent. For example, if the
    // close button is missing, id still equals R.id.closeScanButton when the block is left.
    missingId: {
      // The barcodeView field is filled from the view whose id is barCodeScannerView.
      id = R.id.barCodeScannerView;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.closeScanButton;
      ImageView closeScanButton = ViewBindings.findChildViewById(rootView, id);
      if (closeScanButton == null) {
        break missingId;
      }

      id = R.id.torchSwitch;
      TorchToggleImageButton torchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (torchSwitch == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityScanBinding((ConstraintLayout) rootView, barcodeView, closeScanButton,
          torchSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets parent's layout params apply to the root. Attaching,
    // when requested, is then done by hand below.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
