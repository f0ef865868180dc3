/*
 * Navigation callbacks for opening a named page or a Uri.
 */
package com.torleria.view.store;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface StoreNavigator {

    void openPage(@NonNull String pageName);

    void openLink(@NonNull Uri uri);
}
