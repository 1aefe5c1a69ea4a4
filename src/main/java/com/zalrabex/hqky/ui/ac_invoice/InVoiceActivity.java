/*
 * Hosts the invoice information screen: a title bar plus a CommonTabLayout with one tab, whose
 * content is a Fragmentpt shown in the FrameLayout fl. onCreate inflates the layout and binds the
 * annotated fields through ButterKnife, then calls initdata. initdata needs those bound views to
 * set the title and build the tab. Only the left title icon reacts to clicks, and it closes the
 * screen.
 */
package com.zalrabex.hqky.ui.ac_invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity_noMVP;
import com.zalrabex.hqky.ui.ac_invoice.pt.Fragmentpt;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class InVoiceActivity extends BaseActivity_noMVP {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tl)
    CommonTabLayout tl;
    @BindView(R.id.fl)
    FrameLayout fl;
    private String TAG = "InVoiceActivity";
    /**
     * Tab titles; one TabEntity is built per entry and matched by index with mFragments, so both
     * lists must keep the same length and order.
     */
    private String[] mTitles = {"普通发票"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("开票信息");
        mFragments.add(new Fragmentpt());
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        // The tab layout takes the fragment list and the container id fl and swaps the matching
        // fragment into that container when a tab is selected.
        tl.setTabData(mTabEntities,this,R.id.fl,mFragments);
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }
            @Override
            public void onTabReselect(int position) { }
        });
        // Selects the first tab so Fragmentpt is shown as soon as the screen opens.
        tl.setCurrentTab(0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // Binding must follow setContentView because the lookups search the inflated content, and
        // initdata right after relies on the filled fields.
        ButterKnife.bind(InVoiceActivity.this);
        initdata();
    }
    @OnClick({R.id.iv_title_left, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                // The right icon is hidden and has no case here, so a click on it does nothing.
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.clear();
    }
}
