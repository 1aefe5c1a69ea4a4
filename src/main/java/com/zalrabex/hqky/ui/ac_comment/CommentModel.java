package com.zalrabex.hqky.ui.ac_comment;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.CommentBean;

/**
 * A post's detail, and commenting, replying and liking on it. Each call answers once through the
 * callback.
 */
public interface CommentModel extends Model {
    void getInfo(String token, String tweetId, CallBack listener);

    void comment(String token, String tweetId, String content, CallBack listener);

    /** Likes the post, or takes the like back. */
    void like(String token, String tweetId, CallBack listener);

    /** Likes a comment (the id is the comment's). */
    void like1(String token, String commentId, CallBack listener);

    /** Likes a reply (the id is the reply's). */
    void like2(String token, String replyId, CallBack listener);

    /** Replies to a comment (the id is the comment's) addressed to replyUserId. */
    void pl(String token, String commentId, String replyUserId, String content, CallBack listener);

    interface CallBack {
        void ongetInfoSuccess(CommentBean commentBean);

        void ongetInfoFail(String msg);

        void oncommentSuccess();

        void oncommentFail(String msg);

        void onlikeSuccess();

        void onlikeFail(String msg);

        void onlike1Success();

        void onlike1Fail(String msg);

        void onlike2Success();

        void onlike2Fail(String msg);

        void onplSuccess();

        void onplFail(String msg);
    }
}
