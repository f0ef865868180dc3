/*
 * Gives typed access to the views of a brand-listing screen: a toolbar, a search field, titles, an
 * empty-state text, two recycler lists, a constraint Group and a divider, all under a
 * ConstraintLayout root. The inflate overloads build the tree from the layout and pass it to bind.
 * bind resolves each view by id in a fixed order and either returns a fully populated binding or
 * throws naming the first id it could not find. Every field is final and set once in the private
 * constructor, which bind calls only after every lookup succeeds, so a binding exists only when
 * all views were present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class StoreAllBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView brandRecycler;

  @NonNull
  public final SearchView brandSearch;

  @NonNull
  public final AppCompatTextView brandTitle;

  @NonNull
  public final Toolbar brandToolbar;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final RecyclerView partnerRecycler;

  /**
   * A ConstraintLayout Group refers to other views by id rather than containing them, so changing
   * its visibility applies to whichever views it references.
   */
  @NonNull
  public final Group partnerGroup;

  @NonNull
  public final AppCompatTextView partnerTitle;

  /**
   * Typed as a plain View because only its id is needed; it is looked up under the id view2.
   */
  @NonNull
  public final View divider;

  private StoreAllBrandBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView brandRecycler,
      @NonNull SearchView brandSearch, @NonNull AppCompatTextView brandTitle,
      @NonNull Toolbar brandToolbar, @NonNull AppCompatTextView emptyView,
      @NonNull RecyclerView partnerRecycler, @NonNull Group partnerGroup,
      @NonNull AppCompatTextView partnerTitle, @NonNull View divider) {
    this.root = root;
    this.brandRecycler = brandRecycler;
    this.brandSearch = brandSearch;
    this.brandTitle = brandTitle;
    this.brandToolbar = brandToolbar;
    this.emptyView = emptyView;
    this.partnerRecycler = partnerRecycler;
    this.partnerGroup = partnerGroup;
    this.partnerTitle = partnerTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoreAllBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Several ids differ from the field names (brandRV, brandSearchWidgetView,
      // homeStorePartnerRecycler, partner_group, view2). Renaming a layout id therefore means
      // changing the R.id reference here, while the field names stay as they are.
      id = R.id.brandRV;
      RecyclerView brandRecycler = ViewBindings.findChildViewById(rootView, id);
      if (brandRecycler == null) {
        break missingId;
      }

      id = R.id.brandSearchWidgetView;
      SearchView brandSearch = ViewBindings.findChildViewById(rootView, id);
      if (brandSearch == null) {
        break missingId;
      }

      id = R.id.brandTitle;
      AppCompatTextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.brandToolbar;
      Toolbar brandToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandToolbar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.homeStorePartnerRecycler;
      RecyclerView partnerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (partnerRecycler == null) {
        break missingId;
      }

      id = R.id.partner_group;
      Group partnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (partnerGroup == null) {
        break missingId;
      }

      id = R.id.partnerTitle;
      AppCompatTextView partnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new StoreAllBrandBinding((ConstraintLayout) rootView, brandRecycler, brandSearch,
          brandTitle, brandToolbar, emptyView, partnerRecycler, partnerGroup, partnerTitle,
          divider);
    }
    // If, say, brandTitle is absent, the first two lookups succeed and id holds R.id.brandTitle,
    // so getResourceName yields the package-qualified brandTitle id used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StoreAllBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreAllBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_all_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
