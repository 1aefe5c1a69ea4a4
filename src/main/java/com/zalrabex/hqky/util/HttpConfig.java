/*
 * Declares the app's REST API as a Retrofit service interface. Each annotated method maps to one
 * request against the hostname base URL, and its relative path comes from the string constants
 * above it. Calls that need a signed-in user take the session token as the raw Authorization
 * header. Send-SMS, code check, register, login, password recovery, the OSS credentials and the
 * content listings go without it. Most methods return an RxJava Observable of the raw
 * ResponseBody, so callers do the parsing; xycode and get_devices return a Call instead. The
 * interface also carries two user-facing error texts and three timeout values, each 15.
 */
package com.zalrabex.hqky.util;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Interface fields are implicitly public static final compile-time constants, which is what lets
 * the path strings appear inside the HTTP annotations and be concatenated there. Retrofit builds
 * the implementation at runtime from these annotations.
 */
public interface HttpConfig {
    /**
     * 服务器地址
     */
    String hostname = "https://api.example:11002/";

    /**
     * Paths have no leading slash, so they resolve relative to the base URL that ends in "/". For
     * example, url_login gives hostname + "auth/login"; a leading slash would instead resolve from
     * the host root and drop any base path.
     */
    String url_vorifycode = "auth/send_sms";
    String url_vorifycodexy = "auth/validate_code";
    String url_reg = "auth/register";
    String url_login = "auth/login";
    String url_address = "address";
    String url_fpw = "auth/find_password";
    String url_exit = "auth/logout";
    String url_merchandise = "merchandise";
    String url_merdevice_all = "merchandise device";
    String url_order = "order";
    String url_device = "device";
    String url_device_all = "device_all";
    String url_device_use_history = "device_use_history";
    String url_self_device = "self_device";
    String url_app_update = "app_version";
    String url_osssts = "OSS_STS";
    String url_tweet = "tweet";
    String url_alluser = "all_user";
    String url_content_product = "content_product";
    String url_content_theme = "content_theme";
    String url_content_video = "content_video";
    String url_qy = "region_tree";
    String url_message = "message";
    String url_userinfo = "login_info";
    String url_mpw = "edit_password";
    String url_mphone = "edit_phone";
    String url_mname = "edit_name";
    String url_mava = "set_portrait";
    String url_ymtoken = "edit_device_token";
    String url_invoice_general = "invoice_general";
    String url_invoice_special = "invoice_special";
    String url_points_history = "points_history";

    @FormUrlEncoded
    @POST(url_vorifycode)
    Observable<ResponseBody> getVer(@Field("phone") String phone);

    /**
     * Returns a plain Call, so the caller must execute or enqueue it; the int purpose is written
     * into the form as its decimal text.
     */
    @FormUrlEncoded
    @POST(url_vorifycodexy)
    Call<ResponseBody> xycode(@Field("phone") String phone,
                              @Field("code") String code,
                              @Field("purpose") int purpose);


    @FormUrlEncoded
    @POST(url_reg)
    Observable<ResponseBody> regUser(@FieldMap Map<String,String> map);


    @FormUrlEncoded
    @POST(url_login)
    Observable<ResponseBody> postLogin(@FieldMap Map<String,String> map);

