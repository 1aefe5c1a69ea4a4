/*
 * Declares the invoice info model: getinfo loads and setinfo saves the four fields for a token.
 * Results come back through CallBack, which has a success and a failure method for each of the two
 * operations.
 */
package com.zalrabex.hqky.ui.ac_invoice.pt;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.PTBean;

public interface PTModel extends Model {
    void getinfo(String token, CallBack callBack);
    void setinfo(String token,String  unitName ,String  taxpayerIdentificationNumber, String  receiveName ,String  receivePhone,CallBack callBack);
    interface CallBack{
        void ongetInfoSuccess(PTBean bean);
        void ongetInfoFail(String msg);
        void onsetInfoSuccess();
        void onsetInfoFail(String msg);
    }
}
