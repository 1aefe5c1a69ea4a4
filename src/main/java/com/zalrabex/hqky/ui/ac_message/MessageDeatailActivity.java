/*
 * Shows one message on its own screen: its text, its time and an icon chosen by message type, all
 * taken from the starting Intent. A back arrow closes the screen.
 */
package com.zalrabex.hqky.ui.ac_message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity_noMVP;

public class MessageDeatailActivity extends BaseActivity_noMVP {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.tvdate)
    TextView tvdate;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvnr)
    TextView tvnr;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * These defaults stand only until initdata overwrites them with the Intent extras.
     */
    String context = "";
    String time = "";
    int type = 1;

    /**
     * The "context" extra goes into tvnr and "time" into tvdate. "type" is an int that defaults to
     * 1 when the extra is absent.
     */
    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("消息详情");
        context = getIntent().getStringExtra("context");
        time = getIntent().getStringExtra("time");
        type = getIntent().getIntExtra("type", 1);
        tvnr.setText(context);
        tvdate.setText(time);
        // Types 1 to 4 each pick an icon; for example, type 3 shows icon_tz. Any other value
        // leaves iv with whatever image the layout gives it.
        switch (type) {
            case 1:
                iv.setImageResource(R.mipmap.icon_hs);
                break;
            case 2:
                iv.setImageResource(R.mipmap.icon_xt);
                break;
            case 3:
                iv.setImageResource(R.mipmap.icon_tz);
                break;
            case 4:
                iv.setImageResource(R.mipmap.icon_dd);
                break;

        }

    }

    /**
     * The order matters. The layout must be inflated before ButterKnife.bind looks up views, and
     * initdata uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_deatail);
        ButterKnife.bind(this);
        initdata();
    }


    /**
     * Only the back arrow is wired to this handler, and it finishes the activity.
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
