/*
 * Shows the user's saved addresses in a swipe-menu list and lets them set one as default, delete
 * one, add one, or, when opened with an intype of 1, pick one and return it. On create it binds
 * views, sets up the swipe menu and click listeners, then asks the presenter to load the list with
 * the stored token. Results come back through the view callbacks: a loaded list replaces the
 * adapter, and the other outcomes show a message. A type-2 event delivered on the main thread
 * triggers a reload.
 */
package com.zalrabex.hqky.ui.ac_addressmanger;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.zalrabex.hqky.bean.AddressBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.UIManger;
import com.zalrabex.hqky.ui.ac_addaddress.AddAddressActivity;
import com.zalrabex.hqky.util.KeyConfig;
import com.pubilclib.SharedPreferencesManger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressMangerActivity extends BaseActivity<AddressMangerModel, AddressMangerView, AddressMangerPresent> implements AddressMangerView {
    private String TAG = "AddressMangerActivity";
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.listView)
    SwipeMenuListView listView;
    @BindView(R.id.btaddressmanger)
    AppCompatButton btaddressmanger;
    private AddressAdapter addressAdapter;
    /**
     * Set by qSuccess and read by position in menu and row clicks, so those positions match the
     * adapter's list.
     */
    List<AddressBean.ResultBean> mlist;
    /**
     * Read from the launching intent; 1 means the screen was opened to pick an address, and any
     * other value leaves row taps doing nothing.
     */
    private int intype = 0;

    @Override
    public AddressMangerModel createModel() {
        return new AddressMangerModelImpl(this);
    }

    @Override
    public AddressMangerPresent createPresenter() {
        return new AddressMangerPresent();
    }

    @Override
    public AddressMangerView createView() {
        return this;
    }

    @Override
    public void qSuccess(List<AddressBean.ResultBean> mlist) {
        this.mlist = mlist;
        // A fresh adapter is built on each load, so a reload after delete or set-default redraws
        // the whole list from the new data.
        addressAdapter = new AddressAdapter(this, this.mlist);
        listView.setAdapter(addressAdapter);
    }

    @Override
    public void qFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void dSuccess() {
        showMsg("删除地址成功");
    }

    @Override
    public void dFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void sdSuccess() {
        showMsg("设置默认成功");
    }

    @Override
    public void sdFail(String msg) {
        showMsg(msg);
    }

    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("地址管理");
        // A missing extra gives 0, the plain management mode.
        intype = getIntent().getIntExtra(KeyConfig.intype, 0);
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // The same two buttons are built for every row: index 0 is set default and index 1 is
            // delete, and the click listener below relies on that order.
            @Override
            public void create(SwipeMenu menu) {
                // create "set default" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item width
                openItem.setWidth(UIManger.dp2px(AddressMangerActivity.this, 80));
                // set item title
                openItem.setTitle("设为默认");
                // set item title fontsize
                openItem.setTitleSize(16);
                // set item title font color
                openItem.setTitleColor(getResources().getColor(R.color.blackt));
                openItem.setBackground(R.color.gradb);
                // add to menu
                menu.addMenuItem(openItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item width
                deleteItem.setWidth(UIManger.dp2px(AddressMangerActivity.this, 80));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(16);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // set item background
                deleteItem.setBackground(R.color.red);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the button's place in the menu as added in create, and position is the
                // row, used to get the address id.
                switch (index) {
                    case 0:
                        presenter.sdAddress(SharedPreferencesManger.getToken(), mlist.get(position).getId());
                        break;
                    case 1:
                        presenter.dAddress(SharedPreferencesManger.getToken(), mlist.get(position).getId());
                        break;

                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // In pick mode the chosen address is posted as a type-12 event and the screen
                // closes, so the address goes to whichever subscriber handles that type.
                if (intype == 1) {
                    EventBus.getDefault().post(new MessageWarp(12, mlist.get(i)));
                    finish();
                }
            }
        });
        // The first load runs after the listeners are set, so rows in the list that arrives
        // respond to taps at once.
        presenter.qAddress(SharedPreferencesManger.getToken());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the views exist, and initdata must follow
        // bind because it uses the bound fields.
        setContentView(R.layout.activity_addressmanger);
        ButterKnife.bind(this);
        initdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The back arrow closes the screen, and the add button opens the add-address screen with no
     * extras.
     */
    @OnClick({R.id.iv_title_left, R.id.btaddressmanger})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btaddressmanger:
                intentToActivityWithoutParameter(this, AddAddressActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWarp messageWarp) {
        // Type 2 is what the model's delete and set-default calls post on success, so either
        // action reloads the list here.
        if (messageWarp.getMessagetype() == 2) {
            presenter.qAddress(SharedPreferencesManger.getToken());
        }
    }
}
