/*
 * Shows one order, loaded by the id it was launched with, and offers the actions that fit its
 * state: paying, cancelling, confirming receipt, asking for a refund, opening the invoice and
 * tracking delivery. initdata reads the order id and state from the intent and asks the presenter
 * for the order. The presenter answers through the ODView callbacks. getInfoSuccess fills the
 * page, picks the visible buttons from the state, and for states 3 and 4 starts the delivery
 * lookup. EventBus messages reaching onGetMessage set payMode, cancel the order or close the page.
 * Payment has two steps: presenter.pay returns signing data to paySuccess, which passes it to the
 * Alipay SDK on a worker thread, with the result posted back through mHandler, or to the WeChat
 * SDK.
 */
package com.zalrabex.hqky.ui.ac_order_deatail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.bean.ExpressBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.bean.OrderDBean;
import com.zalrabex.hqky.bean.PayBean;
import com.zalrabex.hqky.bean.WXPayBean;
import com.zalrabex.hqky.dialog.CannelDialog;
import com.zalrabex.hqky.dialog.ChooseDialog;
import com.zalrabex.hqky.dialog.PayTypeDialog;
import com.zalrabex.hqky.tool.PayResult;
import com.zalrabex.hqky.tool.StringProcess;
import com.zalrabex.hqky.ui.ac_paysuccess.PaySuccessActivity;
import com.zalrabex.hqky.ui.ac_webview.CusWebView;
import com.zalrabex.hqky.util.KeyConfig;
import com.pubilclib.SharedPreferencesManger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情页
 */
