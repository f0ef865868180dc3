/*
 * Inflates three text views directly into a caller-given parent and binds them, using the parent
 * itself as the binding's root. Because the layout is merged into the parent, the lookups search
 * the whole parent rather than a new subtree. inflate throws if parent is null or if any of the
 * three ids has no matching view under parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * View binding for three text views inflated into a given parent.
 */
public final class ThreeTextBinding implements ViewBinding {
    /**
     * Holds the parent that was passed to inflate, not a view created by inflation.
     */
    @NonNull
    private final View rootView;

    /**
     * First of the three texts inflate checks; a missing one is reported before the other two.
     */
    @NonNull
    public final TextView iadivzeChatboxErrorViewTitle;

    @NonNull
    public final TextView iadivzeChatboxErrorViewSubtitle;

    @NonNull
    public final TextView iadivzeChatboxErrorViewRetry;

    /**
     * Stores the parent and the three texts; only inflate calls this.
     */
    private ThreeTextBinding(
        @NonNull View rootView,
        @NonNull TextView iadivzeChatboxErrorViewTitle,
        @NonNull TextView iadivzeChatboxErrorViewSubtitle,
        @NonNull TextView iadivzeChatboxErrorViewRetry
    ) {
        this.rootView = rootView;
        this.iadivzeChatboxErrorViewTitle = iadivzeChatboxErrorViewTitle;
        this.iadivzeChatboxErrorViewSubtitle = iadivzeChatboxErrorViewSubtitle;
        this.iadivzeChatboxErrorViewRetry = iadivzeChatboxErrorViewRetry;
    }

    /**
     * Returns the caller's parent, so code that treats the root as a new view would act on the
     * parent and all its other children.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings, this one offers no variant without a parent, because the layout
     * is added straight into it.
     */
    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // Guard throws with the message parent before any inflation, so nothing is added to a null
        // container.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // This two-argument inflate attaches the layout to parent at once, so its views become
            // part of parent before any lookup runs.
            inflater.inflate(R.layout.quavitro_error_texts, parent);
            // Lookup runs from parent, so if parent already held a view with this id, that view
            // may be returned rather than the newly inflated one.
            TextView iadivzeChatboxErrorViewTitle = ViewBindings.findChildViewById(parent, R.id.E2);
            if (iadivzeChatboxErrorViewTitle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                    parent.getResources().getResourceName(R.id.E2)
                ));
            }

            // Second required text, found under parent the same way.
            TextView iadivzeChatboxErrorViewSubtitle = ViewBindings.findChildViewById(parent, R.id.F2);
            if (iadivzeChatboxErrorViewSubtitle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                    parent.getResources().getResourceName(R.id.F2)
                ));
            }

            // Third required text, found under parent the same way.
            TextView iadivzeChatboxErrorViewRetry = ViewBindings.findChildViewById(parent, R.id.G2);
            if (iadivzeChatboxErrorViewRetry == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                    parent.getResources().getResourceName(R.id.G2)
                ));
            }

            // parent becomes the root of the binding; no new root view exists for this layout.
            return new ThreeTextBinding(
                parent,
                iadivzeChatboxErrorViewTitle,
                iadivzeChatboxErrorViewSubtitle,
                iadivzeChatboxErrorViewRetry
            );
        }
    }
}
