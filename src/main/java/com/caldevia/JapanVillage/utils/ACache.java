/*
 * Maps string keys to files in one folder under the app's cache dir, writing either UTF-8 text or
 * a serialized object and reading objects back. get makes sure the folder exists and returns an
 * instance bound to it. put and getAsObject both find their file through newFile, so the same key
 * always reaches the same file.
 */
package com.caldevia.JapanVillage.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Small file cache: one folder per cache name under the app's cache dir, one file per key.
 * Strings are kept as text, objects (GetUrlListBean ...) serialized; a missing or unreadable
 * entry reads as null.
 */
public class ACache {

    private final File cacheDir;

    /**
     * Private: instances come only from get, which has already tried to create the folder.
     */
    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        if (!dir.exists()) {
            // The result of mkdirs is not checked; if the folder is missing, the later writes fail
            // inside put and are only printed.
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    private File newFile(String key) {
        // The file name is the decimal hash code of the key ("a" gives "97"), so the key text
        // never becomes part of the path.
        return new File(cacheDir, key.hashCode() + "");
    }

    public void put(String key, String value) {
        // The stream opens without append, so each put replaces the whole earlier entry for that
        // key.
        try (FileOutputStream out = new FileOutputStream(newFile(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(newFile(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            // A missing class, a changed class or a broken file all read as null, the same as an
            // absent key.
            return null;
        }
    }
}
