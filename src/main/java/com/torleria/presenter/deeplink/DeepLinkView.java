/*
 * Defines the two destinations its view can open: an address or a work site, each given as a
 * non-null view model.
 */
package com.torleria.presenter.deeplink;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.address.AddressViewModel;
import com.torleria.viewmodel.worksite.WorkSiteViewModel;

import org.jetbrains.annotations.NotNull;

public interface DeepLinkView extends BaseView {

    void openAddress(@NotNull AddressViewModel addressViewModel);

    void openWorkSite(@NotNull WorkSiteViewModel workSiteViewModel);
}
