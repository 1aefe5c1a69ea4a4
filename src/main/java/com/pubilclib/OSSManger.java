package com.pubilclib;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.FutureTask;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The object storage the app keeps pictures in. init takes the endpoint and bucket from the
 * credentials that the main screen stored; keys become URLs under them.
 */
public class OSSManger {
    private static String bucketUrl = "";
    private static OkHttpClient client;

    public static void init(Context context) {
        bucketUrl = SharedPreferencesManger.getEndPoint() + "/" + SharedPreferencesManger.getBucketName() + "/";
        client = new OkHttpClient();
    }

    /** The URL an object key is served at; an empty key stays empty. */
    public static String preURL(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return bucketUrl + key;
    }

    /**
     * Stores the file under the key and waits for the answer: 200 when stored, -2 when there is no
     * such file, else the storage's status (-1 when it can't be reached).
     */
    public static int uploadSync(String key, String localPath) {
        File file = localPath == null ? null : new File(localPath);
        if (file == null || !file.isFile()) {
            return -2;
        }
        Request request = new Request.Builder()
                .url(preURL(key))
                .header("x-oss-security-token", SharedPreferencesManger.getSecurityToken())
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // Callers are on the main thread, where Android refuses network calls: the upload runs on
        // a worker and is waited for.
        FutureTask<Integer> upload = new FutureTask<>(() -> {
            try (Response response = client.newCall(request).execute()) {
                return response.code();
            }
        });
        new Thread(upload).start();
        try {
            return upload.get();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
