package app.ui.contract;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.worksite.WorkSiteViewModel;

import java.util.List;

import ye.l_2;
import ye.m_2;

/**
 * WorkSiteView
 * <p>
 * Interface de la vue du planning.
 */
public interface WorkSiteView extends BaseView {

    void showWorkSites(@l_2 List<WorkSiteViewModel> items, @m_2 String workSiteName);

    /**
     * Unlike showWorkSites, this takes only the items and no work site name.
     */
    void appendWorkSites(@l_2 List<WorkSiteViewModel> items);

    void showLoading();
}
