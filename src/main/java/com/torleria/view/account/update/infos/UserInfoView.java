/*
 * Extends BaseView with a single callback that receives a UserProfileViewModel to display.
 */
package com.torleria.view.account.update.infos;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.info.UserProfileViewModel;

import org.jetbrains.annotations.NotNull;

public interface UserInfoView extends BaseView {
	void showProfile(@NotNull UserProfileViewModel userProfileViewModel);
}
