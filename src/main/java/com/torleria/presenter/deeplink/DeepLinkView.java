package com.torleria.presenter.deeplink;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.address.AddressViewModel;
import com.torleria.viewmodel.worksite.WorkSiteViewModel;

import ye.l_2;

/**
 * A deep link here resolves either to an address or to a work site.
 */
public interface DeepLinkView extends BaseView {

    void openAddress(@l_2 AddressViewModel addressViewModel);

    void openWorkSite(@l_2 WorkSiteViewModel workSiteViewModel);
}
