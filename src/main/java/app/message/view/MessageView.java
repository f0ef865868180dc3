/*
 * Extends ProductListView with one callback that displays a message string, which may be null.
 */
package app.message.view;

import cb.ProductListView;

import androidx.annotation.Nullable;

public interface MessageView extends ProductListView {

  void showMessage(@Nullable String message);
}
