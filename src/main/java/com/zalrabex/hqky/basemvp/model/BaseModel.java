/*
 * Base for network models. The constructor builds one OkHttp client and two Retrofit services for
 * the same server: one returns RxJava2 types and one returns plain calls. Both use the client's
 * timeouts. goMain and goLogin wipe the stored session fields and then open the main or login
 * screen.
 */
package com.zalrabex.hqky.basemvp.model;

import android.content.Context;
import android.content.Intent;

import com.zalrabex.hqky.ui.ac_login.LoginActivity;
import com.zalrabex.hqky.ui.ac_main.MainActivity;
import com.zalrabex.hqky.util.HttpConfig;
import com.google.gson.Gson;
import com.pubilclib.SharedPreferencesManger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class BaseModel {
    /** The server's address: the setting hqky.server, else the production address. */
    public static final String SERVER_URL = System.getProperty("hqky.server", "https://api-server.example:11002/");
    protected String TAG = "BaseModel";
    protected String msg = "网络连接失败";
    /**
     * Shared by both Retrofit instances, so its connection pool and timeouts apply to either style
     * of call.
     */
    protected OkHttpClient client;
    protected Retrofit retrofit;
    protected HttpConfig httpConfig;
    protected Retrofit retrofitsync;
    protected HttpConfig httpConfigsync;
    protected Context mContext;
    protected Gson gson;
    public BaseModel(Context context) {
        this.mContext =context;
        gson=new Gson();
                client = new OkHttpClient.Builder()
                .connectTimeout(HttpConfig.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(HttpConfig.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.writeTimeout, TimeUnit.SECONDS)
                .followRedirects(false)
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash, so a hqky.server
        // override needs the trailing slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(SERVER_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        httpConfig = retrofit.create(HttpConfig.class);
        // No call adapter here, so this instance serves HttpConfig methods that return Call and
        // are run with execute or enqueue.
        retrofitsync = new Retrofit.Builder()
                .baseUrl(SERVER_URL)
                .client(client)
                .build();
        httpConfigsync = retrofitsync.create(HttpConfig.class);
    }

    /**
     * Clears the stored token, user id, name, phone, portrait and unit name by writing empty
     * strings, then starts MainActivity from mContext.
     */
    public void goMain(){
        SharedPreferencesManger.setToken("");
        SharedPreferencesManger.setUID("");
        SharedPreferencesManger.setName("");
        SharedPreferencesManger.setPhone("");
        SharedPreferencesManger.setPortrait("");
        SharedPreferencesManger.setUnitName("");
        Intent i=new Intent();
        i.setClass(mContext, MainActivity.class);
        mContext.startActivity(i);
    }
    /**
     * Same session wipe as goMain, but lands on LoginActivity so the user signs in again.
     */
    public void goLogin(){
        SharedPreferencesManger.setToken("");
        SharedPreferencesManger.setUID("");
        SharedPreferencesManger.setName("");
        SharedPreferencesManger.setPhone("");
        SharedPreferencesManger.setPortrait("");
        SharedPreferencesManger.setUnitName("");
        Intent i=new Intent();
        i.setClass(mContext, LoginActivity.class);
        mContext.startActivity(i);
    }
}
