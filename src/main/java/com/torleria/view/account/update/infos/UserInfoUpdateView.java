/*
 * Extends BaseView for a profile editing screen, with separate nullable errors for saving and
 * loading.
 */
package com.torleria.view.account.update.infos;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.info.UserProfileViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserInfoUpdateView extends BaseView {
	void setSaving(boolean isSaving);

	void showProfile(@NotNull UserProfileViewModel userProfileViewModel);

	void showSaveError(@Nullable Exception error);

	void showLoadError(@Nullable Exception error);

	void showSuccess();

	/**
	 * This is a method separate from BaseView's hideProgress, so implementers must supply both.
	 */
	void hideProgress2();
}
