/*
 * Performs the forgot-password network calls and turns each reply into exactly one CallBack
 * outcome. vercode subscribes to the code request on the io scheduler and delivers results on the
 * main thread. fpw first runs a blocking check call on its own thread and, only if that succeeds,
 * subscribes to the reset request the same way. In both flows onNext reads the JSON "code" field:
 * 200 stores the parsed bean for onComplete to report success, and any other value saves the
 * server's msg and routes to onError. The bean fields and the inherited msg field are shared by
 * every call made on the same instance.
 */
package com.zalrabex.hqky.ui.ac_forgetpass;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.FPWBean;
import com.zalrabex.hqky.bean.VerifyBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public class FPWModelImpl extends BaseModel implements FPWModel {
    private String TAG = FPWModelImpl.class.getSimpleName();
    /**
     * Written by onNext and read by onComplete. These fields start null and nothing here resets
     * them, so null in onComplete means this instance has parsed no 200 body.
     */
    private FPWBean fpwBean = null;
    private VerifyBean verifyBean = null;
    /**
     * Holds a parsed error body only long enough to copy its msg into the inherited msg field.
     */
    private BaseBean baseBean = null;

    public FPWModelImpl(Context context) {
        super(context);
    }


    @Override
    public void vercode(String phone, final CallBack listener) {
        // Exceptions thrown while building or subscribing are printed and swallowed, so in that
        // case the listener gets no callback.
        try {
            httpConfig.getVer(phone).subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Observer<ResponseBody>() {
                          // Kept so the subscription can be released once a terminal callback has
                          // reported to the listener.
                          private Disposable mDisposable;

                          @Override
                          public void onSubscribe(Disposable d) {
                              this.mDisposable = d;
                          }

                          @Override
                          public void onComplete() {
                              // No 200 body was stored, for example when the stream completed
                              // without one; this is reported with the fixed network-failure
                              // message.
                              if (verifyBean == null) {
                                  mDisposable.dispose();
                                  listener.onvercodeFail("网络连接失败");
                                  return;
                              }
                              // Success is decided by the code inside the JSON body, not by the
                              // HTTP status; a stored bean always came from a reply whose code
                              // read as 200.
                              if (verifyBean.getCode() == 200) {
                                  listener.onvercodeSuccess();
                              } else {
                                  listener.onvercodeFail(verifyBean.getMsg());
                              }
                              mDisposable.dispose();
                          }

                          @Override
                          public void onError(Throwable e) {
                              LogUtils.e(e.getMessage());
                              // A failed connection or HTTP status has set no msg of its own.
                              listener.onvercodeFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                              mDisposable.dispose();
                          }

                          @Override
                          public void onNext(ResponseBody value) {
                              LogUtils.w(StringProcess.responsetoString(value));
                              // The body text is parsed as a JSON object and its "code" read as an
                              // int. A reply such as {"code":200,...} becomes a VerifyBean, while
                              // {"code":500,"msg":"x"} takes the else branch and ends in
                              // onvercodeFail("x").
                              if (new JsonParser()
                                      .parse(StringProcess.responsetoString(value))
                                      .getAsJsonObject()
                                      .get("code")
                                      .getAsInt() == 200) {
                                  verifyBean = gson.fromJson(StringProcess.responsetoString(value), VerifyBean.class);
                              } else {
                                  baseBean = gson.fromJson(StringProcess.responsetoString(value), BaseBean.class);
                                  // msg must be set before onError runs, because onError reads it
                                  // for any error that is not an IOException or HttpException.
                                  msg = baseBean.getMsg();
                                  // Calls this observer's own onError directly rather than through
                                  // the stream, so the failure reaches the listener at once with
                                  // the server message.
                                  onError(new RuntimeException("error"));
                              }
                          }

                      });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void fpw(final String phone, final String code, final String password, final CallBack listener) {
        // The check call runs first, and the reset request is sent only if its HTTP status is
        // successful. execute blocks, so the check runs on a new thread instead of the caller's;
        // its failures are handed to the listener on the main thread.
        Call call = httpConfigsync.xycode(phone, code, 1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = call.execute();
                    // Only the HTTP status decides whether the reset is attempted; the body
                    // content is not examined, and on failure the logged errorBody is the only
                    // trace of the server's reason.
                    if (!response.isSuccessful()) {
                        LogUtils.w(response.errorBody().string());
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                listener.onfpwFail("重置密码失败");
                            }
                        });
                        return;
                    }

                    // Reading the successful body consumes it; its content is only logged and does
                    // not affect the reset request.
                    LogUtils.w(((ResponseBody) response.body()).string());
                    // rePassword repeats password; the activity has already checked that the two
                    // typed password fields are equal.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("code", code);
                    map.put("password", password);
                    map.put("rePassword", password);
                    // subscribeOn moves the request to the io scheduler and observeOn delivers
                    // every callback on the main thread, so the worker thread only starts the
                    // subscription and then ends.
                    httpConfig.fpw(map)
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new Observer<ResponseBody>() {
                                  private Disposable mDisposable;

                                  @Override
                                  public void onSubscribe(Disposable d) {
                                      mDisposable = d;
                                  }

                                  @Override
                                  public void onComplete() {
                                      // Same null check as in vercode: completing without a stored
                                      // FPWBean reports the network-failure message.
                                      if (fpwBean == null) {
                                          mDisposable.dispose();
                                          listener.onfpwFail("网络连接失败");
                                          return;
                                      }

                                      if (fpwBean.getCode() == 200) {
                                          listener.onfpwSuccess();
                                      } else {
                                          listener.onfpwFail(fpwBean.getMsg());
                                      }
                                      mDisposable.dispose();
                                  }

                                  @Override
                                  public void onError(Throwable e) {
                                      // Unlike vercode's onError, this one logs nothing; a
                                      // RuntimeException raised from onNext picks up the server
                                      // msg saved just before it.
                                      listener.onfpwFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                                      mDisposable.dispose();
                                  }

                                  @Override
                                  public void onNext(ResponseBody value) {
                                      LogUtils.w(StringProcess.responsetoString(value));
                                      // Same decision as in vercode: JSON code 200 stores an
                                      // FPWBean for onComplete, and any other code copies the
                                      // server msg and fails through onError.
                                      if (new JsonParser()
                                              .parse(StringProcess.responsetoString(value))
                                              .getAsJsonObject()
                                              .get("code")
                                              .getAsInt() == 200) {
                                          fpwBean = gson.fromJson(StringProcess.responsetoString(value), FPWBean.class);
                                      } else {
                                          baseBean = gson.fromJson(StringProcess.responsetoString(value), BaseBean.class);
                                          msg = baseBean.getMsg();
                                          onError(new RuntimeException("error"));
                                      }

                                  }
                              });
                } catch (Exception e) {
                    // The blocking call or reading the body failed, e.g. with no network.
                    e.printStackTrace();
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            listener.onfpwFail("网络连接失败");
                        }
                    });
                }
            }
        }).start();
    }
}
