/*
 * One suspend-style call that takes an int argument and yields a BlogPage inside a kotlin.Result.
 */
package app.remote.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import app.model.BlogPage;

public interface TokenService {
    @Nullable
    Object fetchToken(int paymentMethod, @NonNull Continuation<? super Result<BlogPage>> continuation);
}
