package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavitro.conversation.sdk.a_2;

/**
 * View binding for three text views inflated into a given parent.
 */
public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private ThreeTextBinding(
        @NonNull View rootView,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull TextView thirdText
    ) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings, the layout is attached straight into parent and the lookups
     * search parent's children. The binding's root is therefore parent, not a newly created view.
     * If parent already holds a view with one of these IDs, that earlier child may be the one
     * found.
     */
    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime, so a null parent is rejected here before
        // anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(a_2.k_2.A0, parent);
            TextView firstText = ViewBindings.findChildViewById(parent, a_2.h_2.E2);
            if (firstText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                    parent.getResources().getResourceName(a_2.h_2.E2)
                ));
            }

            TextView secondText = ViewBindings.findChildViewById(parent, a_2.h_2.F2);
            if (secondText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                    parent.getResources().getResourceName(a_2.h_2.F2)
                ));
            }

            TextView thirdText = ViewBindings.findChildViewById(parent, a_2.h_2.G2);
            if (thirdText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                    parent.getResources().getResourceName(a_2.h_2.G2)
                ));
            }

            return new ThreeTextBinding(
                parent,
                firstText,
                secondText,
                thirdText
            );
        }
    }
}
