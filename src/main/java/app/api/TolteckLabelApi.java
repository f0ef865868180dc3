package app.api;

import com.torleria.domain.model.Tolteck;

import io.reactivex.k0_2;

import ye.l_2;

/**
 * API for retrieving the label of a Tolteck object.
 */
public interface TolteckLabelApi {

    /**
     * Gets the label of a Tolteck object.
     * @param tolteck The Tolteck object to get the label of.
     * @return A {@link k0_2} that will contain the label of the Tolteck object.
     */
    @l_2 k0_2<String> getTolteckLabel(@l_2 Tolteck tolteck);
}
