/*
 * View contract that receives the loaded JFBean and tip text from the presenter.
 */
package com.zalrabex.hqky.ui.ac_jf;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.JFBean;

public interface PageView extends BaseView {

    void getData(JFBean jfBean);

    void tip(String s);

}
