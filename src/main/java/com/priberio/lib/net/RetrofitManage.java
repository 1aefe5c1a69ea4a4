package com.priberio.lib.net;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Builds the SDK's service for a server address: bodies go out as JSON, replies come back raw.
 */
public class RetrofitManage {
    private NetService mNetService;
    private String mBaseUrl;

    public NetService createService(String baseUrl) {
        if (mNetService == null || !baseUrl.equals(mBaseUrl)) {
            mNetService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(NetService.class);
            mBaseUrl = baseUrl;
        }
        return mNetService;
    }

    /** Drops the service, so the next createService builds it anew. */
    public void recycle() {
        mNetService = null;
    }

    public interface NetService {
        /** Fails with an HttpException when the server answers with an error status. */
        @POST
        Observable<ResponseBody> postNet(@Url String path, @Body Object body);

        @POST
        Observable<Response<ResponseBody>> postJsonNet(@Url String path, @Body Object body);
    }
}
