/*
 * Callbacks the comment screen implements, one success and failure pair per model operation.
 * Failures carry message text, and getInfoSuccess carries the loaded detail with converted
 * portraits.
 */
package com.zalrabex.hqky.ui.ac_comment;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.CommentBean;

public interface CommentView extends BaseView {
    void getInfoSuccess(CommentBean commentBean);
    void getInfoFail(String msg);
    void commentSuccess();
    void commentFail(String msg);
    void likeSuccess();
    void likeFail(String msg);
    void like1Success();
    void like1Fail(String msg);
    void like2Success();
    void like2Fail(String msg);
    void plSuccess();
    void plFail(String msg);
}
