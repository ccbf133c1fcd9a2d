/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.callback.FileCallback), which no registry serves: saves the
 * body to a file and hands over that file.
 */
package com.lzy.okgo.callback;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    /** Saves under destFileName (null: the name the server or the URL gives) in the download folder. */
    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        // When no folder is given, files go to the app's external download folder (or
        // files/download) once OkGo.init has run, unlike OkGo, which by default saves to a
        // download folder at the root of external storage.
        File dir = new File(TextUtils.isEmpty(destFileDir) ? defaultDir() : destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        String name = TextUtils.isEmpty(destFileName) ? nameOf(response) : destFileName;
        File file = new File(dir, name);
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            // The copy reports no progress, unlike OkGo's FileCallback, which reports download
            // progress through downloadProgress as bytes arrive.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            out.close();
            response.close();
        }
        return file;
    }

    private static String defaultDir() {
        Context context = OkGo.getInstance().getContext();
        if (context != null) {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = new File(context.getFilesDir(), "download");
            }
            return dir.getAbsolutePath();
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download";
    }

    /** The name from Content-Disposition, else the URL's last path segment, else the time. */
    private static String nameOf(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int index = disposition.toLowerCase().indexOf("filename=");
            if (index != -1) {
                String name = disposition.substring(index + "filename=".length()).replace("\"", "").trim();
                int end = name.indexOf(';');
                if (end != -1) {
                    name = name.substring(0, end);
                }
                name = new File(name).getName();
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        if (!segments.isEmpty()) {
            String last = segments.get(segments.size() - 1);
            if (!last.isEmpty()) {
                return last;
            }
        }
        return System.currentTimeMillis() + ".tmp";
    }
}
