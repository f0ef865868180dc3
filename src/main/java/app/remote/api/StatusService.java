package app.remote.api;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import app.model.StoreUser;

public interface StatusService {
    /**
     * Suspend call; its outcome arrives wrapped in Result.
     */
    @Nullable
    Object fetchStatus(@NonNull Continuation<? super Result<StoreUser>> continuation);
}
