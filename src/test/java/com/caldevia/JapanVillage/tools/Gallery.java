package com.caldevia.JapanVillage.tools;

import static java.net.URLConnection.guessContentTypeFromName;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host's media provider (the phone's gallery), which Robolectric leaves out: each
 * picture the app inserts into MediaStore is kept as a file with what the app writes into it, and
 * a file the user picks in a system picker is the gallery's item the picker returns (read back
 * with its columns as MediaStore answers them).
 */
public final class Gallery extends ContentProvider {
    private final List<File> pictures = new ArrayList<>();
    private final Map<Uri, File> picked = new HashMap<>();
    private static Gallery installed;

    /** Puts the gallery in place before the app saves a picture (once per app). */
    public static Gallery install() {
        if (installed == null || installed.getContext() != RuntimeEnvironment.getApplication()) {
            installed = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        }
        return installed;
    }

    /** A file of the user's as the gallery's item: its content Uri, whose stream reads the file. */
    static Uri item(File file) {
        Gallery g = install();
        boolean image = guessContentTypeFromName(file.getName()) != null && guessContentTypeFromName(file.getName()).startsWith("image/");
        Uri uri = ContentUris.withAppendedId(image ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri("external"), 1000 + g.picked.size());
        g.picked.put(uri, file);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /** The pictures saved so far, in order. */
    public List<File> pictures() {
        return pictures;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            File f = File.createTempFile("picture", ".jpg");
            f.deleteOnExit();
            pictures.add(f);
            Uri picture = ContentUris.withAppendedId(uri, pictures.size());
            // what the app writes into the picture's stream goes into its file
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(picture, () -> {
                try {
                    return new FileOutputStream(f);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return picture;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File f = picked.get(uri);
        if (f == null) return null;
        String[] columns = projection != null ? projection : new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE};
        MatrixCursor c = new MatrixCursor(columns);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            switch (columns[i]) {
                case MediaStore.MediaColumns._ID: row[i] = ContentUris.parseId(uri); break;
                case MediaStore.MediaColumns.DATA: row[i] = f.getAbsolutePath(); break;
                case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = f.getName(); break;
                case MediaStore.MediaColumns.MIME_TYPE: row[i] = getType(uri); break;
                case MediaStore.MediaColumns.SIZE: row[i] = f.length(); break;
                default: row[i] = null;
            }
        }
        c.addRow(row);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        File f = picked.get(uri);
        return f == null ? "image/jpeg" : guessContentTypeFromName(f.getName());
    }
}
