package com.torleria.view.account.update.infos;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.info.UserProfileViewModel;

import ye.l_2;
import ye.m_2;

public interface UserInfoUpdateView extends BaseView {
	void setSaving(boolean isSaving);

	void showProfile(@l_2 UserProfileViewModel userProfileViewModel);

	/**
	 * The error may be null, so callers must handle a missing cause.
	 */
	void showSaveError(@m_2 Exception error);

	void showLoadError(@m_2 Exception error);

	void showSuccess();

	void hideSavingProgress();
}
