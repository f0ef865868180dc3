/*
 * Three argument-free suspend-style calls, each wrapping its value in kotlin.Result: a User, a
 * Boolean and an Integer, with every return marked as possibly null.
 */
package app.remote.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import app.model.User;

public interface FlagService {
    @Nullable
    Object fetchFlag(@NonNull Continuation<? super Result<User>> continuation);

    @Nullable
    Object isEnabled(@NonNull Continuation<? super Result<Boolean>> continuation);

    @Nullable
    Object getCount(@NonNull Continuation<? super Result<Integer>> continuation);
}
