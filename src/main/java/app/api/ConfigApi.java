package app.api;

import androidx.annotation.NonNull;

import app.model.AppUpdateContent;

import io.reactivex.Single;

/**
 * Configuration API.
 */
public interface ConfigApi {
    
    /**
     * Fetches application configuration.
     */
    @NonNull
    Single<AppUpdateContent> getConfig();
}
