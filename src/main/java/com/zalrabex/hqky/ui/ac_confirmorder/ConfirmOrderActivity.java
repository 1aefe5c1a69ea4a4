/*
 * Shows the order confirmation screen for the cart items passed in the launching intent, totals
 * their price, and drives placing and paying for the order. initdata builds the merchandise JSON
 * and the total, then asks the presenter for addresses, and caSuccess or caFail fills arb. The
 * submit button checks the address, pay mode, invoice type and phone before a confirm dialog calls
 * presenter.commit. commitSuccess then calls presenter.pay, and paySuccess hands the result to the
 * Alipay SDK on a worker thread or to the WeChat SDK. EventBus messages in onGetMessage update the
 * address, pay mode and invoice company from other screens, or close this one.
 */
package com.zalrabex.hqky.ui.ac_confirmorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.bean.AddressBean;
import com.zalrabex.hqky.bean.CommitBean;
import com.zalrabex.hqky.bean.MerchandiseIdBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.bean.PayBean;
import com.zalrabex.hqky.bean.ShopCarBean;
import com.zalrabex.hqky.bean.WXPayBean;
import com.zalrabex.hqky.dialog.ChooseDialog;
import com.zalrabex.hqky.dialog.PayTypeDialog;
import com.zalrabex.hqky.tool.PayResult;
import com.zalrabex.hqky.tool.StringProcess;
import com.zalrabex.hqky.ui.ac_addressmanger.AddressMangerActivity;
import com.zalrabex.hqky.ui.ac_invoice.InVoiceActivity;
import com.zalrabex.hqky.ui.ac_paysuccess.PaySuccessActivity;
import com.zalrabex.hqky.util.KeyConfig;
import com.google.gson.Gson;
import com.pubilclib.SharedPreferencesManger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderModel, ConfirmOrderView, ConfirmOrderPresent> implements ConfirmOrderView {
    /**
     * The what value mHandler receives for an Alipay result; handleMessage ignores any other
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tvdeafult)
    TextView tvdeafult;
    @BindView(R.id.tvphone)
    TextView tvphone;
    @BindView(R.id.tvaddress)
    TextView tvaddress;
    @BindView(R.id.tvxg)
    TextView tvxg;
    @BindView(R.id.rladdress)
    RelativeLayout rladdress;
    @BindView(R.id.rlpay)
    RelativeLayout rlpay;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tvfp)
    TextView tvfp;
    @BindView(R.id.check_dw)
    AppCompatCheckBox checkDw;
    @BindView(R.id.check_gr)
    AppCompatCheckBox checkGr;
    @BindView(R.id.tvsj)
    TextView tvsj;
    @BindView(R.id.et_sj)
    EditText etSj;
    @BindView(R.id.tvyx)
    TextView tvyx;
    @BindView(R.id.et_yx)
    EditText etYx;
    @BindView(R.id.button)
    AppCompatButton button;
    @BindView(R.id.tvmoney)
    TextView tvmoney;
    @BindView(R.id.tvpaytype)
    TextView tvpaytype;
    /**
     * Cart entries read from the KeyConfig.paylist extra in initdata and shared with the list
     * adapter.
     */
    List<ShopCarBean.ResultBean> mlist = new ArrayList<>();
    private ConfirmOrderAdapter confirmOrderAdapter;
    /**
     * Stays 0 until a type 13 message arrives, and submit refuses 0. paySuccess uses Alipay for 1
     * and WeChat for any other value, and commit sends it as a string.
     */
    int payMode = 0;


    /**
     * grflag and dwflag mirror the personal and company checkboxes so each click can flip them;
     * onViewClicked clears the other flag whenever one box is clicked.
     */
    boolean grflag = true;
    boolean dwflag = false;
    /**
     * Company name for the invoice, set by message types 14 and 15. While it is empty, submit is
     * refused when fptype is 2 or 3.
     */
    String dwname = "";
    PayTypeDialog payTypeDialog;
    private ChooseDialog chooseDialog;
    /**
     * Starts at 1, matching the personal box. 0 means no invoice type and blocks submit; 2 and 3
     * need dwname. It is sent to the server as a string.
     */
    int fptype = 1;
    /**
     * Computed once in initdata; shown in tvmoney, passed to PaySuccessActivity and carried in the
     * WeChat extData.
     */
    double total = 0;
    /**
     * Built once in initdata and sent unchanged on commit.
     */
    String merchandiseJSON = "";

    @Override
    public ConfirmOrderModel createModel() {
        return new ConfirmOrderModelImpl(this);
    }

    @Override
    public ConfirmOrderPresent createPresenter() {
        return new ConfirmOrderPresent();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the map returned by payV2 in paySuccess.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    //获取支付信息
                    String resultinfo = payResult.getResult();
                    //获取支付状态
                    String resultStatus = payResult.getResultStatus();
                    //成功函数
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMsg("支付成功");
                        // The total travels as a string extra under KeyConfig.totalMoney, so 59.7
                        // becomes "59.7".
                        intentToActivityWithStringParameter(ConfirmOrderActivity.this, PaySuccessActivity.class, KeyConfig.totalMoney,total+"");
                        finish();
                    } else {
                        showMsg("支付失败");
                        finish();
                    }
                    break;
            }
        }

    };

    AddressBean.ResultBean arb;

    @Override
    public void caSuccess(List<AddressBean.ResultBean> resultBeanList) {
        if (resultBeanList == null || resultBeanList.size() == 0) {
            arb = null;
            tvxg.setText("添加地址");
            tvdeafult.setVisibility(View.INVISIBLE);
            tvname.setText("");
            tvphone.setText("");
            tvaddress.setText("");
        } else {
            tvxg.setText("修改");
            arb = resultBeanList.get(0);
            for (int i = 0; i < resultBeanList.size(); i++) {
                if (resultBeanList.get(i).isIsDefault()) {
                    arb = resultBeanList.get(i);
                    break;
                }
            }
            // In the fallback case arb may not be default, hence the check instead of always
            // showing the tag.
            if (arb.isIsDefault()) {
                tvdeafult.setVisibility(View.VISIBLE);
            } else {
                tvdeafult.setVisibility(View.INVISIBLE);
            }
            tvname.setText(arb.getName());
            tvphone.setText(arb.getPhone());
            tvaddress.setText(arb.getRegionName() + "\n" + arb.getAddress());

        }
    }

    @Override
    public void caFail(String erromsg) {
        arb = null;
        showMsg(erromsg);
    }

    @Override
    public void commitSuccess(CommitBean cbb) {
        presenter.pay(SharedPreferencesManger.getToken(), cbb.getResult().getId(), payMode + "");
    }

    @Override
    public void commitFail(String erromsg) {
        showMsg(erromsg);

    }

    @Override
    public void paySuccess(PayBean payBean, WXPayBean wxPayBean) {

        if (payMode == 1) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                    Map<String, String> result = alipay.payV2(payBean.getResult(), true);
                    // The result map goes back through mHandler, so UI work happens on the main
                    // thread instead of this worker thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else {
            // Each PayReq field is copied from the server's prepay data. No response to sendReq is
            // handled in this class.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = wxPayBean.getResult().getAppId();
            req.partnerId = wxPayBean.getResult().getPartnerId();
            req.prepayId = wxPayBean.getResult().getPrepayId();
            req.packageValue = wxPayBean.getResult().getPackageValue();
            req.nonceStr = wxPayBean.getResult().getNonceStr();
            req.timeStamp = wxPayBean.getResult().getTimeStamp();
            req.sign = wxPayBean.getResult().getSign();
            req.extData = total + "";
            msgApi.sendReq(req);
        }

    }

    @Override
    public void payFail(String erromsg) {
        showMsg(erromsg);
        finish();
    }

    @Override
    protected void initdata() {
        tvTitle.setText("确认订单");
        ivTitleRight.setVisibility(View.INVISIBLE);

        // Prefills the personal invoice label and the contact phone from stored user data.
        checkGr.setText(" 个人:" + SharedPreferencesManger.getName());
        etSj.setText(SharedPreferencesManger.getPhone());

        // Built once and reused each time rlpay is tapped.
        payTypeDialog = new PayTypeDialog(this, R.style.CommentDialog, null);

        //解析商品列表
        mlist = (List<ShopCarBean.ResultBean>) getIntent().getSerializableExtra(KeyConfig.paylist);
        // Each cart entry becomes a MerchandiseIdBean with its id and per-device quantities. intxq
        // sums those quantities, so an entry with devices of 2 and 1 units is priced as 3 units.
        List<MerchandiseIdBean> mlistc = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            MerchandiseIdBean midb = new MerchandiseIdBean();
            midb.setMerchandiseId(mlist.get(i).getId());
            List<MerchandiseIdBean.DeviceQuantityBean> dqbl = new ArrayList<>();

            int intxq = 0;
            for (int j = 0; j < mlist.get(i).getBizDeviceList().size(); j++) {
                MerchandiseIdBean.DeviceQuantityBean dbbean = new MerchandiseIdBean.DeviceQuantityBean();
                dbbean.setDeviceId(mlist.get(i).getBizDeviceList().get(j).getId());
                dbbean.setQuantity(mlist.get(i).getBizDeviceList().get(j).getNum());
                dqbl.add(dbbean);

                intxq += mlist.get(i).getBizDeviceList().get(j).getNum();
            }
            midb.setDeviceQuantity(dqbl);
            mlistc.add(midb);
            // Summed in decimal, so three units at 19.9 make 59.7.
            total = BigDecimal.valueOf(total).add(BigDecimal.valueOf(mlist.get(i).getUnitPrice()).multiply(BigDecimal.valueOf(intxq))).doubleValue();
        }
        // Serialized here once, so later changes to mlist do not reach the commit call.
        merchandiseJSON = new Gson().toJson(mlistc);
        //计算价格

        String pts = "合计:￥" + total;
        // Index 3 in pts is the ￥ sign, after the three-character label.
        tvmoney.setText(StringProcess.stringForegroundColorSpan(pts, 3, "#ff6362"));

        //增加头
        View headView = getLayoutInflater().inflate(R.layout.lthead_pro, null);
        // The header is added before setAdapter, which older ListView versions require.
        listview.addHeaderView(headView, null, true);
        listview.setHeaderDividersEnabled(false);

        confirmOrderAdapter = new ConfirmOrderAdapter(this, mlist);
        listview.setAdapter(confirmOrderAdapter);


        // Loads the user's addresses; the answer arrives in caSuccess or caFail.
        presenter.ca(SharedPreferencesManger.getToken());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmorder);
        ButterKnife.bind(this);
        initdata();
    }


    @OnClick({R.id.iv_title_left, R.id.rladdress, R.id.rlpay, R.id.check_dw, R.id.check_gr, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rladdress:
                intentToActivityWithIntParameter(ConfirmOrderActivity.this, AddressMangerActivity.class, KeyConfig.intype, 1);
                break;
            case R.id.rlpay:
                // The window attributes object is changed in place before show, putting the dialog
                // at the bottom at full width.
                Window payWindow = payTypeDialog.getWindow();
                WindowManager.LayoutParams lp4 = payWindow.getAttributes();
                lp4.gravity = Gravity.BOTTOM;
                lp4.width = WindowManager.LayoutParams.MATCH_PARENT;
                payTypeDialog.show();
                break;
            case R.id.check_dw:

                // Turning the company box on opens InVoiceActivity, and submit is refused until a
                // type 14 or 15 message fills dwname. Turning it off leaves no invoice type.
                dwflag = !dwflag;
                if (dwflag) {

                    fptype = 2;
                    intentToActivityWithoutParameter(ConfirmOrderActivity.this, InVoiceActivity.class);

                } else {
                    fptype = 0;
                }
                // The personal box is unchecked either way, so clicking company off leaves neither
                // box checked and fptype at 0.
                grflag = false;
                checkGr.setChecked(grflag);

                break;
            case R.id.check_gr:

                grflag = !grflag;
                if (grflag) {

                    fptype = 1;
                } else {

                    fptype = 0;
                }
                // Choosing personal drops any company name and unchecks the company box.
                dwname = "";
                dwflag = false;
                checkDw.setChecked(dwflag);
                break;
            case R.id.button:


                // Checks run in the order address, pay mode, invoice type, company name for types
                // 2 and 3, then phone. The first failure shows its message and returns.
                if (arb == null) {
                    showMsg("请选择收货地址");
                    return;
                }
                if (payMode == 0) {
                    showMsg("请选择支付方式");
                    return;
                }
                if (fptype == 0) {
                    showMsg("请选择发票类型");
                    return;
                }
                if (fptype == 2 || fptype == 3) {
                    if (dwname.equals("")) {
                        showMsg("请完善单位发票信息");
                        return;
                    }
                }

                if (!StringProcess.isPhone(etSj.getText().toString())) {
                    showMsg("请输入正确的手机号");
                    return;
                }


                // The order is only committed after the user confirms. arb and the text fields are
                // read at that moment, not when the button was pressed.
                chooseDialog = new ChooseDialog(ConfirmOrderActivity.this, "确认支付?", R.style.CommentDialog, new ChooseDialog.PriorityListener() {
                    @Override
                    public void setActivityText() {

                        presenter.commit(SharedPreferencesManger.getToken(), arb.getRegionId() + "", arb.getAddress(), arb.getName(), arb.getPhone(), payMode + "", merchandiseJSON, fptype + "", etSj.getText().toString(), etYx.getText().toString());

                    }
                });
                Window dialogWindow1 = chooseDialog.getWindow();
                WindowManager.LayoutParams lp1 = dialogWindow1.getAttributes();
                lp1.gravity = Gravity.CENTER;
                lp1.width = WindowManager.LayoutParams.WRAP_CONTENT;
                chooseDialog.show();
                break;


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWarp msw) {
        if (msw.getMessagetype() == 12) {
            tvxg.setText("修改");
            arb = msw.getAbean();
            if (arb.isIsDefault()) {
                tvdeafult.setVisibility(View.VISIBLE);
            } else {
                tvdeafult.setVisibility(View.INVISIBLE);
            }
            tvname.setText(arb.getName());
            tvphone.setText(arb.getPhone());
            tvaddress.setText(arb.getRegionName() + "\n" + arb.getAddress());
        } else if (msw.getMessagetype() == 2) {
            presenter.ca(SharedPreferencesManger.getToken());
        } else if (msw.getMessagetype() == 13) {
            // Any value other than 1 is labelled WeChat, matching the branch in paySuccess.
            payMode = msw.getPaytype();
            if (payMode == 1) {
                tvpaytype.setText("支付方式:支付宝");
            } else {
                tvpaytype.setText("支付方式:微信");
            }
        } else if (msw.getMessagetype() == 14) {
            dwname = msw.getId();
            checkDw.setText(" 单位:" + msw.getId());
            fptype = 2;
        } else if (msw.getMessagetype() == 15) {
            dwname = msw.getId();
            checkDw.setText(" 单位:" + msw.getId());
            fptype = 3;
        } else if (msw.getMessagetype() == 18) {
            finish();
        }
    }

    @Override
    public ConfirmOrderView createView() {
        return this;
    }
}
