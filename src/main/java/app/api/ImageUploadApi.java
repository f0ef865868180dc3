package app.api;

import app.model.NotificationItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * ImageUploadApi
 * <p>
 * Image upload api.
 */
public interface ImageUploadApi {

    /**
     * Uploads a single image.
     */
    @NotNull Object uploadImage(@NotNull NotificationItem item);

    /**
     * Uploads multiple images at once.
     */
    @NotNull Object uploadImages(@NotNull List<NotificationItem> items);

    /**
     * Clears the upload queue.
     */
    @NotNull Object clearUploadQueue();
}
