package com.torleria.view.account.update.infos;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.info.UserProfileViewModel;

import ye.l_2;

/**
 * Read-only display of the user profile.
 */
public interface UserInfoView extends BaseView {
	void showProfile(@l_2 UserProfileViewModel userProfileViewModel);
}
