package com.torleria.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's media store (stubs/), which the system's picker returns images from: a content
 * provider under the "media" authority answering a picked file's path (_data), name, size, type and content as
 * the device's would. Tests register it with Robolectric.setupContentProvider and add the files it holds.
 */
public final class GalleryStandIn extends ContentProvider {
    public static final String AUTHORITY = "media";
    private static final List<File> FILES = new ArrayList<>();

    /** Puts a file in the gallery; gives its address there, whose content is the file's. */
    public static Uri add(File file) {
        FILES.add(file);
        Uri uri = Uri.parse("content://" + AUTHORITY + "/external/images/media/" + FILES.size());
        // The host's file descriptors can't be handed across, so the resolver reads the file itself.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    private static File file(Uri uri) {
        return FILES.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = file(uri);
        String[] columns = projection != null ? projection : new String[]{"_data", "_display_name", "_size"};
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            row[i] = columns[i].equals("_data") ? file.getAbsolutePath()
                    : columns[i].equals("_display_name") ? file.getName()
                    : columns[i].equals("_size") ? file.length() : null;
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return URLConnection.guessContentTypeFromName(file(uri).getName());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
