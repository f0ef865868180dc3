package app.api;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * SignatureApi
 * <p>
 * Signature api.
 */
public interface SignatureApi {

    /**
     * Downloads the signature of the user.
     * @param continuation the continuation to call when the signature is downloaded
     */
    @Nullable Object downloadSignature(@NotNull Continuation<? super Result<byte[]>> continuation);

    /**
     * Downloads the document of the user.
     * @param continuation the continuation to call when the document is downloaded
     */
    @Nullable Object downloadDocument(@NotNull Continuation<? super Result<byte[]>> continuation);
}
