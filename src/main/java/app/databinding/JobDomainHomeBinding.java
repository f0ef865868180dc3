/*
 * Binds the fragment_job_domain_home layout, whose LinearLayout root holds one required
 * RecyclerView. The one-argument inflate passes null and false to the three-argument overload.
 * That overload inflates detached, adds the root to parent if asked, and hands it to bind, the
 * single place where the view is looked up and its absence turned into an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class JobDomainHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView jobDomainRecycler;

  private JobDomainHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView jobDomainRecycler) {
    this.rootView = rootView;
    this.jobDomainRecycler = jobDomainRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDomainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDomainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_job_domain_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDomainHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.jobDomainRecycler;
      // The ViewBindings search starts below rootView, so the root itself never matches the id.
      RecyclerView jobDomainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (jobDomainRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so binding a view of another type throws
      // ClassCastException after the recycler lookup has already succeeded.
      return new JobDomainHomeBinding((LinearLayout) rootView, jobDomainRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
