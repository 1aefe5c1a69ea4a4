/*
 * Shows the usage history in a paged list that grows through load-more. onCreate binds the views
 * and calls initdata, which disables pull-to-refresh, registers the load-more listener and
 * requests the first page through the presenter. The first page builds the adapter around the
 * returned list. Later pages are appended to that same list, and the load-more spinner is ended
 * with success or failure. The current field carries the next page number between requests, taken
 * each time from the server's page number plus one.
 */
package com.zalrabex.hqky.ui.ac_uselist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.bean.UseBean;
import com.pubilclib.SharedPreferencesManger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UseListActivity extends BaseActivity<UserListModel, UserListView, UserListPresent> implements UserListView {
    private UseAdapter useAdapter;

    @Override
    public UserListModel createModel() {
        return new UserListModelImpl(this);
    }

    @Override
    public UserListPresent createPresenter() {
        return new UserListPresent();
    }

    @Override
    public UserListView createView() {
        return this;
    }

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    TextView ivTitleRight;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lll)
    LinearLayout lll;
    /**
     * Replaced by the first page's own record list, which the adapter then shares. Later pages are
     * added to this same object.
     */
    List<UseBean.ResultBean.RecordsBean> list = new ArrayList<>();//列表数据
    /**
     * Starts at 1 for the first request. After that it holds the next page to ask for: a response
     * reporting page 1 sets it to 2, then page 2 sets it to 3.
     */
    private int current = 1;//当前页
    private int pages = 1;//总页数
    private int size = 10;//每页显示

    @Override
    public void getListFirstSuccess(UseBean bean) {
        // An empty or null first page shows the empty-state layout lll in place of the list. A
        // non-empty page does the reverse.
        if (bean.getResult().getRecords() != null && bean.getResult().getRecords().size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            lll.setVisibility(View.GONE);
            current = bean.getResult().getCurrent() + 1;
            pages = bean.getResult().getPages();
            list = bean.getResult().getRecords();
            // The adapter is created only here, from the first page, so later pages rely on this
            // instance existing.
            useAdapter = new UseAdapter(UseListActivity.this, list);
            listview.setAdapter(useAdapter);
        } else {
            refreshLayout.setVisibility(View.GONE);
            lll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getListOtherSuccess(UseBean bean) {
        if (bean.getResult().getRecords().size() > 0) {
            current = bean.getResult().getCurrent() + 1;
            pages = bean.getResult().getPages();
            // Appending to the list the adapter holds, then notifying it, adds the rows without
            // rebuilding the adapter.
            list.addAll(bean.getResult().getRecords());
            useAdapter.notifyDataSetChanged();
            // The boolean tells the refresh layout whether loading succeeded. An empty page ends
            // loading as unsuccessful.
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getListFail(String msg) {
        showMsg(msg);
        // Also runs when the first page fails, where there is no load-more in progress.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userlist);
        ButterKnife.bind(this);
        initdata();
    }

    @Override
    protected void initdata() {
        tvTitle.setText("使用清单");
        ivTitleRight.setVisibility(View.INVISIBLE);

        // Only load-more is active, so the empty refresh listener below never gets a pull gesture
        // to handle.
        refreshLayout.setEnableRefresh(false);//禁用下拉刷新功能
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A main account sends an empty userId, and any other account sends its own UID.
                // The same rule is used for the first request below.
                if (SharedPreferencesManger.getIsMain()) {
                    presenter.getListOther(SharedPreferencesManger.getToken(), "", current, size);
                } else {
                    presenter.getListOther(SharedPreferencesManger.getToken(), SharedPreferencesManger.getUID(), current, size);
                }
            }
        });
        if (SharedPreferencesManger.getIsMain()) {
            presenter.getListFirst(SharedPreferencesManger.getToken(), "", current, size);
        } else {
            presenter.getListFirst(SharedPreferencesManger.getToken(), SharedPreferencesManger.getUID(), current, size);
        }
    }

    @OnClick({R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
