package app.ui.contract;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.address.AddressViewModel;

import java.util.Date;
import java.util.List;

import ye.l_2;
import ye.m_2;

/**
 * AddressView
 * <p>
 * Interface pour afficher la liste des adresses.
 */
public interface AddressView extends BaseView {
    void showAddresses(@l_2 List<AddressViewModel> addresses);

    void showEmptyState(boolean visible);

    void setRefreshing(boolean refreshing);

    void setFilterVisible(boolean visible);

    void setDateRange(@m_2 Date start, @m_2 Date end);

    /**
     * Same parameters as setDateRange, so calling the wrong one still compiles; both take start
     * before end.
     */
    void setDateFilter(@m_2 Date start, @m_2 Date end);

    void clearFilters();
}
