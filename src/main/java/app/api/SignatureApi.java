package app.api;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import ye.l_2;
import ye.m_2;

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
    @m_2 Object downloadSignature(@l_2 Continuation<? super Result<byte[]>> continuation);

    /**
     * Downloads the document of the user.
     * @param continuation the continuation to call when the document is downloaded
     */
    @m_2 Object downloadDocument(@l_2 Continuation<? super Result<byte[]>> continuation);
}
