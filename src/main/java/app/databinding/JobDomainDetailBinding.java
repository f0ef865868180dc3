/*
 * Binds the views of the fragment_job_domain_detail layout (a title, a toolbar, a RecyclerView and
 * an image button) to typed fields. The inflate overloads inflate that layout and hand the root to
 * bind. bind checks four ids in order and constructs the object only when all are found, otherwise
 * it throws with the first missing id's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * The private constructor is reached only from bind, so all four public fields are non-null for
 * any instance.
 */
public final class JobDomainDetailBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView jobDomainDetailTitle;

    @androidx.annotation.NonNull
    public final Toolbar jobDomainDetailToolbar;

    @androidx.annotation.NonNull
    public final RecyclerView jobDomainHierarchyRecycler;

    @androidx.annotation.NonNull
    public final AppCompatImageButton searchButton;

    private JobDomainDetailBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatTextView jobDomainDetailTitle,
            @androidx.annotation.NonNull Toolbar jobDomainDetailToolbar,
            @androidx.annotation.NonNull RecyclerView jobDomainHierarchyRecycler,
            @androidx.annotation.NonNull AppCompatImageButton searchButton) {
        this.rootView = rootView;
        this.jobDomainDetailTitle = jobDomainDetailTitle;
        this.jobDomainDetailToolbar = jobDomainDetailToolbar;
        this.jobDomainHierarchyRecycler = jobDomainHierarchyRecycler;
        this.searchButton = searchButton;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static JobDomainDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static JobDomainDetailBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is done by hand below, before
        // bind runs.
        View root = inflater.inflate(R.layout.fragment_job_domain_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static JobDomainDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // Remembers the last looked-up id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id still set to the failing id; the return inside the
        // block skips the error code on success.
        missingId: {
            id = R.id.jobDomainDetailTitle;
            AppCompatTextView jobDomainDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (jobDomainDetailTitle == null) {
                break missingId;
            }

            id = R.id.jobDomainDetailToolbar;
            Toolbar jobDomainDetailToolbar = ViewBindings.findChildViewById(rootView, id);
            if (jobDomainDetailToolbar == null) {
                break missingId;
            }

            id = R.id.jobDomainHierarchyRecycler;
            RecyclerView jobDomainHierarchyRecycler = ViewBindings.findChildViewById(rootView, id);
            if (jobDomainHierarchyRecycler == null) {
                break missingId;
            }

            // The id is R.id.search, not searchButton, so a failure message names search even
            // though the field is searchButton.
            id = R.id.search;
            AppCompatImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // after all four lookups have passed.
            return new JobDomainDetailBinding((ConstraintLayout) rootView, jobDomainDetailTitle,
                    jobDomainDetailToolbar, jobDomainHierarchyRecycler, searchButton);
        }
        // Turns the failing int id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
