package app.api;

import app.model.ProductColor;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import ye.l_2;
import ye.m_2;

/**
 * ReferenceApi
 * <p>
 * Reference data sync api.
 */
public interface ReferenceApi {

    /**
     * Fetch the reference data.
     * @param code The code of the reference data to fetch.
     * @param continuation The continuation to use when the fetch is complete.
     */
    @m_2 Object fetchReferences(@l_2 String code, @l_2 Continuation<? super Result<? extends List<ProductColor>>> continuation);
}
