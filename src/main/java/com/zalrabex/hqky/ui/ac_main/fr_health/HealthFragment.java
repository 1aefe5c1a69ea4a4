/*
 * Shows a paged list of posts in a pull-to-refresh ListView, or an empty-state layout when the
 * first page has no records. Pull-down and certain sticky EventBus messages reload page 1 through
 * the presenter's getListFirst, while pull-up requests the page held in current through
 * getListOther. The presenter answers through getListFirstSuccess, getListOtherSuccess or
 * getListFail, which update the list, the adapter and the refresh indicators. The field list is
 * shared by the adapter and the item click handler. Views and the EventBus subscription are set up
 * in onCreateView and released in onDestroyView.
 */
package com.zalrabex.hqky.ui.ac_main.fr_health;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.fragment.BaseFragment;
import com.zalrabex.hqky.bean.HealthBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.ui.ac_comment.CommentActivity;
import com.zalrabex.hqky.ui.ac_mypublish.MyPublishActivity;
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
 * 健言碎语 fragment
 */
public class HealthFragment extends BaseFragment<HealthModel, HealthView, HealthPresent> implements HealthView {


    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.btcommit)
    AppCompatButton btcommit;
    @BindView(R.id.lll)
    LinearLayout lll;
    private String TAG = "HealthFragment";
    public static HealthFragment mInstance;
    private HealthAdapter healthAdapter;
    /**
     * Replaced by a new first page and appended to by later pages; the click handler indexes it by
     * ListView position, so it must stay the list the adapter shows.
     */
    List<HealthBean.ResultBean.RecordsBean> list = new ArrayList<>();
    /**
     * current is the next 1-based page to request, pages keeps the total from the last non-empty
     * response, and size is the page length sent with every request.
     */
    private int current = 1, pages = 1, size = 6;

    @Override
    public HealthModel createModel() {
        return new HealthModelImpl(getActivity());
    }

    @Override
    public HealthPresent createPresenter() {
        return new HealthPresent();
    }

    @Override
    public void getListFirstSuccess(HealthBean healthBean) {
        // An empty first page hides the refresh layout and shows the empty-state layout; the
        // existing adapter and list are left untouched.
        if (healthBean.getResult().getRecords().size() > 0) {
            // The next request asks for the page after the one returned: if the server answers
            // page 1, the next pull-up requests page 2.
            current = healthBean.getResult().getCurrent() + 1;
            pages = healthBean.getResult().getPages();
            // The list reference is swapped for the response's list rather than cleared, which is
            // why a new adapter is built around it.
            list = healthBean.getResult().getRecords();
            healthAdapter = new HealthAdapter(getActivity(), list);
            listView.setAdapter(healthAdapter);
            lll.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            lll.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
        // Runs in both branches so the refresh header always stops.
        refreshLayout.finishRefresh();

    }

    @Override
    public void getListOtherSuccess(HealthBean healthBean) {
        if (healthBean.getResult().getRecords().size() > 0) {
            current = healthBean.getResult().getCurrent() + 1;
            pages = healthBean.getResult().getPages();
            // This appends to the same list the adapter holds, so notifying is enough. Without a
            // first page with records (it failed or is still on its way) the adapter is made here.
            list.addAll(healthBean.getResult().getRecords());
            if (healthAdapter == null) {
                healthAdapter = new HealthAdapter(getActivity(), list);
                listView.setAdapter(healthAdapter);
            }
            healthAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(true);
        } else {
            // An empty later page ends load-more as unsuccessful and leaves current as it was, so
            // the next pull-up asks for the same page again.
            refreshLayout.finishLoadMore(false);
        }

    }

    @Override
    public void getListFail(String s) {
        // One handler serves both request kinds, so it stops both the refresh and the load-more
        // indicators.
        showMsg(s);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);

    }

    @Override
    protected void initdata() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down restarts at page 1, and getListFirstSuccess then replaces the whole
                // list; 0 is passed for isMySend.
                current = 1;
                presenter.getListFirst(SharedPreferencesManger.getToken(), 0, current, size);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses current as left by the last non-empty page.
                presenter.getListOther(SharedPreferencesManger.getToken(), 0, current, size);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The ListView position is used directly as the index into list, and the record's
                // id goes to CommentActivity under KeyConfig.healthItem.
                intent.putExtra(KeyConfig.healthItem, list.get(position).getId());
                intent.setClass(getActivity(), CommentActivity.class);
                startActivity(intent);
            }
        });

    }

    public static HealthFragment getInstance() {
        // Each call creates a new fragment and overwrites the static mInstance.
        mInstance = new HealthFragment();

        return mInstance;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_health, null);
        // Binding must come before initdata and the EventBus registration, since both lead to code
        // that uses the bound views.
        unbinder = ButterKnife.bind(this, view);

        // A sticky MessageWarp already posted is delivered to onGetMessage as soon as this
        // registration happens.
        EventBus.getDefault().register(this);
        initdata();


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Paired with the register in onCreateView, so events stop reaching this fragment once its
        // views are unbound.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Both the button and the empty-state layout route here, but only btcommit has a case.
     */
    @OnClick({R.id.btcommit, R.id.lll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btcommit:
                intentToActivityWithoutParameter(getActivity(), MyPublishActivity.class);
                break;


        }
    }

    @Override
    public HealthView createView() {
        return this;
    }

    /**
     * 查询首页列表
     *
     * @param warp
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWarp warp) {

        // Types 10 and 3 always reload page 1; type 20 reloads only when a non-empty token is
        // stored.
        if (warp.getMessagetype() == 10 || warp.getMessagetype() == 3) {
            current = 1;
            presenter.getListFirst(SharedPreferencesManger.getToken(), 0, current, size);
        } else if (warp.getMessagetype() == 20) {
            if (!SharedPreferencesManger.getToken().equals("")) {
                current = 1;
                presenter.getListFirst(SharedPreferencesManger.getToken(), 0, current, size);
            }
        }
    }
}
