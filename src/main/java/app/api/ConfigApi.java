package app.api;

import annotations.NonNull;

import app.model.AppUpdateContent;

import io.reactivex.k0_2;

/**
 * Configuration API.
 */
public interface ConfigApi {
    
    /**
     * Fetches application configuration.
     */
    @NonNull
    k0_2<AppUpdateContent> getConfig();
}
