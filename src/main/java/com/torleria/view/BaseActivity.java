package com.torleria.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import app.model.Screen;

import com.torleria.controller.RemoteConfigManager;

import ye.l_2;
import ye.m_2;

/**
 * The session returned by getSession may be null.
 */
@StabilityInferred(parameters = 0)
public abstract class BaseActivity extends AppCompatActivity {
	public static final int STABILITY = 8;

	@m_2
	private Screen session;

	public abstract void applyUserName(@l_2 String userName);

	@m_2
	protected Screen getSession() {
		return this.session;
	}

	@Override
	protected void onResume() {
		super.onResume();
		RemoteConfigManager remoteConfigMgr = RemoteConfigManager.INSTANCE;
		// Checked on every resume, so the maintenance page appears whenever the activity returns
		// to the foreground.
		if (remoteConfigMgr.isMaintenance()) {
			this.applyUserName(remoteConfigMgr.getMaintenancePage());
		}
	}
}
