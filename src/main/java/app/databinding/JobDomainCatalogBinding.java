/*
 * Binds the fragment_job_domain_catalog layout: a root ConstraintLayout holding a RecyclerView and
 * a title text view. Both inflate methods funnel into bind, so every binding comes from the same
 * two lookups. A binding exists only when both views were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class JobDomainCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView jobDomainRecycler;

  @NonNull
  public final AppCompatTextView jobDomainTitle;

  private JobDomainCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView jobDomainRecycler, @NonNull AppCompatTextView jobDomainTitle) {
    this.rootView = rootView;
    this.jobDomainRecycler = jobDomainRecycler;
    this.jobDomainTitle = jobDomainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDomainCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDomainCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation instead of by the inflater; with true, the parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_job_domain_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDomainCatalogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The RecyclerView is looked up before the title, and the block exits at the first null. If
    // both are missing, the exception names jobDomainRecycler only.
    missingId: {
      id = R.id.jobDomainRecycler;
      RecyclerView jobDomainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (jobDomainRecycler == null) {
        break missingId;
      }

      id = R.id.jobDomainTitle;
      AppCompatTextView jobDomainTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobDomainTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new JobDomainCatalogBinding((ConstraintLayout) rootView, jobDomainRecycler,
          jobDomainTitle);
    }
    // The name comes from the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
