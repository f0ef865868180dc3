/*
 * Binds the empty_account_item_view layout: inflate creates the view tree and hands its root to
 * bind, which looks up the description, image and title views by id and stores them beside the
 * ConstraintLayout root. The private constructor is called only from bind, so each instance holds
 * views that were all found; if one is missing, bind throws instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class EmptyAccountItemViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView emptyViewDesc;

    @NonNull
    public final AppCompatImageView emptyViewImage;

    @NonNull
    public final AppCompatTextView emptyViewTitle;

    private EmptyAccountItemViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView emptyViewDesc,
            @NonNull AppCompatImageView emptyViewImage,
            @NonNull AppCompatTextView emptyViewTitle
    ) {
        this.rootView = rootView;
        this.emptyViewDesc = emptyViewDesc;
        this.emptyViewImage = emptyViewImage;
        this.emptyViewTitle = emptyViewTitle;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, the type bind casts the root to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyAccountItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyAccountItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.empty_account_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyAccountItemViewBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break leaves it naming the first missing view; with the
        // description found but no image, the message names emptyViewImage.
        missingId: {
            id = R.id.emptyViewDesc;
            AppCompatTextView emptyViewDesc = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewDesc == null) {
                break missingId;
            }

            id = R.id.emptyViewImage;
            AppCompatImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewImage == null) {
                break missingId;
            }

            id = R.id.emptyViewTitle;
            AppCompatTextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new EmptyAccountItemViewBinding((ConstraintLayout) rootView, emptyViewDesc,
                    emptyViewImage, emptyViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
