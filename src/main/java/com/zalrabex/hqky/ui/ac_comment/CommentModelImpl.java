/*
 * Sends the comment screen's requests through httpConfig: load a tweet's detail, post a comment,
 * like the tweet, like a comment, like a reply, and reply to a comment. Each request prefixes the
 * token with "Bearer ", runs on the io scheduler and reports on the Android main thread to an
 * anonymous observer that follows one pattern. In that pattern, onNext reads the numeric "code"
 * from the raw JSON and keeps the parsed bean only when the code is 200; any other code sets the
 * inherited msg and routes into onError. onComplete then reports success or failure from the kept
 * bean to the CommentModel.CallBack passed in, which CommentPresent supplies as itself. Two fields
 * carry the parsed response from onNext to onComplete: commentBean for getInfo, and baseBean
 * shared by the other five calls.
 */
package com.zalrabex.hqky.ui.ac_comment;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.CommentBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;
import com.pubilclib.OSSManger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Model side of the comment screen; the Context is only handed on to BaseModel.
 */
public class CommentModelImpl extends BaseModel implements CommentModel {
    private String TAG = "CommentModelImpl";
    /**
     * Last successful plain response for comment, like, like1, like2 and pl, all of which write
     * and read this one field. It is assigned only in onNext when the code is 200, and the shown
     * code never sets it back to null.
     */
    private BaseBean baseBean = null;
    /**
     * Holds the getInfo response between onNext and onComplete; onComplete rewrites its portrait
     * URLs in place before handing the same object to the listener.
     */
    private CommentBean commentBean = null;
    public CommentModelImpl(Context context) {
        super(context);
    }
    @Override
    public void getInfo(String token, String tweetId, CallBack listener) {
        // The try only guards building and subscribing the chain; failures during the request
        // reach onError instead, and an exception caught here is only printed, with no listener
        // call.
        try {
            // subscribeOn(io) keeps the network call off the main thread, and
            // observeOn(mainThread) lets the listener touch views directly.
            httpConfig.tweet_deatail("Bearer "+token,tweetId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        // Kept so that each terminal path can dispose the subscription once the
                        // listener has been told.
                        private Disposable mDisposable;
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }
                        @Override
                        public void onComplete() {
                            // Null means no code-200 detail has been stored on this instance, so
                            // the result is reported as a network connection failure ("网络连接失败").
                            if (commentBean==null)
                            {
                                mDisposable.dispose();
                                listener.ongetInfoFail("网络连接失败");
                                return;
                            }
                            // onNext stores the bean only after reading code 200 from the same
                            // JSON, so this test normally passes; the else branch relays the
                            // bean's own msg.
                            if (commentBean.getCode() == 200)
                            {

                                // Visits every comment and, inside it, every reply, passing each
                                // portrait through OSSManger.preURL and writing the result back.
                                // For example, 3 comments with 2 replies each make 3 + 6 = 9
                                // preURL calls. Empty lists simply skip their loop.
                                for (int i=0;i<commentBean.getResult().getCommentList().size();i++)
                                {
                                    String logo = OSSManger.preURL(commentBean.getResult().getCommentList().get(i).getUserPortrait());
                                    commentBean.getResult().getCommentList().get(i).setUserPortrait(logo);
                                    for (int j=0;j<commentBean.getResult().getCommentList().get(i).getReplyList().size();j++)
                                    {
                                        String logo1 = OSSManger.preURL(commentBean.getResult().getCommentList().get(i).getReplyList().get(j).getUserPortrait());
                                        commentBean.getResult().getCommentList().get(i).getReplyList().get(j).setUserPortrait(logo1);
                                    }
                                }

                                // The listener gets the same commentBean object held in the field,
                                // now carrying the converted portraits.
                                listener.ongetInfoSuccess(commentBean);
                            }else {
                                listener.ongetInfoFail(commentBean.getMsg());
                            }
                            // Disposal comes after the listener call on both the success and the
                            // server-failure paths.
                            mDisposable.dispose();
                        }
                        @Override
                        public void onError(Throwable e) {
                            // The throwable is only logged. The listener gets the inherited msg,
                            // so the text depends on what onNext last set; for a transport error
                            // that never reached onNext, msg holds whatever value it already had.
                            LogUtils.e(e.getMessage());
                            listener.ongetInfoFail(msg);
                            mDisposable.dispose();
                        }
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // The body is turned into a string three times: for this log, for the
                            // code check and, on 200, for Gson.
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            // Reads only the top-level "code" as an int; the rest of the body is
                            // parsed further only when this is 200.
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                commentBean = gson.fromJson(StringProcess.responsetoString(responseBody), CommentBean.class);
                                return;
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                msg = "此账号请重新登录";
                                goMain();
                            } else {
                                msg = "网络连接失败";
                            }
                            // Both failure branches are funnelled into this observer's own
                            // onError, so notifying the listener and disposing happen in one
                            // place. The RuntimeException's text is only logged, never shown.
                            onError(new RuntimeException("error"));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void comment(String token,String tweetId,String content,CallBack listener)
    {
        try {
            httpConfig.tweet_comment("Bearer "+token, tweetId, content)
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
                            // Same null-as-connection-failure rule as getInfo, applied to the
                            // shared baseBean.
                            if (baseBean==null)
                            {
                                mDisposable.dispose();
                                listener.oncommentFail("网络连接失败");
                                return;
                            }
                            if (baseBean.getCode() == 200) {
                                // The event is posted before the listener is told, and only on
                                // code 200.
                                EventBus.getDefault().post(new MessageWarp(3));
                                listener.oncommentSuccess();
                            } else {
                                listener.oncommentFail(baseBean.getMsg());
                            }
                            mDisposable.dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            listener.oncommentFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            // Same code classification as getInfo; on 200 a BaseBean is kept, and
                            // only its getCode and getMsg are read later.
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                baseBean = gson.fromJson(StringProcess.responsetoString(responseBody), BaseBean.class);
                                return;
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                msg = "此账号请重新登录";
                                goMain();
                            } else {
                                msg = "网络连接失败";
                            }
                            onError(new RuntimeException("error"));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void like(String token, String tweetId,CallBack listener)
    {
        try {
            httpConfig.tweet_click_like("Bearer "+token, tweetId)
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
                            if (baseBean==null)
                            {
                                mDisposable.dispose();
                                listener.onlikeFail("网络连接失败");
                                return;
                            }
                            if (baseBean.getCode() == 200) {
                                // Like comment, this is the only other path here that posts
                                // MessageWarp(3); like1, like2 and pl do not.
                                EventBus.getDefault().post(new MessageWarp(3));

                                listener.onlikeSuccess();
                            } else {
                                listener.onlikeFail(baseBean.getMsg());
                            }
                            mDisposable.dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            listener.onlikeFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                baseBean = gson.fromJson(StringProcess.responsetoString(responseBody), BaseBean.class);
                                return;
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                msg = "此账号请重新登录";
                                goMain();
                            } else {
                                msg = "网络连接失败";
                            }
                            // As in the other methods, goMain() has already run for the six
                            // re-login codes before onError reports msg.
                            onError(new RuntimeException("error"));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void like1(String token, String commentId,CallBack listener)
    {
        try {
            httpConfig.tweet_click_like1("Bearer "+token, commentId)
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
                            // A baseBean left over from an earlier successful call on this
                            // instance is not null, so this check is reached only when no call
                            // here has yet stored one.
                            if (baseBean==null)
                            {
                                mDisposable.dispose();
                                listener.onlike1Fail("网络连接失败");
                                return;
                            }
                            if (baseBean.getCode() == 200) {
                                listener.onlike1Success();
                            } else {
                                listener.onlike1Fail(baseBean.getMsg());
                            }
                            mDisposable.dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            listener.onlike1Fail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            // Only code 200 stores a bean and returns early; every other code ends
                            // in onlike1Fail through onError.
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                baseBean = gson.fromJson(StringProcess.responsetoString(responseBody), BaseBean.class);
                                return;
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                msg = "此账号请重新登录";
                                goMain();
                            } else {
                                msg = "网络连接失败";
                            }
                            onError(new RuntimeException("error"));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void like2(String token, String replyId,CallBack listener)
    {
        try {
            httpConfig.tweet_click_like2("Bearer "+token, replyId)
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
                            if (baseBean==null)
                            {
                                mDisposable.dispose();
                                listener.onlike2Fail("网络连接失败");
                                return;
                            }
                            // The code checked here is the one stored in onNext, so this branch
                            // reports success for the 200 response just parsed.
                            if (baseBean.getCode() == 200) {
                                listener.onlike2Success();
                            } else {
                                listener.onlike2Fail(baseBean.getMsg());
                            }
                            mDisposable.dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            // onlike2Fail receives msg, either the re-login text, the
                            // connection-failure text or an earlier value for transport errors.
                            listener.onlike2Fail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                baseBean = gson.fromJson(StringProcess.responsetoString(responseBody), BaseBean.class);
                                return;
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                msg = "此账号请重新登录";
                                goMain();
                            } else {
                                msg = "网络连接失败";
                            }
                            onError(new RuntimeException("error"));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void pl(String token, String commentId,String replyUserId,String content,CallBack listener)
    {

        try {
            // The body map carries replyUserId and content, while commentId is passed as a separate
            // argument.
            HashMap params = new HashMap<>();
            params.put("replyUserId", replyUserId);
            params.put("content", content);
            // The token and commentId go as separate arguments, and the map travels alongside them
            // as a third argument.
            httpConfig.tweet_pl("Bearer "+token, commentId,params)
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
                            if (baseBean==null)
                            {
                                mDisposable.dispose();
                                listener.onplFail("网络连接失败");
                                return;
                            }
                            if (baseBean.getCode() == 200) {
                                // Success here only tells the listener; no EventBus message is
                                // posted for replies.
                                listener.onplSuccess();
                            } else {
                                listener.onplFail(baseBean.getMsg());
                            }
                            mDisposable.dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            listener.onplFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                baseBean = gson.fromJson(StringProcess.responsetoString(responseBody), BaseBean.class);
                                return;
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                msg = "此账号请重新登录";
                                goMain();
                            } else {
                                msg = "网络连接失败";
                            }
                            // Shares the failure routing of the other methods, so a reply rejected
                            // with code 1008 also triggers goMain().
                            onError(new RuntimeException("error"));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
