package app.api;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.util.List;

/**
 * Settings API.
 */
public interface SettingsApi {
    
    /**
     * Checks whether settings are enabled.
     */
    @NonNull
    Single<Boolean> isEnabled();
    
    /**
     * Enables the setting with the given key.
     */
    @NonNull
    Single<Boolean> setEnabled(@NonNull String key);
    
    /**
     * Gets the setting keys.
     */
    @NonNull
    Single<List<String>> getSettingKeys();
    
    /**
     * Checks whether a setting exists.
     */
    @NonNull
    Single<Boolean> hasSetting(@NonNull String key);
}
