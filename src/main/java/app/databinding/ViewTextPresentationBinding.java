/*
 * Binds the view_text_presentation layout, whose LinearLayout root holds a title and a description
 * TextView; inflate passes the root to bind, which finds both by id and throws, naming the first
 * one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ViewTextPresentationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView presentationDesc;

    @NonNull
    public final TextView presentationTitle;

    private ViewTextPresentationBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView presentationDesc,
            @NonNull TextView presentationTitle
    ) {
        this.rootView = rootView;
        this.presentationDesc = presentationDesc;
        this.presentationTitle = presentationTitle;
    }

    /**
     * Narrowed to LinearLayout, the type bind casts the root to; a root of another class fails
     * there with ClassCastException.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTextPresentationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTextPresentationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that addView attaches it only on request; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.view_text_presentation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTextPresentationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The description is looked up before the title; if it is missing, id stays
            // presentationDesc and the title is not searched.
            id = R.id.presentationDesc;
            TextView presentationDesc = ViewBindings.findChildViewById(rootView, id);
            if (presentationDesc == null) {
                break missingId;
            }

            id = R.id.presentationTitle;
            TextView presentationTitle = ViewBindings.findChildViewById(rootView, id);
            if (presentationTitle == null) {
                break missingId;
            }

            // Both constructor arguments are TextView, so swapping them still compiles but binds
            // the title to presentationDesc and the description to presentationTitle.
            return new ViewTextPresentationBinding((LinearLayout) rootView, presentationDesc,
                    presentationTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
