/*
 * Receives WeChat Pay results. The SDK's handleIntent parses the launching intent and calls back
 * onResp. On a successful payment it opens PaySuccessActivity with the amount carried in the
 * response's extData and posts event 19. On failure it toasts the SDK's error text. In both cases
 * it then posts event 18 and closes itself.
 */
package com.zalrabex.hqky.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.ToastUtils;
import com.zalrabex.hqky.ui.ac_paysuccess.PaySuccessActivity;
import com.zalrabex.hqky.util.KeyConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_result);

        // handleIntent decodes the SDK's result from the intent and dispatches it to onReq or
        // onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when an existing instance receives a new result,
        // before it is handled the same way as in onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 微信回调
     */
    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored, and the activity is left open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if(resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // extData is the string attached to the pay request when it was launched; here it
                // is passed on as the total amount. The cast relies on pay-type responses being
                // PayResp.
                String totalMoney = ((PayResp)resp).extData;
                Intent intent = new Intent();
                intent.putExtra(KeyConfig.totalMoney, totalMoney);
                intent.setClass(WXPayEntryActivity.this, PaySuccessActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new MessageWarp(19));
            } else {
                ToastUtils.showLong(WXPayEntryActivity.this, resp.errStr);
            }
            // Event 18 is posted after either outcome; on success it follows event 19.
            EventBus.getDefault().post(new MessageWarp(18));
            this.finish();
        }
    }
}
