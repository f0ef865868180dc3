package compat.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.n_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.v_2;
import androidx.appcompat.widget.x0_2;
import androidx.core.content.d_2;

@SuppressLint({"RestrictedAPI"})
public final class ResourceHelper {
    // Holds only static helpers; the private constructor stops instantiation.
    private ResourceHelper() {
    }

    public static ColorStateList getColorStateList(@NonNull Context context, @n_2 int resId) {
        return d_2.g(context, resId);
    }

    // The result can be null, as the annotation marks, so callers must check it.
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @v_2 int resId) {
        // Goes through the AppCompat widget helper's shared instance rather than Context directly.
        return x0_2.h().j(context, resId);
    }
}
