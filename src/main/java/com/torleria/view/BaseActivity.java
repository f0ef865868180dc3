/*
 * Base for activities that, on each resume, ask the RemoteConfigManager singleton whether
 * maintenance is on and, if so, pass its maintenance page string to the subclass's applyUserName.
 */
package com.torleria.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import app.model.Screen;

import com.torleria.controller.RemoteConfigManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public abstract class BaseActivity extends AppCompatActivity {
	public static final int STABILITY = 8;

	@Nullable
	private Screen session;

	public abstract void applyUserName(@NotNull String userName);

	@Nullable
	protected Screen getSession() {
		return this.session;
	}

	@Override
	protected void onResume() {
		// Calling super first honours the Android lifecycle contract before the maintenance check
		// runs.
		super.onResume();
		RemoteConfigManager remoteConfigMgr = RemoteConfigManager.INSTANCE;
		if (remoteConfigMgr.isMaintenance()) {
			this.applyUserName(remoteConfigMgr.getMaintenancePage());
		}
	}
}
