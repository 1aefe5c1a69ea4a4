/*
 * Links CommentView to CommentModel. Each request method first calls showProgress on the view,
 * then calls the model method of the same name with this presenter as the callback. Each callback
 * hides progress and passes the bean or message to the matching view method. When view is null, a
 * callback does nothing at all, so neither the result nor hideProgress reaches any view.
 */
package com.zalrabex.hqky.ui.ac_comment;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.CommentBean;

public class CommentPresent extends BasePresenter<CommentModel, CommentView> implements CommentModel.CallBack {
    /**
     * The progress shown here is hidden again only by one of the callbacks below, once the model
     * reports.
     */
    public void getInfo(String token, String tweetId) {
        view.showProgress();
        model.getInfo(token, tweetId, this);
    }
    public void comment(String token, String tweetId,String content) {
        view.showProgress();
        model.comment(token, tweetId, content,this);
    }
    public void like(String token, String tweetId) {
        view.showProgress();
        model.like(token, tweetId, this);
    }
    public void like1(String token, String commentId) {
        view.showProgress();
        model.like1(token, commentId, this);
    }
    public void like2(String token, String replyId) {
        view.showProgress();
        model.like2(token, replyId, this);
    }
    public void pl(String token, String commentId,String replyUserId,String content) {
        view.showProgress();
        // commentId, replyUserId and content are passed through unchanged; the model builds the
        // request body from the last two.
        model.pl(token, commentId,replyUserId,content, this);
    }
    @Override
    public void ongetInfoSuccess(CommentBean commentBean) {
    // This guard protects against a response arriving when no view is attached; the result is then
    // dropped.
    if (view == null)
        return;
    view.hideProgress();
    view.getInfoSuccess(commentBean);
    }

    @Override
    public void ongetInfoFail(String msg) {
        if (view == null)
            return;
        view.hideProgress();
        view.getInfoFail(msg);
    }

    @Override
    public void oncommentSuccess() {
        if (view == null)
            return;
        view.hideProgress();
        view.commentSuccess();
    }

    @Override
    public void oncommentFail(String msg) {
        if (view == null)
            return;
        view.hideProgress();
        view.commentFail(msg);
    }

    @Override
    public void onlikeSuccess() {
        if (view == null)
            return;
        view.hideProgress();
        view.likeSuccess();
    }

    @Override
    public void onlikeFail(String msg) {
        if (view == null)
            return;
        view.hideProgress();
        view.likeFail(msg);
    }

    @Override
    public void onlike1Success() {
        if (view == null)
            return;
        view.hideProgress();
        view.like1Success();
    }

    @Override
    public void onlike1Fail(String msg) {
        if (view == null)
            return;
        view.hideProgress();
        view.like1Fail(msg);
    }

    @Override
    public void onlike2Success() {
        if (view == null)
            return;
        view.hideProgress();
        view.like2Success();
    }

    @Override
    public void onlike2Fail(String msg) {
        if (view == null)
            return;
        view.hideProgress();
        view.like2Fail(msg);
    }

    @Override
    public void onplSuccess() {
        if (view == null)
            return;
        view.hideProgress();
        view.plSuccess();
    }

    @Override
    public void onplFail(String msg) {
        if (view == null)
            return;
        view.hideProgress();
        view.plFail(msg);
    }
}
