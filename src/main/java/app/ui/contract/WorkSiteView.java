/*
 * Contract for the planning screen: a presenter passes work site view models to show in full or
 * append, and signals loading.
 */
package app.ui.contract;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.worksite.WorkSiteViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * WorkSiteView
 * <p>
 * Interface de la vue du planning.
 */
public interface WorkSiteView extends BaseView {

    void showWorkSites(@NotNull List<WorkSiteViewModel> items, @Nullable String workSiteName);

    /**
     * Unlike showWorkSites, this takes no site name, only the items to add.
     */
    void appendWorkSites(@NotNull List<WorkSiteViewModel> items);

    void showLoading();
}
