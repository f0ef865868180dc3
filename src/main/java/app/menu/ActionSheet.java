/*
 * Contract for a sheet of items and headers, shown at a given view and dismissed; add and remove
 * return an ActionSheet so calls chain.
 */
package app.menu;

import android.view.View;

import androidx.annotation.NonNull;

public interface ActionSheet {

    int count();

    @NonNull
    ActionSheet addItem(@NonNull MenuItem item);

    @NonNull
    ActionSheet addHeader(@NonNull MenuItem header);

    void showAt(@NonNull View view);

    void dismiss();

    @NonNull
    ActionSheet removeItem(int index);
}
