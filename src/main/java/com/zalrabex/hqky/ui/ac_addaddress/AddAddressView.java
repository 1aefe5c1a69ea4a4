/*
 * The screen's side of the contract, called by the presenter after each request: a success and a
 * failure method for add and for modify, plus initaddress, which receives the index-aligned area
 * lists.
 */
package com.zalrabex.hqky.ui.ac_addaddress;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.PCABean;

import java.util.ArrayList;
import java.util.List;

public interface AddAddressView  extends BaseView {

  void addAddressSuccess();

  void addAddressFail(String error);

  void modAddressSuccess();

  void modAddressFail(String error);

  void initaddress(List<PCABean> options1Items,ArrayList<ArrayList<PCABean.CityBean>> options2Items, ArrayList<ArrayList<String>> options2Itemss,ArrayList<ArrayList<ArrayList<PCABean.CityBean.AreaBean>>> options3Items,ArrayList<ArrayList<ArrayList<String>>> options3Itemss);

}
