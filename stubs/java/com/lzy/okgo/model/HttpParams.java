// Stand-in for OkGo 3.x (HttpParams) in this project.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    public final Map<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final Map<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        if (isReplace.length == 0 || isReplace[0] || !urlParamsMap.containsKey(key)) {
            urlParamsMap.put(key, new ArrayList<String>());
        }
        urlParamsMap.get(key).add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    /**
     * Keeps one file per key and replaces any earlier one, while OkGo's HttpParams keeps a list of
     * files per key.
     */
    public void put(String key, File file) {
        if (key != null && file != null) fileParamsMap.put(key, file);
    }
}
