/*
 * One suspend-style call that yields a StoreUser inside a kotlin.Result.
 */
package app.remote.api;

import androidx.annotation.NonNull;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import app.model.StoreUser;

public interface StatusService {
    Object fetchStatus(@NonNull Continuation<? super Result<StoreUser>> continuation);
}
