/*
 * Supplies data for adding or editing an address. It reads area.json through FileControl, parses
 * it into a three-level hierarchy and flattens that into five index-aligned lists for the picker.
 * It also sends create and update requests through httpConfig. Requests run on the io scheduler
 * and report on the main thread. Each reply's code field picks the branch: a 200 body is stored in
 * baseBean, and onComplete turns it into the success or failure callback, posting an EventBus
 * MessageWarp(2) on success. Exceptions thrown while a request is being set up are only printed.
 */
package com.zalrabex.hqky.ui.ac_addaddress;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.bean.PCABean;
import com.zalrabex.hqky.tool.FileControl;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class AddAddressModelImpl extends BaseModel implements AddAddressModel  {

  private String TAG = AddAddressModelImpl.class.getSimpleName();


  /**
   * Written by onNext only when the reply code is 200 and read in onComplete. The add and modify
   * observers share this one field.
   */
  private BaseBean baseBean = null;

  /**
   * Top-level entries. Each list below holds one element per entry, in the same order.
   */
  private List<PCABean> options1Items = new ArrayList<>();
  private ArrayList<ArrayList<PCABean.CityBean>> options2Items = new ArrayList<>();
  /**
   * The ...ss lists carry names only; for example, options2Itemss.get(i).get(c) equals
   * options2Items.get(i).get(c).getName().
   */
  private ArrayList<ArrayList<String>> options2Itemss = new ArrayList<>();

  /**
   * Per entry and city, the AreaBean list from getArea. options3Itemss holds the matching
   * getAreaNameList result at the same indexes.
   */
  private ArrayList<ArrayList<ArrayList<PCABean.CityBean.AreaBean>>> options3Items = new ArrayList<>();
  private ArrayList<ArrayList<ArrayList<String>>> options3Itemss = new ArrayList<>();

  public AddAddressModelImpl(Context mContext) {
    super(mContext);
  }

  private ArrayList<PCABean> parseData(String result) {//Gson 解析pca
    ArrayList<PCABean> detail = new ArrayList<>();
    try {
      JSONArray data = new JSONArray(result);
      Gson gson = new Gson();
      for (int i = 0; i < data.length(); i++) {
        // optJSONObject returns null for an element that is not an object, and toString then
        // throws. The catch ends the loop, so the list keeps only the entries parsed before it.
        PCABean entity = gson.fromJson(data.optJSONObject(i).toString(), PCABean.class);
        detail.add(entity);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Text that is not a JSON array gives an empty list, not an exception.
    return detail;
  }

  private void initJsonData() {

    String JsonData = FileControl.getJson(mContext, "area.json");
    ArrayList<PCABean> jsonBean = parseData(JsonData);

    options1Items = jsonBean;

    for (int i = 0; i < jsonBean.size(); i++) {
      ArrayList<PCABean.CityBean> cityList = new ArrayList<>();
      ArrayList<String> cityListt = new ArrayList<>();

      ArrayList<ArrayList<PCABean.CityBean.AreaBean>> c3options3Items = new ArrayList<>();
      ArrayList<ArrayList<String>> c3options3Itemss = new ArrayList<>();

      // Each city c of entry i adds one element to each of the four inner lists, so index c names
      // the same city in all of them. An entry with 3 cities adds 3 beans, 3 names, 3 area lists
      // and 3 area-name lists.
      for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
        cityList.add(jsonBean.get(i).getCityList().get(c));
        cityListt.add(jsonBean.get(i).getCityList().get(c).getName());
        c3options3Items.add(jsonBean.get(i).getCityList().get(c).getArea());
        c3options3Itemss.add(jsonBean.get(i).getCityList().get(c).getAreaNameList());
      }
      // Added even when an entry has no cities, which keeps the outer indexes in step with
      // options1Items.
      options2Items.add(cityList);
      options2Itemss.add(cityListt);
      options3Items.add(c3options3Items);
      options3Itemss.add(c3options3Itemss);
    }

  }

  @Override
  public void initaddrss(CallBack listener) {
    try {
      initJsonData();
      // With nothing parsed, or with an exception, the listener is not called at all, so the
      // caller gets neither data nor a failure.
      if(options1Items!=null&&options1Items.size()>0){
        listener.oninitaddress(options1Items,options2Items,options2Itemss,options3Items,options3Itemss);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void addAddress(String token,String name,String phone,String regionId,String address,int isDefault, CallBack listener) {
    try {
      Map<String, String> params = new HashMap<>();
      params.put("name",name);
      params.put("phone",phone);
      params.put("regionId",regionId);
      params.put("address",address);
      // isDefault is sent as decimal text; for example, 1 becomes "1".
      params.put("isDefault", String.valueOf(isDefault));
      // The token is sent with a "Bearer " prefix.
      Observable bodyObservable = httpConfig.addaddress("Bearer "+token,params);
      // Callbacks run on the Android main thread, so the listener can update views directly.
      bodyObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe( new Observer<ResponseBody>() {
            private Disposable mDisposable;;
            @Override
            public void onSubscribe(Disposable d) {
              mDisposable = d;
            }

            @Override
            public void onNext(ResponseBody body) {
              LogUtils.w(StringProcess.responsetoString(body));
              // Only the reply's code field picks the branch. 200 stores the whole body, codes
              // 2000–2004 and 1008 call goMain with a message asking the user to log in again, and
              // any other code sets a network-failure message.
              int code = new JsonParser().parse(StringProcess.responsetoString(body)).getAsJsonObject().get("code").getAsInt();
              if(code==200){
                baseBean = gson.fromJson(StringProcess.responsetoString(body),
                    BaseBean.class);
              }else if(code==2000||code==2001||code==2002||code==2003||code==2004||code==1008){
                msg = "此账号请重新登录";
                goMain();
                // onError is called directly, so onaddAddressFail receives the msg set just above.
                onError(new RuntimeException("error"));
              }else{
                msg = "网络连接失败";
                onError(new RuntimeException("error"));
              }
            }

            @Override
            public void onError(Throwable e) {
              LogUtils.e(e.getMessage());
              listener.onaddAddressFail(msg);
              // The subscription is disposed once the outcome has been reported.
              mDisposable.dispose();
            }
            @Override
            public void onComplete() {
              // A null baseBean means no 200 reply was stored, which is reported as a network
              // failure.
              if(baseBean==null){
                mDisposable.dispose();
                listener.onaddAddressFail("网络连接失败");
                return;
              }else if(baseBean.getCode()==200){
                // Posted to the default EventBus before the success callback runs.
                EventBus.getDefault().post(new MessageWarp(2));
                listener.onaddAddressSuccess();
              }else{
                // Reached when the stored body's own code is not 200; the server's msg is passed
                // through.
                listener.onaddAddressFail(baseBean.getMsg());
              }
              mDisposable.dispose();
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void modAddress(String token, String id, String name, String phone, String regionId, String address, int isDefault, CallBack listener) {
    try {
      Map<String, String> params = new HashMap<>();
      params.put("name",name);
      params.put("phone",phone);
      params.put("regionId",regionId);
      params.put("address",address);
      params.put("isDefault", String.valueOf(isDefault));
      // Builds the same parameters as addAddress and also passes the address id. The reply
      // handling below matches addAddress but reports through the mod callbacks.
      Observable bodyObservable = httpConfig.mod_address("Bearer "+token,id, params);
      bodyObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe( new Observer<ResponseBody>() {
            private Disposable mDisposable;;
            @Override
            public void onSubscribe(Disposable d) {
              mDisposable = d;
            }

            @Override
            public void onNext(ResponseBody body) {
              LogUtils.w(StringProcess.responsetoString(body));
              int code = new JsonParser().parse(StringProcess.responsetoString(body)).getAsJsonObject().get("code").getAsInt();
              if(code==200){
                baseBean = gson.fromJson(StringProcess.responsetoString(body),
                    BaseBean.class);
              }else if(code==2000||code==2001||code==2002||code==2003||code==2004||code==1008){
                msg = "此账号请重新登录";
                goMain();
                onError(new RuntimeException("error"));
              }else{
                msg = "网络连接失败";
                onError(new RuntimeException("error"));
              }
            }

            @Override
            public void onError(Throwable e) {
              LogUtils.e(e.getMessage());
              listener.onmodAddressFail(msg);
              mDisposable.dispose();
            }
            @Override
            public void onComplete() {
              if(baseBean==null){
                mDisposable.dispose();
                listener.onmodAddressFail("网络连接失败");
                return;
              }else if(baseBean.getCode()==200){
                // The same MessageWarp(2) event as a successful add.
                EventBus.getDefault().post(new MessageWarp(2));
                listener.onmodAddressSuccess();
              }else{
                listener.onmodAddressFail(baseBean.getMsg());
              }
              mDisposable.dispose();
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }



}
