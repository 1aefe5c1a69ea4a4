package com.pubilclib;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;

/**
 * The object storage the app keeps pictures in, through the Aliyun OSS SDK. init builds the client
 * on the endpoint and STS credentials that the main screen stored; keys become URLs under the
 * endpoint and bucket.
 */
public class OSSManger {
    private static String bucketUrl = "";
    private static OSS oss;

    public static void init(Context context) {
        bucketUrl = SharedPreferencesManger.getEndPoint() + "/" + SharedPreferencesManger.getBucketName() + "/";
        oss = new OSSClient(context, SharedPreferencesManger.getEndPoint(), new OSSStsTokenCredentialProvider(
                SharedPreferencesManger.getAccessKeyId(), SharedPreferencesManger.getAccessKeySecret(),
                SharedPreferencesManger.getSecurityToken()));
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
     * such file, else the storage's status (-1 when it can't be reached). The SDK runs the request
     * on its own threads, so callers may be on the main thread.
     */
    public static int uploadSync(String key, String localPath) {
        if (localPath == null || !new File(localPath).isFile()) {
            return -2;
        }
        if (oss == null) {
            return -1;
        }
        try {
            return oss.putObject(new PutObjectRequest(SharedPreferencesManger.getBucketName(), key, localPath)).getStatusCode();
        } catch (ServiceException e) {
            return e.getStatusCode();
        } catch (ClientException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
