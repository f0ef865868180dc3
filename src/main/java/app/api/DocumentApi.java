package app.api;

import app.model.Synonyms;

import io.reactivex.k0_2;

import ye.l_2;
import ye.m_2;

/**
 * DocumentApi
 * <p>
 * Document api.
 */
public interface DocumentApi {

    /**
     * Get document by id.
     */
    @l_2 k0_2<Synonyms> getDocument(@m_2 Long id);
}
