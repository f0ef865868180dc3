package app.api;

import com.torleria.domain.model.Tolteck;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * API for retrieving the label of a Tolteck object.
 */
public interface TolteckLabelApi {

    /**
     * Gets the label of a Tolteck object.
     * @param tolteck The Tolteck object to get the label of.
     * @return A {@link Single} that will contain the label of the Tolteck object.
     */
    @NotNull Single<String> getTolteckLabel(@NotNull Tolteck tolteck);
}
