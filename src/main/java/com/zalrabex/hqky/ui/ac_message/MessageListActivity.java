/*
 * Message list screen that binds the title bar, a refresh layout and a list view. initdata only
 * hides the right title icon and sets the title text; nothing here fills the list or the refresh
 * layout. Tapping the back arrow closes the screen.
 */
package com.zalrabex.hqky.ui.ac_message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity_noMVP;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageListActivity extends BaseActivity_noMVP {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.lll)
    LinearLayout lll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    @Override
    protected void initdata() {
        // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("消息");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagelist);
        ButterKnife.bind(this);
        initdata();
    }


    /**
     * Wired only to the back arrow, which finishes the activity.
     */
    @OnClick(R.id.iv_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;

        }
    }

}
