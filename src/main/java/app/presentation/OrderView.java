/*
 * Order screen contract: errors with a nullable exception, empty order, end of loading, and
 * summary.
 */
package app.presentation;

import com.torleria.view.BaseView;

import androidx.annotation.Nullable;

public interface OrderView extends BaseView {
    void showError(@Nullable Exception exception);

    void showOrderEmpty();

    void hideLoading();

    void showSummary();
}
