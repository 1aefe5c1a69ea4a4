/*
 * Shopping cart tab. It loads the merchandise for the saved token, lists it with
 * ConfirmOrderAdapter, opens MacListDialog on a product's devices when its row is tapped, and
 * shows the running total. Loading starts when the tab is shown with an empty list, or on EventBus
 * message 10, while message 9 redraws the rows and the total. Checkout passes the products that
 * have a device quantity to ConfirmOrderActivity. EventBus registration lasts from onCreateView to
 * onDestroyView.
 */
package com.zalrabex.hqky.ui.ac_main.fr_shopcar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pubilclib.SharedPreferencesManger;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.fragment.BaseFragment;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.bean.ShopCarBean;
import com.zalrabex.hqky.dialog.maclist.MacListDialog;
import com.zalrabex.hqky.tool.StringProcess;
import com.zalrabex.hqky.ui.ac_confirmorder.ConfirmOrderActivity;
import com.zalrabex.hqky.ui.ac_confirmorder.ConfirmOrderAdapter;
import com.zalrabex.hqky.util.KeyConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车 tab: the merchandise, a quantity per device (MacListDialog), the total, and checkout with
 * the products that have a quantity.
 */
public class ShopCarFragment extends BaseFragment<ShopCarModel, ShopCarView, ShopCarPresent> implements ShopCarView {
    private ListView listView;
    private TextView tvmoney;
    /**
     * Starts as an empty list rather than null, so total, checkout and the load check in
     * onHiddenChanged work before the first load.
     */
    private List<ShopCarBean.ResultBean> list = new ArrayList<>();
    private ConfirmOrderAdapter adapter;

    public static ShopCarFragment getInstance() {
        return new ShopCarFragment();
    }

    @Override
    public ShopCarModel createModel() {
        return new ShopCarModelImpl(getActivity());
    }

    @Override
    public ShopCarPresent createPresenter() {
        return new ShopCarPresent();
    }

    @Override
    public ShopCarView createView() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_shopcar, null);
        listView = view.findViewById(R.id.listView);
        tvmoney = view.findViewById(R.id.tvmoney);
        view.findViewById(R.id.btcommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkout();
            }
        });
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice without unregistering.
        EventBus.getDefault().register(this);
        initdata();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initdata() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the field at tap time, so the dialog gets the device list from the latest
                // load.
                MacListDialog dialog = new MacListDialog(getActivity(), R.style.CommentDialog, null);
                dialog.setList(list.get(position).getBizDeviceList());
                dialog.show();
            }
        });
        // Before anything is loaded, the list is empty and this shows 合计:￥0.0.
        showTotal();
    }

    /** The tab loads the merchandise when it is first shown. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The host shows and hides tabs instead of recreating them, so this runs on every show. A
        // non-empty list prevents a reload, while an empty result is fetched again the next time
        // the tab is shown.
        if (!hidden && list.isEmpty()) {
            presenter.getMer(SharedPreferencesManger.getToken());
        }
    }

    @Override
    public void getMerSuccess(ShopCarBean shopCarBean) {
        // The field is replaced and a new adapter is built on it, so total and checkout read the
        // same objects the adapter shows.
        list = shopCarBean.getResult();
        adapter = new ConfirmOrderAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        showTotal();
    }

    @Override
    public void getMerFail(String msg) {
        showMsg(msg);
    }

    /** Σ over products of (Σ device quantities) × unit price. */
    private double total() {
        double total = 0;
        for (ShopCarBean.ResultBean item : list) {
            int num = 0;
            for (ShopCarBean.ResultBean.BizDeviceListBean device : item.getBizDeviceList()) {
                num += device.getNum();
            }
            // Example: a product at 12.5 whose devices hold 2 and 1 adds 3 × 12.5 = 37.5, and a
            // product whose devices are all 0 adds nothing.
            total += num * item.getUnitPrice();
        }
        return total;
    }

    private void showTotal() {
        tvmoney.setText(StringProcess.stringForegroundColorSpan("合计:￥" + total(), 3, "#ff6362"));
    }

    private void checkout() {
        ArrayList<ShopCarBean.ResultBean> paylist = new ArrayList<>();
        for (ShopCarBean.ResultBean item : list) {
            for (ShopCarBean.ResultBean.BizDeviceListBean device : item.getBizDeviceList()) {
                if (device.getNum() > 0) {
                    // The break adds a product once, however many of its devices have a quantity.
                    // A product with 0 on every device is left out.
                    paylist.add(item);
                    break;
                }
            }
        }
        // When nothing has a quantity, a message asks the user to choose quantities and no screen
        // opens.
        if (paylist.isEmpty()) {
            showMsg("请选择商品数量");
            return;
        }
        intentToActivityWithSParameter(getActivity(), ConfirmOrderActivity.class, KeyConfig.paylist, paylist);
    }

    /** 9: a device quantity changed; 10: logged in. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWarp message) {
        if (message.getMessagetype() == 9) {
            // The adapter shows the same objects whose quantities changed, so a redraw and a new
            // total are enough and nothing is reloaded.
            adapter.notifyDataSetChanged();
            showTotal();
        } else if (message.getMessagetype() == 10) {
            presenter.getMer(SharedPreferencesManger.getToken());
        }
    }
}
