/*
 * Loads and saves the account's invoice details: company name, tax number, registered address and
 * phone, bank account, and the receiver's name, phone, region and address. Each call answers
 * through CallBack.
 */
package com.zalrabex.hqky.ui.ac_invoice.zy;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.ZYBean;

public interface ZYModel extends Model {
    void getinfo(String token, CallBack callBack);
    void setinfo(String token, String name, String taxpayerNumber, String registeredAddress, String registeredPhone, String accountBank, String account, String receiveName, String receivePhone, String receiveRegion, String receiveAddress, CallBack callBack);
    interface CallBack{
        void ongetInfoSuccess(ZYBean bean);
        void ongetInfoFail(String msg);
        void onsetInfoSuccess();
        void onsetInfoFail(String msg);
    }
}
