/*
 * Callbacks reporting a sliding position change and a button click.
 */
package com.dalrolor.guide.guide_lib.interfaces;

public interface CallBack {
    //滑动回调事件
    void callSlidingPosition(int position);

    //按钮事件
    void onClickButtonListener();

}
