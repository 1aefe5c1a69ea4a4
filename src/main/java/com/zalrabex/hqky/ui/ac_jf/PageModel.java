/*
 * Contract for fetching one page of points history asynchronously, answered through CallBack with
 * either the parsed JFBean or a message.
 */
package com.zalrabex.hqky.ui.ac_jf;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.JFBean;

public interface PageModel extends Model
{
    public void getData( CallBack callBack);

    public interface CallBack
    {
        void ongetData(JFBean jfBean);

        void ontip(String msg);

    }
}
