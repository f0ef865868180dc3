package app.api;

import app.model.NotificationItem;

import java.util.List;

import ye.l_2;

/**
 * ImageUploadApi
 * <p>
 * Image upload api.
 */
public interface ImageUploadApi {

    /**
     * Uploads a single image.
     */
    @l_2 Object uploadImage(@l_2 NotificationItem item);

    /**
     * Uploads multiple images at once.
     */
    @l_2 Object uploadImages(@l_2 List<NotificationItem> items);

    /**
     * Clears the upload queue.
     */
    @l_2 Object clearUploadQueue();
}
