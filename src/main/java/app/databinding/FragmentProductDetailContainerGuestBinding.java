/*
 * Binds the fragment_product_detail_container_guest layout: a ConstraintLayout root with a
 * FrameLayout, a SwipeRefreshLayout and a toolbar. inflate builds the tree and passes its root to
 * bind. bind finds the three views by id in the order they are declared and builds the binding
 * only when all of them exist; otherwise it throws with the id that was missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class FragmentProductDetailContainerGuestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout loadingContent;

    /**
     * Typed as the androidx SwipeRefreshLayout, so the layout must use that class or a subclass
     * under productDetailLoadingView for the lookup's cast to succeed.
     */
    @NonNull
    public final SwipeRefreshLayout productDetailLoadingView;

    @NonNull
    public final Toolbar productDetailToolbar;

    private FragmentProductDetailContainerGuestBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout loadingContent,
            @NonNull SwipeRefreshLayout productDetailLoadingView,
            @NonNull Toolbar productDetailToolbar
    ) {
        this.rootView = rootView;
        this.loadingContent = loadingContent;
        this.productDetailLoadingView = productDetailLoadingView;
        this.productDetailToolbar = productDetailToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductDetailContainerGuestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it; the returned
     * binding wraps root, not parent.
     */
    @NonNull
    public static FragmentProductDetailContainerGuestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_detail_container_guest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductDetailContainerGuestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With loadingContent absent, the break leaves id at loadingContent and the message
            // names it without searching for the other two.
            id = R.id.loadingContent;
            FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
            if (loadingContent == null) {
                break missingId;
            }

            id = R.id.productDetailLoadingView;
            SwipeRefreshLayout productDetailLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (productDetailLoadingView == null) {
                break missingId;
            }

            id = R.id.productDetailToolbar;
            Toolbar productDetailToolbar = ViewBindings.findChildViewById(rootView, id);
            if (productDetailToolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new FragmentProductDetailContainerGuestBinding((ConstraintLayout) rootView,
                    loadingContent, productDetailLoadingView, productDetailToolbar);
        }
        // getResourceName converts the numeric id kept from the failed lookup into a readable
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
