/*
 * Keeps an in-memory count for each distinct combination of scan details and writes the updated
 * count to the log on every call. The methods are synchronized, so counting from several threads
 * never loses an increment. init resets all counts.
 */
package com.priberio.decode.utils;

import android.text.TextUtils;

import com.priberio.lib.utils.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the scanned codes of the statistics product by their print and device details, and logs
 * each count.
 */
public class CodeParamsUtils {
    private static final CodeParamsUtils INSTANCE = new CodeParamsUtils();
    private final Map<String, Integer> mCounts = new HashMap<>();

    public static CodeParamsUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        mCounts.clear();
    }

    public synchronized void countCodeInfo(String vid, String cid, String decodeState, String dotSpacing,
            String drawingQuality, String brand, String osVersion, String model, int cameraApi) {
        // Builds a comma-joined key. For example, v1, c2, ok, 0.3, good, X, 10, M9 and camera API
        // 2 give "v1,c2,ok,0.3,good,X,10,M9,2". A null argument appears as "null".
        String key = TextUtils.join(",", new Object[]{vid, cid, decodeState, dotSpacing, drawingQuality,
                brand, osVersion, model, cameraApi});
        Integer count = mCounts.get(key);
        // The first sighting of a key stores 1; each later sighting stores the old count plus 1.
        count = count == null ? 1 : count + 1;
        mCounts.put(key, count);
        LogUtil.i("CodeParamsUtils", key + ": " + count);
    }
}
