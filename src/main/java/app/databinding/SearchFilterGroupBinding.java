/*
 * Binds the views of the fragment_search_filter_group layout (an apply button, a RecyclerView, a
 * label, a NestedScrollView, a loading FrameLayout and a toolbar) to typed fields. The inflate
 * overloads inflate the layout and hand the root to bind. bind checks six ids in order and
 * constructs the object only when all are found; otherwise it throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

/**
 * Only bind creates instances, through the private constructor, so all six public fields are
 * non-null views under getRoot().
 */
public final class SearchFilterGroupBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final MaterialButton applyFilters;

    @androidx.annotation.NonNull
    public final RecyclerView groupFilterList;

    @androidx.annotation.NonNull
    public final TextView groupLabel;

    @androidx.annotation.NonNull
    public final NestedScrollView homeScrollContainer;

    @androidx.annotation.NonNull
    public final FrameLayout loadingContent;

    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    private SearchFilterGroupBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull MaterialButton applyFilters,
            @androidx.annotation.NonNull RecyclerView groupFilterList,
            @androidx.annotation.NonNull TextView groupLabel,
            @androidx.annotation.NonNull NestedScrollView homeScrollContainer,
            @androidx.annotation.NonNull FrameLayout loadingContent,
            @androidx.annotation.NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.applyFilters = applyFilters;
        this.groupFilterList = groupFilterList;
        this.groupLabel = groupLabel;
        this.homeScrollContainer = homeScrollContainer;
        this.loadingContent = loadingContent;
        this.toolbar = toolbar;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SearchFilterGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SearchFilterGroupBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can create matching layout params; the explicit
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_search_filter_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SearchFilterGroupBinding bind(@androidx.annotation.NonNull View rootView) {
        // Remembers the last looked-up id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id holding the failing id; success returns from
        // inside the block, so the lines after it run only on failure.
        missingId: {
            // The id is apply_filters with underscores, so a failure message names that id rather
            // than the field applyFilters.
            id = R.id.apply_filters;
            MaterialButton applyFilters = ViewBindings.findChildViewById(rootView, id);
            if (applyFilters == null) {
                break missingId;
            }

            id = R.id.groupFilterList;
            RecyclerView groupFilterList = ViewBindings.findChildViewById(rootView, id);
            if (groupFilterList == null) {
                break missingId;
            }

            id = R.id.groupLabel;
            TextView groupLabel = ViewBindings.findChildViewById(rootView, id);
            if (groupLabel == null) {
                break missingId;
            }

            id = R.id.homeScrollContainer;
            NestedScrollView homeScrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (homeScrollContainer == null) {
                break missingId;
            }

            // R.id.loadingContent is the same id EditInformationsBinding looks up; each bind
            // searches only under the root it is given, so the two layouts do not interfere.
            id = R.id.loadingContent;
            FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
            if (loadingContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after all six lookups pass, so a root of
            // another type throws ClassCastException here.
            return new SearchFilterGroupBinding((ConstraintLayout) rootView, applyFilters,
                    groupFilterList, groupLabel, homeScrollContainer, loadingContent, toolbar);
        }
        // getResourceName gives the full resource name of the failing id for the message; an id
        // unknown to these resources would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