public class OrderDeatailActivity extends BaseActivity<ODModel, ODView, ODPresent> implements ODView {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.button)
    AppCompatButton button;
    @BindView(R.id.buttonwc)
    AppCompatButton buttonwc;
    @BindView(R.id.buttonsh)
    AppCompatButton buttonsh;
    @BindView(R.id.rlpar)
    RelativeLayout rlpar;
    @BindView(R.id.tvid)
    TextView tvid;
    @BindView(R.id.tvidv)
    TextView tvidv;
    @BindView(R.id.tvtime)
    TextView tvtime;
    @BindView(R.id.tvtimev)
    TextView tvtimev;
    @BindView(R.id.tvfhtime)
    TextView tvfhtime;
    @BindView(R.id.tvfhtimev)
    TextView tvfhtimev;
    @BindView(R.id.tvpaytime)
    TextView tvpaytime;
    @BindView(R.id.tvpaytimev)
    TextView tvpaytimev;
    @BindView(R.id.tvfp)
    TextView tvfp;
    @BindView(R.id.tvfpv)
    TextView tvfpv;
    @BindView(R.id.tvfpt)
    TextView tvfpt;
    @BindView(R.id.tvfptv)
    TextView tvfptv;
    @BindView(R.id.tvaddress)
    TextView tvaddress;
    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.tvpricev)
    TextView tvpricev;
    @BindView(R.id.qxbutton)
    AppCompatButton qxbutton;
    @BindView(R.id.tvb)
    TextView tvb;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tvphone)
    TextView tvphone;
    @BindView(R.id.tvpaytype)
    TextView tvpaytype;
    @BindView(R.id.ivd)
    ImageView ivd;
    @BindView(R.id.btc)
    TextView btc;
    @BindView(R.id.tvpaytypev)
    TextView tvpaytypev;
    @BindView(R.id.tvmoney)
    TextView tvmoney;
    @BindView(R.id.lldata)
    LinearLayout lldata;
    @BindView(R.id.tvprice)
    TextView tvprice;
    @BindView(R.id.llkd)
    LinearLayout llkd;
    @BindView(R.id.tvkd)
    TextView tvkd;
    @BindView(R.id.ivkd)
    ImageView ivkd;
    //支付方式dialog
    PayTypeDialog payTypeDialog;
    //取消订单dialog
    CannelDialog cannelDialog;
    //确认dialog
    ChooseDialog chooseDialog;
    //0：未选择 1：支付宝 其他：微信
    int payMode = 0;
    /**
     * Order id taken from the launching intent in initdata and sent with every presenter request
     * on this page; it becomes null if the intent lacks the extra.
     */
    String id = "";
    //订单状态
    int state = 0;
    //总价格
    double total = 0;
    //订单数据
    private OrderDBean orderDBean = null;
    /**
     * what-code that tags the Alipay result message posted from the payment thread, so
     * handleMessage can tell it apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built with the no-argument constructor while the activity is created, this Handler is tied
     * to the main thread's looper, so handleMessage runs on the UI thread and may show messages
     * and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMsg("支付成功");
                        // total is passed as text, so an order of 25.5 sends "25.5"; finishing
                        // afterwards removes this page, so going back does not return to an order
                        // that is now paid.
                        intentToActivityWithStringParameter(OrderDeatailActivity.this, PaySuccessActivity.class, KeyConfig.totalMoney, total + "");
                        finish();
                    } else {
                        // On failure the page stays open and payMode keeps its value, so the user
                        // can tap pay again without choosing a method again.
                        showMsg("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("订单详情");
        id = getIntent().getStringExtra(KeyConfig.orderId);
        // Defaults to 0 when the extra is missing; 0 and 6 match no branch in getInfoSuccess, so
        // the layout keeps its default visibility in those states.
        state = getIntent().getIntExtra(KeyConfig.orderState, 0);
        // This is the only request for the order itself; every other view update waits for
        // getInfoSuccess or getInfoFail.
        presenter.getinfo(SharedPreferencesManger.getToken(), id);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the content view must exist before ButterKnife can bind, and binding
        // must finish before initdata uses ivTitleRight and tvTitle.
        setContentView(R.layout.activity_order_deatail);
        ButterKnife.bind(this);
        initdata();
    }

    @OnClick({R.id.iv_title_left, R.id.button, R.id.tvpaytype, R.id.buttonwc, R.id.qxbutton, R.id.btc, R.id.buttonsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tvpaytype:
                // payTypeDialog and cannelDialog are only created in getInfoSuccess when state is
                // 1, so a tap before the order info arrives, or in a state that leaves the row
                // enabled (0, 6), does nothing.
                if (payTypeDialog == null) break;
                // The dialog's window attributes are changed to bottom gravity and full width
                // before show, so it appears as a sheet along the bottom edge.
                WindowManager.LayoutParams wl1 = payTypeDialog.getWindow().getAttributes();
                wl1.gravity = Gravity.BOTTOM;
                wl1.width=WindowManager.LayoutParams.MATCH_PARENT;
                payTypeDialog.show();
                break;
            case R.id.button:
                //立即支付
                if (payMode == 0) {
                    showMsg("请选择支付方式");
                } else {
                    //接口
                    chooseDialog = new ChooseDialog(OrderDeatailActivity.this, "确认支付?", R.style.CommentDialog, new ChooseDialog.PriorityListener() {
                        @Override
                        public void setActivityText() {
                            presenter.pay(SharedPreferencesManger.getToken(), id, payMode + "");
                        }
                    });
                    WindowManager.LayoutParams wl = chooseDialog.getWindow().getAttributes();
                    wl.gravity = Gravity.CENTER;
                    wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    chooseDialog.show();
                }
                break;
            case R.id.buttonsh:
                //售后
                chooseDialog = new ChooseDialog(OrderDeatailActivity.this, "确认售后退款?", R.style.CommentDialog, new ChooseDialog.PriorityListener() {
                    @Override
                    public void setActivityText() {
                        presenter.sh(SharedPreferencesManger.getToken(), id);
                    }
                });
                WindowManager.LayoutParams wls = chooseDialog.getWindow().getAttributes();
                wls.gravity = Gravity.CENTER;
                wls.width = WindowManager.LayoutParams.WRAP_CONTENT;
                chooseDialog.show();
                break;
            case R.id.buttonwc:
                //确认收货
                chooseDialog = new ChooseDialog(OrderDeatailActivity.this, "确认收货完成?", R.style.CommentDialog, new ChooseDialog.PriorityListener() {
                    @Override
                    public void setActivityText() {
                        // presenter.finish is the confirm-receipt request, not Activity.finish;
                        // the page closes later in finishSuccess.
                        presenter.finish(SharedPreferencesManger.getToken(), id);
                    }
                });
                WindowManager.LayoutParams wlss = chooseDialog.getWindow().getAttributes();
                wlss.gravity = Gravity.CENTER;
                wlss.width = WindowManager.LayoutParams.WRAP_CONTENT;
                chooseDialog.show();
                break;
            case R.id.qxbutton:
                //取消订单
                WindowManager.LayoutParams wlsf = cannelDialog.getWindow().getAttributes();
                wlsf.gravity = Gravity.BOTTOM;
                wlsf.width = WindowManager.LayoutParams.MATCH_PARENT;
                cannelDialog.show();
                break;
            case R.id.btc:
                //打开发票
                intentToActivityWithStringParameter(OrderDeatailActivity.this, CusWebView.class, KeyConfig.weburl, orderDBean.getResult().getInvoiceUrl());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWarp messageWarp) {
        // Type 13 carries the chosen payment method in paytype: 1 is labelled Alipay, and any
        // other value is labelled WeChat, which matches how paySuccess branches on payMode.
        if (messageWarp.getMessagetype() == 13) {
            //关闭选择支付框回调
            payMode = messageWarp.getPaytype();
            if (payMode == 1) {
                tvpaytypev.setText("支付宝");
            } else {
                tvpaytypev.setText("微信");
            }
        } else if (messageWarp.getMessagetype() == 17) {
            //取消订单
            String reason = messageWarp.getPaytype() + "";
            presenter.cannel(SharedPreferencesManger.getToken(), id, reason);
        }else if (messageWarp.getMessagetype() == 19) {
            // Type 19 just closes the page; message types other than 13, 17 and 19 are ignored.
            finish();
        }
    }

    @Override
    public ODModel createModel() {
        // The model gets this activity as its argument.
        return new ODModelImpl(this);
    }

    @Override
    public ODPresent createPresenter() {
        return new ODPresent();
    }

    @Override
    public ODView createView() {
        return this;
    }

    @Override
    public void getInfoSuccess(OrderDBean bean) {
        //请求成功
        orderDBean = bean;
        // One row is inflated per merchandise entry and appended to lldata. Nothing removes
        // earlier rows, so a second call would add a second set.
        for (int i = 0; i < bean.getResult().getMerchandiseList().size(); i++) {
            View view = View.inflate(mContext, R.layout.it_order_deatail, null);
            ImageView imageView = view.findViewById(R.id.riv);
            TextView tname = view.findViewById(R.id.name);
            TextView tname1 = view.findViewById(R.id.name1);
            TextView tprice = view.findViewById(R.id.price);
            TextView tnum = view.findViewById(R.id.tvnum);
            String url = bean.getResult().getMerchandiseList().get(i).getMerchandisePic();
            Glide.with(mContext).load(url).placeholder(R.mipmap.deafult_health).error(R.mipmap.deafult_health).into(imageView);
            tname.setText(bean.getResult().getMerchandiseList().get(i).getMerchandiseName());
            tname1.setText("规格:" + bean.getResult().getMerchandiseList().get(i).getUnit());
            // Unit price is prefixed with ￥ and quantity with X, so a quantity of 3 shows "X3".
            tprice.setText("￥" + bean.getResult().getMerchandiseList().get(i).getUnitPrice());
            tnum.setText("X" + bean.getResult().getMerchandiseList().get(i).getQuantity());
            lldata.addView(view);
        }
        tvname.setText(bean.getResult().getReceiverName());
        tvphone.setText(bean.getResult().getReceiverPhone());
        tvaddress.setText(bean.getResult().getReceiverAddress());
        tvpricev.setText("￥" + bean.getResult().getAmount());
        tvidv.setText(bean.getResult().getId());
        tvtimev.setText(bean.getResult().getCreateTime());
        tvfhtimev.setText(bean.getResult().getDeliveryTime());
        tvpaytimev.setText(bean.getResult().getPayTime());
        // Only invoice types 1, 2 and 3 have labels; any other value leaves tvfpv as it was.
        if (bean.getResult().getInvoiceType() == 1) {
            tvfpv.setText("个人发票");
        } else if (bean.getResult().getInvoiceType() == 2) {
            tvfpv.setText("单位普通发票");
        } else if (bean.getResult().getInvoiceType() == 3) {
            tvfpv.setText("单位专用发票");
        }

        //合计
        total = bean.getResult().getAmount();
        tvfptv.setText(bean.getResult().getBizOrderInvoice().getUnitName());
        String totalText = "合计:￥" + total;
        tvmoney.setText(StringProcess.stringForegroundColorSpan(totalText, 3, "#ff6362"));
        // State 1 is the only state that creates payTypeDialog and cannelDialog and shows the pay
        // and cancel buttons; the delivery panel is hidden.
        if (state == 1) {
            tvb.setText("等待买家付款");
            tvpaytype.setText("*请选择支付方式:");
            payTypeDialog = new PayTypeDialog(OrderDeatailActivity.this, R.style.CommentDialog, null);
            cannelDialog = new CannelDialog(OrderDeatailActivity.this, R.style.CommentDialog, null);
            btc.setVisibility(View.GONE);
            buttonwc.setVisibility(View.GONE);
            buttonsh.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            qxbutton.setVisibility(View.VISIBLE);
            llkd.setVisibility(View.GONE);
        } else if (state == 2) {
            tvb.setText("等待卖家发货");
            tvpaytype.setEnabled(false);
            if (bean.getResult().getPayMode() == 1) {
                tvpaytype.setText("支付方式:支付宝");
            } else if (bean.getResult().getPayMode() == 2) {
                tvpaytype.setText("支付方式:微信");
            }
            btc.setVisibility(View.GONE);
            qxbutton.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            buttonwc.setVisibility(View.GONE);
            buttonsh.setVisibility(View.GONE);
            llkd.setVisibility(View.GONE);
        } else if (state == 3) {
            tvb.setText("该订单已发货");
            tvpaytype.setEnabled(false);
            if (bean.getResult().getPayMode() == 1) {
                tvpaytype.setText("支付方式:支付宝");
            } else if (bean.getResult().getPayMode() == 2) {
                tvpaytype.setText("支付方式:微信");
            }
            btc.setVisibility(View.VISIBLE);
            tvpaytype.setVisibility(View.GONE);
            qxbutton.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            buttonsh.setVisibility(View.GONE);
            buttonwc.setVisibility(View.VISIBLE);
            llkd.setVisibility(View.GONE);
            presenter.getExpress(SharedPreferencesManger.getToken(), id);
        } else if (state == 4) {
            tvb.setText("该订单已完成");
            tvpaytype.setEnabled(false);
            if (bean.getResult().getPayMode() == 1) {
                tvpaytype.setText("支付方式:支付宝");
            } else if (bean.getResult().getPayMode() == 2) {
                tvpaytype.setText("支付方式:微信");
            }
            btc.setVisibility(View.VISIBLE);
            qxbutton.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            buttonwc.setVisibility(View.GONE);
            buttonsh.setVisibility(View.GONE);
            llkd.setVisibility(View.GONE);
            presenter.getExpress(SharedPreferencesManger.getToken(), id);
        } else if (state == 5) {
            tvb.setText("该订单已取消");
            tvpaytype.setVisibility(View.GONE);
            qxbutton.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            buttonsh.setVisibility(View.GONE);
            buttonwc.setVisibility(View.GONE);
            btc.setVisibility(View.GONE);
            llkd.setVisibility(View.GONE);
        } else if (state == 7) {
            tvb.setText("该订单售后中");
            tvpaytype.setVisibility(View.GONE);
            qxbutton.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            buttonsh.setVisibility(View.GONE);
            buttonwc.setVisibility(View.GONE);
            btc.setVisibility(View.GONE);
            llkd.setVisibility(View.GONE);
        } else if (state == 8) {
            tvb.setText("该订单已退款");
            tvpaytype.setVisibility(View.GONE);
            qxbutton.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            buttonsh.setVisibility(View.GONE);
            buttonwc.setVisibility(View.GONE);
            btc.setVisibility(View.GONE);
            llkd.setVisibility(View.GONE);
        }
    }

    @Override
    public void getInfoFail(String message) {
        showMsg(message);
    }

    @Override
    public void cannelSuccess() {
        showMsg("取消订单成功");
        finish();
    }

    @Override
    public void cannelFail(String message) {
        showMsg(message);
    }

    @Override
    public void paySuccess(PayBean bean, WXPayBean wxb) {
        // payMode is read when the server answers, not when pay was tapped. 1 uses bean for
        // Alipay, and any other value uses wxb for WeChat.
        if (payMode == 1) {
            //支付宝
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrderDeatailActivity.this);
                    //第一个参数就是支付所需的订单参数
                    Map<String, String> result = alipay.payV2(bean.getResult(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            //微信
            final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp("WECHAT_APP_ID");
            PayReq request = new PayReq();
            // Every PayReq field except extData is copied from the server's WeChat response.
            request.appId = wxb.getResult().getAppId();
            request.partnerId = wxb.getResult().getPartnerId();
            request.prepayId = wxb.getResult().getPrepayId();
            request.packageValue = wxb.getResult().getPackageValue();
            request.nonceStr = wxb.getResult().getNonceStr();
            request.timeStamp = wxb.getResult().getTimeStamp();
            request.sign = wxb.getResult().getSign();
            // extData carries total as text, so 25.5 is sent as "25.5".
            request.extData = "" + total;
            api.sendReq(request);
        }
    }

    @Override
    public void payFail(String message) {
        // A failed pay request only shows the message; payMode is kept, so the user can retry.
        showMsg(message);
    }

    @Override
    public void finishSuccess() {
        showMsg("确认收货成功");
        // After receipt is confirmed the page closes instead of reloading the order.
        finish();
    }

    @Override
    public void finishFail(String message) {
        showMsg(message);
    }

    @Override
    public void shSuccess() {
        showMsg("订单退货售后成功");
        // A successful refund request also closes the page.
        finish();
    }

    @Override
    public void shFail(String message) {
        showMsg(message);
    }

    /**
     * The panel is shown and filled only when a route list with at least one entry is present.
     */
    @Override
    public void getExpressSuccess(ExpressBean bean) {
        // bean.getResult() is dereferenced directly once bean is non-null.
        if (bean != null&&bean.getResult().getRoute()!=null&&!bean.getResult().getRoute().isEmpty()) {
            llkd.setVisibility(View.VISIBLE);
            tvkd.setText("顺丰快递:" + bean.getResult().getMailno());
            //根据最后一条路由的操作码显示物流状态图标
            if (bean.getResult().getRoute().get(bean.getResult().getRoute().size() - 1).getOpcode() == 30) {
                ivkd.setImageResource(R.mipmap.ysz);
            } else if (bean.getResult().getRoute().get(bean.getResult().getRoute().size() - 1).getOpcode() == 31) {
                ivkd.setImageResource(R.mipmap.ysz);
            } else if (bean.getResult().getRoute().get(bean.getResult().getRoute().size() - 1).getOpcode() == 3036) {
                ivkd.setImageResource(R.mipmap.ysz);
            } else if (bean.getResult().getRoute().get(bean.getResult().getRoute().size() - 1).getOpcode() == 44) {
                ivkd.setImageResource(R.mipmap.ysz);
            } else if (bean.getResult().getRoute().get(bean.getResult().getRoute().size() - 1).getOpcode() == 130) {
                ivkd.setImageResource(R.mipmap.ysz);
            } else if (bean.getResult().getRoute().get(bean.getResult().getRoute().size() - 1).getOpcode() == 123) {
                ivkd.setImageResource(R.mipmap.ysz);
            } else if (bean.getResult().getRoute().get(bean.getResult().getRoute().size() - 1).getOpcode() == 80) {
                ivkd.setImageResource(R.mipmap.yqs);
            } else if (bean.getResult().getRoute().get(bean.getResult().getRoute().size() - 1).getOpcode() == 607) {
                ivkd.setImageResource(R.mipmap.yqs);
            } else if (bean.getResult().getRoute().get(bean.getResult().getRoute().size() - 1).getOpcode() == 8000) {
                ivkd.setImageResource(R.mipmap.yqs);
            } else if (bean.getResult().getRoute().get(bean.getResult().getRoute().size() - 1).getOpcode() == 50) {
                ivkd.setImageResource(R.mipmap.yfh);
            } else {
                // The icon is only ever hidden here, never shown again.
                ivkd.setVisibility(View.GONE);
            }
            // One row is added per route entry, in list order, after the header views already in
            // llkd.
            for (int i = 0; i < bean.getResult().getRoute().size(); i++) {
                View view = View.inflate(mContext, R.layout.it_kd, null);
                TextView tvtime = view.findViewById(R.id.tvtime);
                TextView tvdate = view.findViewById(R.id.tvdate);
                TextView tvcom = view.findViewById(R.id.tvcom);
                tvcom.setText(bean.getResult().getRoute().get(i).getRemark());
                String time = bean.getResult().getRoute().get(i).getAccept_time();
                // accept_time is split on single spaces. Only a value with exactly two parts fills
                // both the date and the time views; any other shape leaves the row's date and time
                // as inflated.
                String[] times = time.split(" ");
                if (times.length == 2) {
                    tvdate.setText(times[0]);
                    tvtime.setText(times[1]);
                }
                llkd.addView(view);
            }
        }
    }

    @Override
    public void getExpressFail(String message) {
        // On failure only the message is shown; llkd stays hidden, as set in getInfoSuccess.
        showMsg(message);
    }
}