    /**
     * The token is sent exactly as given, with no prefix added here; a null token makes Retrofit
     * leave the Authorization header out.
     */
    @FormUrlEncoded
    @POST(url_mpw)
    Observable<ResponseBody> mpw(@Header("Authorization")String token,
                                 @FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST(url_mphone)
    Observable<ResponseBody> mphone(@Header("Authorization")String token,
                                   @FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST(url_mname)
    Observable<ResponseBody> mname(@Header("Authorization")String token,
                               @Field("name")String name);

    @FormUrlEncoded
    @POST(url_mava)
    Observable<ResponseBody> mava(@Header("Authorization")String token,
                                @Field("portrait")String portrait);

    @FormUrlEncoded
    @POST(url_ymtoken)
    Observable<ResponseBody> ymtoken(@Header("Authorization")String token,
                                     @Field("deviceToken")String devtoken);

    @FormUrlEncoded
    @POST(url_fpw)
    Observable<ResponseBody> fpw(@FieldMap Map<String,String> map);

    @GET(url_invoice_special)
    Observable<ResponseBody> invoice_special(@Header("Authorization")String token);

    @GET(url_invoice_general)
    Observable<ResponseBody> invoice_general(@Header("Authorization")String token);

    @GET(url_userinfo)
    Observable<ResponseBody> getUserInfo(@Header("Authorization")String token);

    /**
     * A POST with no body parameters still sends a request body, which Retrofit makes empty.
     */
    @POST(url_exit)
    Observable<ResponseBody> exitLogin(@Header("Authorization")String token);

    @GET(url_merchandise)
    Observable<ResponseBody> get_merchandise(@Header("Authorization")String token);

    @GET(url_merdevice_all)
    Observable<ResponseBody> get_merdevices(@Header("Authorization")String token,
                                            @Query("merchandiseld")String merchandiseId);

    @FormUrlEncoded
    @POST(url_order)
    Observable<ResponseBody> commit_order(@Header("Authorization")String token,
                                          @Field("receiverRegionId")String receiverRegionId,
                                          @Field("receiverAddress")String receiverAddress,
                                          @Field("receiverName")String receiverName,
                                          @Field("receiverPhone")String receiverPhone,
                                          @Field("merchandiseJSON")String merchandiseJSON,
                                          @Field("invoiceType")String invoiceType,
                                          @Field("invoicePhone")String invoicePhone,
                                          @Field("invoiceEmail")String invoiceEmail);

    /**
     * Paging values are strings, so status "1", page "1", size "10" produce
     * order?status=1&page=1&size=10.
     */
    @GET(url_order)
    Observable<ResponseBody> get_order(@Header("Authorization")String token,
                                       @Query("status")String status,
                                       @Query("page")String page,
                                       @Query("size")String size);

    /**
     * {id} is replaced with the URL-encoded id, so id "42" yields order/42; a null id throws
     * IllegalArgumentException when the request is built.
     */
    @GET(url_order + "/{id}")
    Observable<ResponseBody> get_orderd(@Header("Authorization")String token,
                                        @Path("id")String id);

    @GET(url_order + "/{id}/pay_info")
    Observable<ResponseBody> pay_order(@Header("Authorization")String token,
                                       @Path("id")String id,
                                       @Query("payMode")String payMode);

    /**
     * Only the path identifies the order, so the POST goes out with an empty body.
     */
    @POST(url_order + "/{id}/after_service")
    Observable<ResponseBody> sh_orderd(@Header("Authorization")String token,
                                       @Path("id")String id);

    @FormUrlEncoded
    @POST(url_order + "/{id}/cancel")
    Observable<ResponseBody> cannel_orderd(@Header("Authorization")String token,
                                       @Path("id")String id,
                                           @Field("cancelReason")String reson);

    @POST(url_order + "/{id}/confirm")
    Observable<ResponseBody> confirm_orderd(@Header("Authorization")String token,
                                       @Path("id")String id);

    @GET(url_order + "/{id}/express_info")
    Observable<ResponseBody> get_express(@Header("Authorization")String token,
                                       @Path("id")String id);

    /**
     * Unlike get_devices_page, the query parameters here are free-form; each map entry becomes one
     * parameter and a null key or value throws.
     */
    @GET(url_device)
    Observable<ResponseBody> get_device(@Header("Authorization")String token,
                                        @QueryMap Map<String,String> map);

    @GET(url_device + "/{id}/licence")
    Observable<ResponseBody> licence_device(@Header("Authorization")String token,
                                            @Path("id")String id,
                                            @Query("cloudCode")String cloudCode);

    /**
     * The user ids go as one form field string, so the caller must join multiple ids into that
     * single value.
     */
    @FormUrlEncoded
    @POST(url_device+"/{id}/auth")
    Observable<ResponseBody> sq_device(@Header("Authorization")String token,
                                       @Path("id")String id,
                                       @Field("userIds")String userids);


    @GET(url_device+"/{id}/auth_info")
    Observable<ResponseBody> sq_device_user(@Header("Authorization")String token,
                                       @Path("id")String id);

    @GET(url_message)
    Observable<ResponseBody> get_messagelist(@Header("Authorization")String token);

    @FormUrlEncoded
    @POST(url_message + "/set_read")
    Observable<ResponseBody> read_message(@Header("Authorization")String token,
                                            @Field("type")String type);

    @GET(url_address)
    Observable<ResponseBody> addresslist(@Header("Authorization")String token);

    @FormUrlEncoded
    @POST(url_address)
    Observable<ResponseBody> addaddress(@Header("Authorization")String token,
                                        @FieldMap Map<String,String> map);

    /**
     * A DELETE here carries no body; the address is chosen only by the id in the path.
     */
    @DELETE(url_address + "/{id}")
    Observable<ResponseBody> daddress(@Header("Authorization")String token,
                                          @Path("id")String id);

    @FormUrlEncoded
    @PUT(url_address + "/{id}")
    Observable<ResponseBody> mod_address(@Header("Authorization")String token,
                                               @Path("id")String id,
                                         @FieldMap Map<String,String> map);

    @FormUrlEncoded
    @PUT(url_invoice_special)
    Observable<ResponseBody> invoice_special_put(@Header("Authorization")String token,
                                         @FieldMap Map<String,String> map);

    @FormUrlEncoded
    @PUT(url_invoice_general)
    Observable<ResponseBody> invoice_general_put(@Header("Authorization")String token,
                                                 @FieldMap Map<String,String> map);

    /**
     * Empty-body POST; the path alone selects which address becomes the default.
     */
    @POST(url_address + "/{id}/set_default")
    Observable<ResponseBody> sdaddress(@Header("Authorization")String token,
                                       @Path("id")String id);

    /**
     * Sent with no Authorization header, so it can be called before login.
     */
    @GET(url_osssts)
    Observable<ResponseBody> getOSS();

    @GET(url_device_use_history)
    Observable<ResponseBody> use_history(@Header("Authorization")String token,
                                         @QueryMap Map<String,String> map);

    /**
     * Adds a device by serial number in the form body; dmac below removes it by putting the sn in
     * the query string.
     */
    @FormUrlEncoded
    @POST(url_self_device)
    Observable<ResponseBody> amac(@Header("Authorization")String token,
                                  @Field("sn")String sn);

    @DELETE(url_self_device)
    Observable<ResponseBody> dmac(@Header("Authorization")String token,
                                  @Query("sn")String sn);

    @GET(url_tweet)
    Observable<ResponseBody> get_tweet(@Header("Authorization")String token,
                                       @QueryMap Map<String,String> map);

    @GET(url_tweet + "/{id}")
    Observable<ResponseBody> tweet_deatail(@Header("Authorization")String token,
                                           @Path("id")String id);

    @POST(url_tweet + "/{id}/click_like")
    Observable<ResponseBody> tweet_click_like(@Header("Authorization")String token,
                                              @Path("id")String id);

    /**
     * Same like action as tweet_click_like, but the id here names a comment, and in
     * tweet_click_like2 a reply, each under its own path prefix.
     */
    @POST(url_tweet + "/comment/{id}/click_like")
    Observable<ResponseBody> tweet_click_like1(@Header("Authorization")String token,
                                              @Path("id")String id);

    @POST(url_tweet + "/comment/reply/{id}/click_like")
    Observable<ResponseBody> tweet_click_like2(@Header("Authorization")String token,
                                               @Path("id")String id);

    @FormUrlEncoded
    @POST(url_tweet + "/{id}/comment")
    Observable<ResponseBody> tweet_comment(@Header("Authorization")String token,
                                           @Path("id")String id,
                                           @Field("content")String comment);

    /**
     * The id in the path is the comment being replied to, not the tweet; the reply content comes
     * from the map.
     */
    @FormUrlEncoded
    @POST(url_tweet + "/comment/{id}/reply")
    Observable<ResponseBody> tweet_pl(@Header("Authorization")String token,
                                           @Path("id")String id,
                                      @FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST(url_tweet)
    Observable<ResponseBody> fb_tweet(@Header("Authorization")String token,
                                      @FieldMap Map<String,String> map);

    @DELETE(url_tweet + "/{id}")
    Observable<ResponseBody> deltwe(@Header("Authorization")String token,
                                    @Path("id")String id);

    @GET(url_alluser)
    Observable<ResponseBody> get_alluser(@Header("Authorization")String token);

    /**
     * Returns a Call like xycode, so it can be run synchronously with execute().
     */
    @GET(url_device_all)
    Call<ResponseBody> get_devices(@Header("Authorization")String token);

    /**
     * Hits the same device path as get_device but with fixed page, size and sn parameters; a null
     * sn is simply omitted from the query.
     */
    @GET(url_device)
    Observable<ResponseBody> get_devices_page(@Header("Authorization")String token,
                                              @Query("page")String page,
                                              @Query("size")String size,
                                              @Query("sn")String sn);

    /**
     * Content endpoints take only a type filter and no token.
     */
    @GET(url_content_product)
    Observable<ResponseBody> getProduct(@Query("type")String type);

    @GET(url_content_theme)
    Observable<ResponseBody> getTheme(@Query("type")String type);


    @GET(url_content_video)
    Observable<ResponseBody> getVideo();

    @GET(url_qy)
    Observable<ResponseBody> qy(@Header("Authorization")String token);

    @GET(url_points_history)
    Observable<ResponseBody> get_points_history(@Header("Authorization")String token,
                                                @Query("page")String page,
                                                @Query("size")String size);


    /**
     * User-facing Chinese text meaning "network connection failed", kept here as a constant for
     * display.
     */
    String connectError = "网络连接失败";
    /**
     * User-facing Chinese text telling the user this account must log in again.
     */
    String reLogin = "此账号请重新登录";
    /**
     * 连接超时时间
     */
    int connectTimeout = 15;
    /**
     * 读取超时时间
     */
    int readTimeout = 15;
    /**
     * 写入超时时间
     */
    int writeTimeout = 15;


}
