/*
 * Shows four message categories as fixed rows, each with a preview text, a date and an unread
 * badge, and lets the user mark them read or open one. initdata asks the presenter for all groups
 * through gm, and gmSuccess keeps the response and fills the rows by group type 1 to 4. Tapping a
 * row sends read for that type and opens MessageListActivity with that group's messages from the
 * kept response. The title's right button sends read for all four types, and readSuccess then
 * clears the matching badge.
 */
package com.zalrabex.hqky.ui.ac_message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.bean.MessageBean;
import com.zalrabex.hqky.ui.ac_messagelist.MessageListActivity;
import com.zalrabex.hqky.util.KeyConfig;
import com.pubilclib.SharedPreferencesManger;

import java.io.Serializable;
import java.util.List;

public class MessageActivity extends BaseActivity<MessageModel, MessageView, MessagePresent> implements MessageView {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Despite its name this is a TextView; initdata sets its text to the mark-all-read label.
     */
    @BindView(R.id.iv_title_right)
    TextView ivTitleRight;
    @BindView(R.id.lll)
    LinearLayout lll;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvdate1)
    TextView tvdate1;
    /**
     * Rows 1 to 4 share one pattern: rlN is the clickable row, tvN shows the preview content,
     * tvdateN its time and tvsizeN the unread badge for group type N.
     */
    @BindView(R.id.tvsize1)
    TextView tvsize1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvdate2)
    TextView tvdate2;
    @BindView(R.id.tvsize2)
    TextView tvsize2;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvdate3)
    TextView tvdate3;
    @BindView(R.id.tvsize3)
    TextView tvsize3;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tvdate4)
    TextView tvdate4;
    @BindView(R.id.tvsize4)
    TextView tvsize4;
    @BindView(R.id.rl4)
    RelativeLayout rl4;


    /**
     * Holds the last gm response; click handlers search it for the tapped type, and while it is
     * null every row click shows "暂无消息".
     */
    MessageBean messageBean = null;
    /**
     * Holds the list last passed to MessageListActivity.
     */
    List<MessageBean.ResultBean.MessagesBean> messages = null;

    @Override
    public MessageModel createModel() {
        return new MessageModelImpl(this);
    }

    @Override
    public MessagePresent createPresenter() {
        return new MessagePresent();
    }

    @Override
    public MessageView createView() {
        return this;
    }

    @Override
    public void gmSuccess(MessageBean response) {


        // Kept before the loop so the click handlers can later open the matching group.
        this.messageBean = response;

        // Each result group is routed to a row by its type. Types other than 1 to 4 are ignored,
        // and a repeated type overwrites the row that was filled earlier.
        for (int i = 0; i < response.getResult().size(); i++) {
            if (response.getResult().get(i).getType() == 1) {
                // The badge is made visible only for a positive count and is never hidden here, so
                // it keeps its existing state when noRead is 0. For example, a type 3 group with
                // noRead 5 shows "5" in tvsize3.
                if (response.getResult().get(i).getNoRead() > 0) {
                    tvsize1.setVisibility(View.VISIBLE);
                    tvsize1.setText(response.getResult().get(i).getNoRead() + "");
                }
                // The first entry of the group's messages is shown as the preview; an empty list
                // leaves the row text unchanged.
                if (response.getResult().get(i).getMessages().size() > 0) {
                    tv1.setText(response.getResult().get(i).getMessages().get(0).getContent());
                    tvdate1.setText(response.getResult().get(i).getMessages().get(0).getCreateTime());
                }
            } else if (response.getResult().get(i).getType() == 2) {
                if (response.getResult().get(i).getNoRead() > 0) {
                    tvsize2.setVisibility(View.VISIBLE);
                    tvsize2.setText(response.getResult().get(i).getNoRead() + "");
                }
                if (response.getResult().get(i).getMessages().size() > 0) {
                    tv2.setText(response.getResult().get(i).getMessages().get(0).getContent());
                    tvdate2.setText(response.getResult().get(i).getMessages().get(0).getCreateTime());
                }
            } else if (response.getResult().get(i).getType() == 3) {
                if (response.getResult().get(i).getNoRead() > 0) {
                    tvsize3.setVisibility(View.VISIBLE);
                    tvsize3.setText(response.getResult().get(i).getNoRead() + "");
                }
                if (response.getResult().get(i).getMessages().size() > 0) {
                    tv3.setText(response.getResult().get(i).getMessages().get(0).getContent());
                    tvdate3.setText(response.getResult().get(i).getMessages().get(0).getCreateTime());
                }
            } else if (response.getResult().get(i).getType() == 4) {
                if (response.getResult().get(i).getNoRead() > 0) {
                    tvsize4.setVisibility(View.VISIBLE);
                    tvsize4.setText(response.getResult().get(i).getNoRead() + "");
                }
                if (response.getResult().get(i).getMessages().size() > 0) {
                    tv4.setText(response.getResult().get(i).getMessages().get(0).getContent());
                    tvdate4.setText(response.getResult().get(i).getMessages().get(0).getCreateTime());
                }
            }
        }

    }

    @Override
    public void gmFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void readSuccess(String id) {
        // The id is parsed as the row type 1 to 4. A non-numeric id throws NumberFormatException,
        // and any other number changes nothing.
        int type = Integer.parseInt(id);

        if (type == 1) {
            // INVISIBLE rather than GONE keeps the badge's space in the row layout; the count text
            // is cleared too.
            tvsize1.setVisibility(View.INVISIBLE);
            tvsize1.setText("");
        } else if (type == 2) {
            tvsize2.setVisibility(View.INVISIBLE);
            tvsize2.setText("");
        } else if (type == 3) {
            tvsize3.setVisibility(View.INVISIBLE);
            tvsize3.setText("");
        } else if (type == 4) {
            tvsize4.setVisibility(View.INVISIBLE);
            tvsize4.setText("");
        }

    }

    @Override
    public void readFail(String msg) {
        showMsg(msg);
    }

    @Override
    protected void initdata() {
        ivTitleRight.setText("全部已读");
        tvTitle.setText("消息");

        // The token comes from SharedPreferencesManger, and the result arrives in gmSuccess or
        // gmFail.
        presenter.gm(SharedPreferencesManger.getToken());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Views must be bound before initdata, which writes to the title views.
        ButterKnife.bind(this);

        initdata();
    }

    @OnClick({R.id.iv_title_left, R.id.iv_title_right, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:

                // Four separate read requests are sent, one per type, each with its own
                // readSuccess or readFail callback, so a partial failure clears only some badges.
                presenter.read(SharedPreferencesManger.getToken(), "1");
                presenter.read(SharedPreferencesManger.getToken(), "2");
                presenter.read(SharedPreferencesManger.getToken(), "3");
                presenter.read(SharedPreferencesManger.getToken(), "4");

                break;
            case R.id.rl1:
                // The read request is sent before the lookup, so the type is marked read even when
                // no group is found and "暂无消息" is shown.
                presenter.read(SharedPreferencesManger.getToken(), "1");
                for (int i = 0; messageBean != null && i < messageBean.getResult().size(); i++) {
                    if (messageBean.getResult().get(i).getType() == 1) {
                        messages = messageBean.getResult().get(i).getMessages();
                        // The cast needs the runtime list to be Serializable, otherwise it throws
                        // ClassCastException. The list travels under KeyConfig.messageList, and
                        // return skips the toast below.
                        intentToActivityWithSParameter(this, MessageListActivity.class, KeyConfig.messageList, (Serializable) messages);
                        return;
                    }
                }
                // Reached when gm has not returned yet or its response has no group of type 1; a
                // found group with an empty message list still opens the list screen.
                showMsg("暂无消息");
                break;
            case R.id.rl2:
                // Rows 2 to 4 repeat the row 1 flow with their own type number.
                presenter.read(SharedPreferencesManger.getToken(), "2");

                for (int i = 0; messageBean != null && i < messageBean.getResult().size(); i++) {
                    if (messageBean.getResult().get(i).getType() == 2) {
                        messages = messageBean.getResult().get(i).getMessages();
                        intentToActivityWithSParameter(this, MessageListActivity.class, KeyConfig.messageList, (Serializable) messages);
                        return;
                    }
                }
                showMsg("暂无消息");
                break;
            case R.id.rl3:
                presenter.read(SharedPreferencesManger.getToken(), "3");

                for (int i = 0; messageBean != null && i < messageBean.getResult().size(); i++) {
                    if (messageBean.getResult().get(i).getType() == 3) {
                        messages = messageBean.getResult().get(i).getMessages();
                        intentToActivityWithSParameter(this, MessageListActivity.class, KeyConfig.messageList, (Serializable) messages);
                        return;
                    }
                }
                showMsg("暂无消息");
                break;
            case R.id.rl4:
                presenter.read(SharedPreferencesManger.getToken(), "4");

                for (int i = 0; messageBean != null && i < messageBean.getResult().size(); i++) {
                    if (messageBean.getResult().get(i).getType() == 4) {
                        messages = messageBean.getResult().get(i).getMessages();
                        intentToActivityWithSParameter(this, MessageListActivity.class, KeyConfig.messageList, (Serializable) messages);
                        return;
                    }
                }
                showMsg("暂无消息");
                break;
        }
    }
}
