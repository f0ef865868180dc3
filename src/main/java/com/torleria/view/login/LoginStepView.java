package com.torleria.view.login;

import android.view.View;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * View contract for the steps of the login flow.
 */
public interface LoginStepView {

    void displayLogInStep(
    @NotNull String title,
    @Nullable String message,
    @NotNull List<? extends Pair<? extends View, String>> sharedElements
    );

    void displayCardNumberValidationStep(
    @NotNull List<? extends Pair<? extends View, String>> sharedElements
    );

    default void displayCardNumberValidationStep() {
        LoginStepViewDefaults.displayCardNumberValidationStep(this, null, 1, null);
    }

    void showLoading();

    void showError();

    void showEmailError(@NotNull String error);

    void showPasswordError(@NotNull String error);

    /**
     * Default-argument helpers for {@link LoginStepView}: the shared elements
     * default to an empty list and the message to null.
     */
    final class LoginStepViewDefaults {

        /**
         * Bit 1 of flags replaces sharedElements with emptyList(); a non-null ignored argument throws
         * before the view is reached.
         */
        public static void displayCardNumberValidationStep(
            LoginStepView view,
            List<? extends Pair<? extends View, String>> sharedElements,
            int flags,
            Object ignored
        ) {
            if (ignored != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: displayCardNumberValidationStep"
                );
            }

            if ((flags & 1) != 0) {
                sharedElements = CollectionsKt.emptyList();
            }

            view.displayCardNumberValidationStep(sharedElements);
        }

        /**
         * Bit 2 of flags sets message to null and bit 4 replaces sharedElements with emptyList();
         * title is always forwarded as given.
         */
        public static void displayLogInStep(
            LoginStepView view,
            String title,
            String message,
            List<? extends Pair<? extends View, String>> sharedElements,
            int flags,
            Object ignored
        ) {
            if (ignored != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: displayLogInStep"
                );
            }

            // Bits are tested independently, so flags 6 resets both message and sharedElements,
            // while flags 2 resets only message.
            if ((flags & 2) != 0) {
                message = null;
            }

            if ((flags & 4) != 0) {
                sharedElements = CollectionsKt.emptyList();
            }

            view.displayLogInStep(title, message, sharedElements);
        }
    }
}
