/*
 * Shows the messages passed in through the starting Intent as a list, or an empty-state layout
 * when there are none. Tapping a message opens a detail screen. onCreate sets the layout, binds
 * the views with ButterKnife and only then calls initdata, which needs those bound fields. The
 * adapter and the click handler read the same list object, so a ListView position indexes both.
 */
package com.zalrabex.hqky.ui.ac_messagelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.zalrabex.hqky.bean.MessageBean;
import com.zalrabex.hqky.ui.ac_message.MessageDeatailActivity;
import com.zalrabex.hqky.util.KeyConfig;

import java.util.List;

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
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Stays null when the Intent has no message list; in that case the adapter and the click
     * listener are never created.
     */
    List<MessageBean.ResultBean.MessagesBean> messages = null;
    MessageAdapter messageAdapter = null;

    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("消息列表");
        // The Serializable extra under KeyConfig.messageList is cast unchecked to a list of
        // message beans; a missing extra gives null, handled just below.
        messages = (List<MessageBean.ResultBean.MessagesBean>) getIntent().getSerializableExtra(KeyConfig.messageList);
        // Null and empty lists both show the lll layout and hide the ListView, so no adapter is
        // set.
        if (messages == null || messages.size() == 0) {
            lll.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            lll.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            messageAdapter = new MessageAdapter(this, messages);
            listView.setAdapter(messageAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.setClass(MessageListActivity.this, MessageDeatailActivity.class);
                    // Passes the tapped message's content, creation time and type under the keys
                    // "context", "time" and "type"; the detail screen must read these same keys.
                    intent.putExtra("context", messages.get(position).getContent());
                    intent.putExtra("time", messages.get(position).getCreateTime());
                    intent.putExtra("type", messages.get(position).getType());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagelist);
        // Binding must follow setContentView so the views exist, and must come before initdata,
        // which uses the bound fields.
        ButterKnife.bind(this);
        initdata();
    }

    @OnClick({R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the title bar's left icon is wired here, and it closes the screen.
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
}
