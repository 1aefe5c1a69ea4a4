/*
 * Declares the three address operations the screen needs (load, delete and set default), each
 * taking a login token and reporting through a CallBack that has one success and one failure
 * method per operation.
 */
package com.zalrabex.hqky.ui.ac_addressmanger;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.AddressBean;

import java.util.List;

public interface AddressMangerModel extends Model {
    interface CallBack {
        void onqAddressSuccess(List<AddressBean.ResultBean> mlist);

        void onqAddressFail(String msg);

        void ondAddressSuccess();

        void ondAddressFail(String msg);

        void onsdSuccess();

        void onsdFail(String msg);

    }

    void qAddress(String token, AddressMangerModel.CallBack callBack);

    void dAddress(String token, String id,AddressMangerModel.CallBack callBack);

    void sd(String token, String id,AddressMangerModel.CallBack callBack);


}
