package app.api;

import androidx.paging.e2_2;

import app.model.OrderDetail;
import app.model.SealedBase;

import io.reactivex.k0_2;

import java.util.List;

import kotlin.Triple;

import ye.l_2;

/**
 * WorkSiteFilter api values.
 * This api is used to filter the list of worksites.
 */
public interface WorkSiteFilterApi {

    /**
     * Get the worksite filter values.
     */
    @l_2 k0_2<List<SealedBase>> getFilterItems(boolean forceRefresh);

    /**
     * Get the worksite filter range.
     */
    @l_2 k0_2<Triple<Boolean, Boolean, String>> getFilterRange(int count);

    /**
     * Get the worksite filter items as pages.
     */
    @l_2 e2_2<Integer, SealedBase> getFilterPages(boolean forceRefresh);

    /**
     * Get the worksite filter item by name.
     */
    @l_2 k0_2<OrderDetail> getFilterByName(@l_2 String name);
}
