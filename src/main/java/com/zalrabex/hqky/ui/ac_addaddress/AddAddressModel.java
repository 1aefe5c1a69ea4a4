package com.zalrabex.hqky.ui.ac_addaddress;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.PCABean;

import java.util.ArrayList;
import java.util.List;

/**
 * Model for adding and modifying an address and for loading the PCABean lists; all results come
 * back through CallBack.
 */
public interface AddAddressModel extends Model {

  interface CallBack{

    void onaddAddressSuccess();

    void onaddAddressFail(String error);

    void onmodAddressSuccess();

    void onmodAddressFail(String error);

    /**
     * The five lists line up by index: the outer index picks an entry of options1Items, the next
     * one a city, the innermost an area.
     */
    void oninitaddress(List<PCABean> options1Items,ArrayList<ArrayList<PCABean.CityBean>> options2Items, ArrayList<ArrayList<String>> options2Itemss,ArrayList<ArrayList<ArrayList<PCABean.CityBean.AreaBean>>> options3Items,ArrayList<ArrayList<ArrayList<String>>> options3Itemss);

  }


  void addAddress(String token,String name,String phone,String regionId,String address,int isDefault, CallBack listener);

  void modAddress(String token,String id,String name,String phone,String regionId,String address,int isDefault, CallBack listener);

  void initaddrss(CallBack listener);

}
