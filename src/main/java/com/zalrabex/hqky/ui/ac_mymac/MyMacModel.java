/*
 * Contract for the device-list data source: paged list queries with a serial filter, plus add and
 * delete by serial, each reporting through a CallBack. Both list queries share ongetListFail,
 * while add and delete each have their own success and failure methods.
 */
package com.zalrabex.hqky.ui.ac_mymac;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.MacBean;

public interface MyMacModel extends Model {

    void getListFirst(String token, int current, int size,String sn, CallBack callback);

    void getListOther(String token, int current, int size,String sn, CallBack callback);

    void mac(String token, String sn, CallBack callback);

    void delmac(String token, String sn, CallBack callback);




    public interface CallBack {
        void ongetListFirstSuccess(MacBean o);

        void ongetListOtherSuccess(MacBean o);

        void onmacSuccess(String o);

        void onmacFail(String msg);

        void ondelmacSuccess(String o);

        void ondelmacFail(String msg);


        void ongetListFail(String msg);




    }

}
