/*
 * Profile screen contract a presenter drives: empty, error and retry states, loading and refresh
 * indicators, session details, a profile update message with button and success flags, and a list
 * of OnBoardingTextViewModel items.
 */
package app.presentation;

import java.util.List;

import session.UserSession;
import app.data.sample.OnBoardingTextViewModel;
import com.torleria.view.BaseView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ProfileView extends BaseView {

    void showEmpty();

    void showError(@Nullable final Exception exception);

    void showDetails(@NonNull final UserSession profileVM);

    void showProfileUpdate(@NonNull final String messageText, final boolean showButton, final boolean success);

    void hideLoading();

    void showRetry();

    void setRefreshing(final boolean active);

    void showArticles(@NonNull List<OnBoardingTextViewModel> orderVMs);

}
