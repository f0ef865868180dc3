/*
 * Holds the views of one product document item: a CardView root with a document icon and name
 * text. Inflate loads item_product_detail_document and passes the root to bind. Bind resolves both
 * children by id and builds the holder. If a child is absent, it throws a NullPointerException
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ProductDetailDocumentBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatImageView documentIcon;

  @NonNull
  public final AppCompatTextView documentName;

  private ProductDetailDocumentBinding(@NonNull CardView root,
      @NonNull AppCompatImageView documentIcon, @NonNull AppCompatTextView documentName) {
    this.root = root;
    this.documentIcon = documentIcon;
    this.documentName = documentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ProductDetailDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the views inside rootView, so the icon and name must sit within the
      // card.
      id = R.id.document_icon;
      AppCompatImageView documentIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentIcon == null) {
        break missingId;
      }

      id = R.id.document_name;
      AppCompatTextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView, which matches the type getRoot
      // returns.
      return new ProductDetailDocumentBinding((CardView) rootView, documentIcon, documentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attachment happens below when requested, and bind
    // runs either way.
    View root = inflater.inflate(R.layout.item_product_detail_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
