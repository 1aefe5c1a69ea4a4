/*
 * Connects the add-address view to AddAddressModel. Each request method shows progress, then
 * passes the presenter itself to the model as the callback. Each callback hides progress and
 * forwards the result or the area data to the view. Callbacks return early when no view is held,
 * so results that arrive then are dropped.
 */
package com.zalrabex.hqky.ui.ac_addaddress;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.PCABean;

import java.util.ArrayList;
import java.util.List;

public class AddAddressPresent  extends BasePresenter<AddAddressModel, AddAddressView> implements  AddAddressModel.CallBack{

  public void addaddress(String token,String name,String phone,String regionId,String address,int isDefault){
    view.showProgress();
    model.addAddress(token,name,phone,regionId,address,isDefault,this);
  }

  public void modaddress(String token,String id,String name,String phone,String regionId,String address,int isDefault){
    view.showProgress();
    model.modAddress(token,id,name,phone,regionId,address,isDefault,this);
  }

  public void initaddrss(){
    // Progress stays visible if the model parses no entries, because no callback comes back in
    // that case.
    view.showProgress();
    model.initaddrss(this);
  }

  @Override
  public void onaddAddressSuccess() {
    // Without a view, progress is not hidden and nothing is forwarded.
    if (view == null) {
      return;
    }
    view.hideProgress();
    view.addAddressSuccess();
  }

  @Override
  public void onaddAddressFail(String error) {
    if (view == null) {
      return;
    }
    view.hideProgress();
    view.addAddressFail(error);
  }

  @Override
  public void onmodAddressSuccess() {
    if (view == null) {
      return;
    }
    view.hideProgress();
    view.modAddressSuccess();
  }

  @Override
  public void onmodAddressFail(String error) {
    if (view == null) {
      return;
    }
    view.hideProgress();
    view.modAddressFail(error);
  }

  @Override
  public void oninitaddress(List<PCABean> options1Items, ArrayList<ArrayList<PCABean.CityBean>> options2Items, ArrayList<ArrayList<String>> options2Itemss,ArrayList<ArrayList<ArrayList<PCABean.CityBean.AreaBean>>> options3Items,ArrayList<ArrayList<ArrayList<String>>> options3Itemss) {
    if (view == null) {
      return;
    }
    view.hideProgress();
    view.initaddress(options1Items,options2Items,options2Itemss,options3Items,options3Itemss);
  }
}
