/*
 * Shows the order list as six swipeable pages under a sliding tab strip, each page a FragmentOrder
 * built with its index, 0 to 5, as the type it requests. onCreate inflates the layout, binds the
 * views through ButterKnife and only then calls initdata. initdata fills the title bar, builds the
 * fragments, sets the pager adapter and wires the tabs. The tab strip and the pager each pass a
 * selection on to the other, so tapping a tab or swiping keeps both on the same index. The left
 * title icon closes the screen.
 */
package com.zalrabex.hqky.ui.ac_order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity_noMVP;
import com.zalrabex.hqky.basemvp.adapter.BasePagerAdapter;
import com.zalrabex.hqky.ui.ac_order.fr_order.FragmentOrder;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 订单列表
 */
public class OrderActivity extends BaseActivity_noMVP {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Each title's index matches the fragment added at the same position in initdata, so both must
     * keep the same length and order.
     */
    private String[] mTitles = {"全部", "待付款", "待发货", "待收货", "已完成", "已取消"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("我的订单");
        mFragments.add(FragmentOrder.getInstance(0));
        mFragments.add(FragmentOrder.getInstance(1));
        mFragments.add(FragmentOrder.getInstance(2));
        mFragments.add(FragmentOrder.getInstance(3));
        mFragments.add(FragmentOrder.getInstance(4));
        mFragments.add(FragmentOrder.getInstance(5));
        vp.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        // With six pages and a limit of 8, every page stays alive instead of being rebuilt when
        // scrolled away, so each fragment keeps its loaded list and paging position across swipes.
        vp.setOffscreenPageLimit(8);
        setupTabs();

    }


    private void setupTabs() {
        tl.setViewPager(vp);
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                vp.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tl.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vp.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Binding has to come before initdata, which reads the bound fields; called earlier,
        // initdata would meet null views.
        ButterKnife.bind(this);
        initdata();
    }

    @OnClick({R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;

        }
    }
}
