package app.api;

import annotations.NonNull;

import io.reactivex.k0_2;

import java.util.List;

/**
 * Settings API.
 */
public interface SettingsApi {
    
    /**
     * Checks whether settings are enabled.
     */
    @NonNull
    k0_2<Boolean> isEnabled();
    
    /**
     * Enables the setting with the given key.
     */
    @NonNull
    k0_2<Boolean> setEnabled(@NonNull String key);
    
    /**
     * Gets the setting keys.
     */
    @NonNull
    k0_2<List<String>> getSettingKeys();
    
    /**
     * Checks whether a setting exists.
     */
    @NonNull
    k0_2<Boolean> hasSetting(@NonNull String key);
}
