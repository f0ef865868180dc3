/*
 * Wraps the inflated view_edito_category_card layout, whose root is a CardView, with typed
 * references to a title, a description and an image. inflate creates the view and passes it to
 * bind. bind finds the three children by id in order and returns the binding only if all exist;
 * otherwise it throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class WelneRelCardBinding implements ViewBinding {
    /**
     * Typed as CardView, unlike the other bindings, because bind casts the root to CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private; instances come only from bind with all three views present.
     */
    private WelneRelCardBinding(@NonNull CardView rootView,
                                     @NonNull TextView descriptionTextView, @NonNull ImageView imageView,
                                     @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WelneRelCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelneRelCardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource name differs from this class's name, so searching for the layout by
        // class name will not find it.
        View root = inflater.inflate(R.layout.view_edito_category_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelneRelCardBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Lookups run description, image, then title, and this order decides which id is reported
        // when several are missing.
        missingId: {
            id = R.id.editoCardDescriptionTextView;
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.editoCardImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.editoCardTitleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Casting to CardView means a layout whose root is any other view class throws
            // ClassCastException here instead of the missing-view message.
            return new WelneRelCardBinding((CardView) rootView, descriptionTextView, imageView,
                    titleTextView);
        }
        // For example, if the description and image are found but the title is not, id equals
        // R.id.editoCardTitleTextView and the message ends with package:id/editoCardTitleTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
