/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.model.HttpParams), which no registry serves: the
 * parameters of one request, text values and files.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams implements Serializable {

    private final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    private final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /** Sets key to value; isReplace false keeps earlier values of key beside it. */
    public void put(String key, String value, boolean isReplace) {
        if (key == null) {
            return;
        }
        List<String> values = isReplace ? null : urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value == null ? "" : value);
    }

    public void put(String key, File file) {
        if (key == null || file == null) {
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParamsMap.put(key, files);
    }

    public Map<String, List<String>> getUrlParamsMap() {
        return urlParamsMap;
    }

    public Map<String, List<File>> getFileParamsMap() {
        return fileParamsMap;
    }

    @Override
    public String toString() {
        return "HttpParams{" + urlParamsMap + ", files=" + fileParamsMap + "}";
    }
}
