/*
 * Shows a list of posts in a paged swipe list. The first page replaces the list, load-more appends
 * the next page, swiping an item offers delete, and tapping an item opens CommentActivity for it.
 * The token from SharedPreferencesManger goes with each presenter call, and current holds the next
 * page number to request, taken from the server's current page plus one. A successful delete, or
 * an EventBus message of type 3, resets current to 1 and reloads the first page. When the first
 * page is empty, the lll layout is shown in place of the list.
 */
package com.zalrabex.hqky.ui.ac_myfb;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.bean.HealthBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.UIManger;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHealthActivity extends BaseActivity<MyHealthModel, MyHealthView, MyHealthPresent> implements MyHealthView {

    @BindView(R.id.iv_title_left)
    ImageView     ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView      tvTitle;
    @BindView(R.id.iv_title_right)
    TextView      ivTitleRight;
    @BindView(R.id.listview)
    SwipeMenuListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btcommit)
    AppCompatButton   btcommit;
    @BindView(R.id.lll)
    LinearLayout      lll;

    private MyHealthAdapter myHealthAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhealth);
        ButterKnife.bind(this);
        // initdata reads the bound views, so it must run after ButterKnife.bind.
        initdata();
    }

    @Override
    protected void initdata() {
        tvTitle.setText("我的发布");
        ivTitleRight.setVisibility(View.INVISIBLE);

        // Pull-to-refresh is off, so only load-more at the bottom fetches more data.
        refreshLayout.setEnableRefresh(false);//关闭刷新
        refreshLayout.setEnableLoadMore(true);//打开加载
        refreshLayout.setEnableHeaderTranslationContent(true);//下拉的时候拉动内容
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for page current with size rows per page; the reply comes back in
                // getListOtherSuccess or in getListFail.
                presenter.getListOther(SharedPreferencesManger.getToken(),1,current,size);
            }
        });



        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                // Each row's swipe menu gets one red delete button, 80 dp wide converted to
                // pixels; it is index 0 in the click handler.
                openItem.setWidth(UIManger.dp2px(MyHealthActivity.this, 80));
                openItem.setTitle("删除");
                openItem.setTitleSize(16);
                openItem.setTitleColor(Color.WHITE);
                openItem.setBackground(R.color.red);
                menu.addMenuItem(openItem);
            }
        };
        listview.setMenuCreator(creator);
        listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // 删除
                        presenter.del(SharedPreferencesManger.getToken(),list.get(position).getId());
                        break;
                }
                return false;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                // Only the item id is passed to CommentActivity, under KeyConfig.healthItem.
                intent.putExtra(KeyConfig.healthItem,list.get(position).getId());
                intent.setClass(MyHealthActivity.this, CommentActivity.class);
                startActivity(intent);
            }
        });
        // Starting at page 1 means the first reply replaces whatever list held.
        current=1;
        presenter.getListFirst(SharedPreferencesManger.getToken(),1,current,size);
    }

    /**
     * After the first page arrives, this is the very list handed to the adapter, so later addAll
     * calls change the adapter's data in place. Assigning a new list without building a new
     * adapter would leave the screen stale.
     */
    List<HealthBean.ResultBean.RecordsBean> list=new ArrayList<>();
    /**
     * Next page to request. For example, a reply with current 2 and pages 4 sets this to 3.
     */
    private int current=1;
    private int pages=1;

    /**
     * Rows per page, sent with every list request.
     */
    private int size = 6;
    /**
     * 列表数据
     * @param bean
     */
    @Override
    public void getListFirstSuccess(HealthBean bean) {
        if (bean.getResult().getRecords()!=null && bean.getResult().getRecords().size()>0){
            // The adapter is rebuilt around the new records, which is how a reload after a delete
            // or a type 3 message discards the old rows.
            current = bean.getResult().getCurrent()+1;
            pages = bean.getResult().getPages();
            list = bean.getResult().getRecords();
            myHealthAdapter = new MyHealthAdapter(this,list);
            listview.setAdapter(myHealthAdapter);
            lll.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }else {
            lll.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void getListOtherSuccess(HealthBean bean) {
        // A null or empty page ends loading in the failed state. current is unchanged, so the next
        // load asks for the same page.
        if (bean.getResult().getRecords()!=null && bean.getResult().getRecords().size()>0){
            current = bean.getResult().getCurrent()+1;
            pages = bean.getResult().getPages();
            list.addAll(bean.getResult().getRecords());
            myHealthAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(true);
        }else {
            refreshLayout.finishLoadMore(false);
        }

    }

    @Override
    public void getListFail(String s) {
        showMsg(s);
        // Load-more is ended as failed. current is left as it was, so the next load-more retries
        // the same page.
        refreshLayout.finishLoadMore(false);

    }

    @Override
    public void delSuccess() {
        showMsg("删除信息成功");
        // Reloading from page 1 brings the list in line with the server once the row is gone.
        current=1;
        presenter.getListFirst(SharedPreferencesManger.getToken(),1,current,size);
    }

    @Override
    public void delFail(String s) {
        showMsg(s);
    }

    @Override
    public MyHealthModel createModel() {
        return new MyHealthModelImpl(this);
    }

    @Override
    public MyHealthView createView() {
        return this;
    }

    @Override
    public MyHealthPresent createPresenter() {
        return new MyHealthPresent();
    }

    @OnClick({R.id.iv_title_left, R.id.btcommit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btcommit:
                // btcommit opens MyPublishActivity without extras.
                intentToActivityWithoutParameter(MyHealthActivity.this, MyPublishActivity.class);
                break;
        }
    }
    /**
     * Only message type 3 triggers a reload; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWarp warp) {
        switch (warp.getMessagetype()) {
            case 3:
                current=1;
                presenter.getListFirst(SharedPreferencesManger.getToken(),1,current,size);
                break;
        }
    }
}
