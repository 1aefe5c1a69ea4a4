/*
 * Screen listing the user's devices page by page, filtered by the serial typed into etsn. initdata
 * sets up load-more paging and a text watcher that restarts from page one on every edit. When
 * getIsMain is false it also shows an add button and installs a swipe-to-delete menu, then it
 * requests the first page. The presenter answers through the MyMacView callbacks: a non-empty
 * first page replaces the adapter's list, later pages append to that shared list, and a successful
 * add or delete resets paging and reloads page one.
 */
package com.zalrabex.hqky.ui.ac_mymac;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.bean.MacBean;
import com.zalrabex.hqky.dialog.AddMacDialog;
import com.zalrabex.hqky.tool.UIManger;
import com.zalrabex.hqky.ui.ac_uselist.UseListActivity;
import com.pubilclib.SharedPreferencesManger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyMacActivity extends BaseActivity<MyMacModel, MyMacView, MyMacPresent> implements MyMacView {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    TextView ivTitleRight;
    @BindView(R.id.listview)
    SwipeMenuListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lll)
    LinearLayout lll;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.etsn)
    EditText etsn;
    @BindView(R.id.ll)
    LinearLayout ll;
    private MacAdapter macAdapter;
    private boolean ismain = true;
    private AddMacDialog addMacDialog;
    /**
     * Backing list shared with macAdapter by reference. Appends here appear after
     * notifyDataSetChanged, and swipe-delete reads the serial at a row position from it.
     */
    List<MacBean.ResultBean.RecordsBean> list = new ArrayList<>();


    /**
     * Next page to request. It starts at 1, and after each non-empty page it becomes the server's
     * current page plus one, so after page 2 arrives it holds 3.
     */
    private int current = 1;
    private int pages = 1;
    private int size = 10;


    @Override
    public MyMacModel createModel() {
        return new MyMacModelImpl(this);
    }

    @Override
    public MyMacPresent createPresenter() {
        return new MyMacPresent();
    }

    @Override
    public MyMacView createView() {
        return this;
    }

    @Override
    public void getListFirstSuccess(MacBean bean) {


        // A non-empty first page replaces list with the returned records and binds a new adapter
        // to it. An empty or null record list hides the refresh layout and shows the lll
        // placeholder instead.
        if (bean.getResult().getRecords() != null && bean.getResult().getRecords().size() > 0) {
            // Example: the server reports current 1, so the next load-more asks for page 2.
            current = bean.getResult().getCurrent() + 1;
            pages = bean.getResult().getPages();

            list = bean.getResult().getRecords();
            macAdapter = new MacAdapter(this, list);
            listview.setAdapter(macAdapter);

            refreshLayout.setVisibility(View.VISIBLE);
            lll.setVisibility(View.GONE);
        } else {

            refreshLayout.setVisibility(View.GONE);
            lll.setVisibility(View.VISIBLE);


        }

    }

    @Override
    public void getListOtherSuccess(MacBean bean) {


        // Records are appended to the same list the adapter holds, so notifyDataSetChanged is
        // enough. An empty page ends the load-more indicator with finishLoadMore(false), marking
        // it unsuccessful.
        if (bean.getResult().getRecords().size() > 0) {

            current = bean.getResult().getCurrent() + 1;
            pages = bean.getResult().getPages();
            list.addAll(bean.getResult().getRecords());
            macAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(true);

        } else {
            refreshLayout.finishLoadMore(false);

        }


    }

    @Override
    public void getListFail(String msg) {
        showMsg(msg);
        // One failure path serves both first and later pages, so the load-more indicator is
        // stopped here whichever request failed.
        refreshLayout.finishLoadMore(false);

    }

    @Override
    public void macSuccess(String msg) {
        showMsg(msg);
        // After an add, paging restarts at page one with a fresh adapter over the emptied list, so
        // no stale rows stay visible while the current filter is reloaded.
        current = 1;
        pages = 1;
        list.clear();
        macAdapter = new MacAdapter(this, list);
        listview.setAdapter(macAdapter);
        presenter.getListFirst(SharedPreferencesManger.getToken(), current, size,etsn.getText().toString());



    }

    @Override
    public void macFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void delmacSuccess(String msg) {

        showMsg(msg);
        // Same reset and reload as after an add, so the deleted device disappears once page one
        // returns.
        current = 1;
        pages = 1;
        list.clear();
        macAdapter = new MacAdapter(this, list);
        listview.setAdapter(macAdapter);
        presenter.getListFirst(SharedPreferencesManger.getToken(), current, size,etsn.getText().toString());


    }

    @Override
    public void delmacFail(String msg) {
        showMsg(msg);
    }

    @Override
    protected void initdata() {
        tvTitle.setText("我的设备");
        ivTitleRight.setText("使用清单");


        // Pull-to-refresh is off and only load-more is used; its listener requests the page held
        // in current with the current filter text.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getListOther(SharedPreferencesManger.getToken(), current, size,etsn.getText().toString());

            }
        });

        etsn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke restarts the search. Paging resets, the list is emptied and
                // rebound, and page one is requested with the new text, so pages from an earlier
                // filter never mix with the new one.
                current = 1;
                pages = 1;
                list.clear();
                macAdapter = new MacAdapter(MyMacActivity.this, list);
                listview.setAdapter(macAdapter);
                presenter.getListFirst(SharedPreferencesManger.getToken(), current, size,etsn.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When getIsMain is true the add button stays hidden and no swipe menu is installed. Only
        // otherwise can devices be added here or swiped away.
        ismain = SharedPreferencesManger.getIsMain();
        if (ismain) {

            tvAdd.setVisibility(View.GONE);

        } else {

            tvAdd.setVisibility(View.VISIBLE);


            SwipeMenuCreator creator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    // create "delete" item
                    SwipeMenuItem openItem = new SwipeMenuItem(
                            getApplicationContext());
                    // set item width
                    openItem.setWidth(UIManger.dp2px(MyMacActivity.this, 80));
                    // set item title
                    openItem.setTitle("删除");
                    // set item title fontsize
                    openItem.setTitleSize(16);
                    // set item title font color
                    openItem.setTitleColor(Color.WHITE);
                    openItem.setBackground(R.color.red);

                    // add to menu
                    menu.addMenuItem(openItem);
                }
            };

            listview.setMenuCreator(creator);

            // listener item click event
            listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {


                    // Index 0 is the only menu item, the delete entry; it asks the presenter to
                    // remove the device by the row's serial, and the list is reloaded from
                    // delmacSuccess.
                    switch (index) {
                        case 0:
                            // delete
                            presenter.dmac(SharedPreferencesManger.getToken(), list.get(position).getSn());
                            break;

                    }

                    // false : close the menu; true : not close the menu
                    return false;
                }
            });

        }


        // The initial load runs last, after the listeners and the swipe menu are in place, and
        // uses whatever etsn holds.
        presenter.getListFirst(SharedPreferencesManger.getToken(), current, size,etsn.getText().toString());


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymac);
        // Views must be bound before initdata, which uses them immediately.
        ButterKnife.bind(this);
        initdata();
    }


    @OnClick({R.id.iv_title_left, R.id.iv_title_right, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                intentToActivityWithoutParameter(this, UseListActivity.class);

                break;

            case R.id.tv_add:

                // The dialog hands back the entered text, which is sent to the presenter as the
                // serial of the device to add.
                addMacDialog = new AddMacDialog(MyMacActivity.this, R.style.CommentDialog, new AddMacDialog.PriorityListener() {
                    @Override
                    public void setActivityText(String content) {

                        presenter.mac(SharedPreferencesManger.getToken(), content);
                    }
                });
                Window dialogWindow = addMacDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                addMacDialog.show();

                break;

        }
    }
}
