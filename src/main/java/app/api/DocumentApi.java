package app.api;

import app.model.Synonyms;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * DocumentApi
 * <p>
 * Document api.
 */
public interface DocumentApi {

    /**
     * Get document by id.
     */
    @NotNull Single<Synonyms> getDocument(@Nullable Long id);
}
