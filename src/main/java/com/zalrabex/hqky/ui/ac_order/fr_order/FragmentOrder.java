/*
 * Shows one order type's orders and loads them page by page through the presenter. The type
 * travels in the arguments bundle so onCreate can restore it. onCreateView binds the views,
 * registers for EventBus messages and calls initdata, which wires load-more and item clicks and
 * requests the first page. getListFirstSuccess replaces the list and adapter, getListOtherSuccess
 * appends to them, and both move current to the page after the one returned. A message of type 16
 * resets current to 1 and reloads the first page.
 */
package com.zalrabex.hqky.ui.ac_order.fr_order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.fragment.BaseFragment;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.bean.OrderBean;
import com.zalrabex.hqky.ui.ac_order_deatail.OrderDeatailActivity;
import com.zalrabex.hqky.util.KeyConfig;
import com.pubilclib.SharedPreferencesManger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单
 */
public class FragmentOrder extends BaseFragment<OrderModel, OrderView, OrderPresent> implements OrderView {

    /**
     * Kept from onCreateView so onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * After the first load this is the adapter's own list: getListOtherSuccess appends to this
     * object and the click handler reads it by position, so it must stay in the order the adapter
     * shows.
     */
    List<OrderBean.ResultBean.RecordsBean> list = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderAdapter orderAdapter;
    /**
     * Order type sent with every list request; it equals the tab index the activity built this
     * fragment with.
     */
    private int type = 0;

    /** For the system, which recreates the fragment with its arguments. */
    public FragmentOrder() {
    }

    /**
     * type goes into the arguments as well as the field, so onCreate can read it back when the
     * system recreates the fragment through the empty constructor.
     */
    public FragmentOrder(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public OrderModel createModel() {
        return new OrderModelImpl(getActivity());
    }

    @Override
    public OrderPresent createPresenter() {
        return new OrderPresent();
    }

    @Override
    public OrderView createView() {
        return this;
    }

    /**
     * Next page number to request, starting at 1; each success sets it to the returned page plus
     * one, so a reply for page 2 makes the next load-more ask for page 3. pages holds the page
     * total from the last reply and size the records per request.
     */
    private int current = 1;
    private int pages = 1;
    private int size = 10;

    @Override
    public void getListFirstSuccess(OrderBean orderBean) {
        // An empty first page shows the lll layout in place of the list and leaves current and
        // list as they were.
        if (orderBean.getResult().getRecords().size() > 0) {
            current = orderBean.getResult().getCurrent() + 1;
            pages = orderBean.getResult().getPages();
            list = orderBean.getResult().getRecords();
            // A new adapter is built around the new list, so the adapter and the click handler
            // read the same object.
            orderAdapter = new OrderAdapter(getActivity(), list);
            listView.setAdapter(orderAdapter);
            lll.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            lll.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.lll)
    LinearLayout lll;


    @Override
    public void getListOtherSuccess(OrderBean orderBean) {
        if (orderBean.getResult().getRecords().size() > 0) {
            current = orderBean.getResult().getCurrent() + 1;
            pages = orderBean.getResult().getPages();
            // Appending in place keeps the adapter's reference valid, so notifying it is enough to
            // show the new rows.
            list.addAll(orderBean.getResult().getRecords());
            orderAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(true);
        } else {
            // false tells the refresh layout the load did not succeed, which ends its loading
            // state.
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getListFail(String msg) {
        showMsg(msg);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    protected void initdata() {
        // Pull-to-refresh is switched off; load-more at the bottom is what fetches further pages
        // here.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getListOther(SharedPreferencesManger.getToken(), type, current, size);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra(KeyConfig.orderId, list.get(position).getId());
                // Each listed status opens the detail screen with the order id and that status as
                // the order state; any other status leaves the tap without effect.
                switch (list.get(position).getStatus()) {
                    case 1://待付款
                        intent.putExtra(KeyConfig.orderState, 1);
                        intent.setClass(getActivity(), OrderDeatailActivity.class);
                        startActivity(intent);
                        break;
                    case 2://待发货
                        intent.putExtra(KeyConfig.orderState, 2);
                        intent.setClass(getActivity(), OrderDeatailActivity.class);
                        startActivity(intent);
                        break;
                    case 3://待收货
                        intent.putExtra(KeyConfig.orderState, 3);
                        intent.setClass(getActivity(), OrderDeatailActivity.class);
                        startActivity(intent);
                        break;
                    case 4://已完成
                        intent.putExtra(KeyConfig.orderState, 4);
                        intent.setClass(getActivity(), OrderDeatailActivity.class);
                        startActivity(intent);
                        break;
                    case 5://已取消
                        intent.putExtra(KeyConfig.orderState, 5);
                        intent.setClass(getActivity(), OrderDeatailActivity.class);
                        startActivity(intent);
                        break;
                    case 8://已退款
                        intent.putExtra(KeyConfig.orderState, 8);
                        intent.setClass(getActivity(), OrderDeatailActivity.class);
                        startActivity(intent);
                        break;
                    case 7://售后
                        intent.putExtra(KeyConfig.orderState, 7);
                        intent.setClass(getActivity(), OrderDeatailActivity.class);
                        startActivity(intent);
                        break;
                }

            }
        });
        presenter.getListFirst(SharedPreferencesManger.getToken(), type, current, size);
    }

    public static FragmentOrder getInstance(int type) {
        return new FragmentOrder(type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type back from the arguments, which covers both getInstance and recreation by
        // the system.
        type = getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_order, null);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so each view lifetime registers once before
        // initdata runs.
        EventBus.getDefault().register(this);
        initdata();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, the latest MessageWarp is also delivered on registration, so a type-16 message
     * posted before this view existed still starts a reload, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(MessageWarp message) {
        // reload from the first page
        if (message.getMessagetype() == 16) {
            current = 1;
            presenter.getListFirst(SharedPreferencesManger.getToken(), type, current, size);
        }
    }
}
