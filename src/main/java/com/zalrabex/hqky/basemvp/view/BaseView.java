/*
 * Callbacks a presenter uses to show or hide progress and to report a message.
 */
package com.zalrabex.hqky.basemvp.view;

public interface BaseView {
    void showProgress();

    void hideProgress();

    void showMsg(String msg);
}
