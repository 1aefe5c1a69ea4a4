package com.zalrabex.hqky.ui.ac_main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pubilclib.SharedPreferencesManger;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.bean.DeviceBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.CheckVersion;
import com.zalrabex.hqky.ui.ac_guide.GuideActivity;
import com.zalrabex.hqky.ui.ac_main.fr_health.HealthFragment;
import com.zalrabex.hqky.ui.ac_main.fr_homepage.HomePageFragment;
import com.zalrabex.hqky.ui.ac_main.fr_shopcar.ShopCarFragment;
import com.zalrabex.hqky.ui.ac_main.fr_user.UserFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The launcher: sends a first run (or an updated install) to the guide, else hosts the tabs. Once
 * the storage credentials are in, it posts event 20 so the tabs load.
 */
public class MainActivity extends BaseActivity<MainModel, MainView, MainPresent> implements MainView {
    private final int[] tabIds = {R.id.tab_home, R.id.tab_health, R.id.tab_shopcar, R.id.tab_user};
    private final Fragment[] fragments = new Fragment[tabIds.length];
    private static final String TAB = "tab";
    /** The tab shown, kept across recreation. */
    private int current = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guide stores the version it was shown for, so it shows once per install or update.
        if (SharedPreferencesManger.getVersion() != CheckVersion.getVersionCode(this)) {
            intentToActivityWithoutParameter(this, GuideActivity.class);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            addTabs();
        } else {
            // Recreated: the fragment manager has restored the tabs.
            for (int i = 0; i < tabIds.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(TAB + i);
            }
            current = savedInstanceState.getInt(TAB);
        }
        for (int i = 0; i < tabIds.length; i++) {
            final int index = i;
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTab(index);
                }
            });
        }
        showTab(current);
        initdata();
    }

    private void addTabs() {
        fragments[0] = HomePageFragment.getInstance("");
        fragments[1] = HealthFragment.getInstance();
        fragments[2] = ShopCarFragment.getInstance();
        fragments[3] = UserFragment.getInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.main_content, fragments[i], TAB + i);
        }
        transaction.commitNow();
    }

    /**
     * Single task: login, log out and an expired token bring this screen forward. New tabs show
     * who is logged in now, as a new main screen would.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitNow();
        addTabs();
        showTab(0);
        initdata();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TAB, current);
    }

    @Override
    protected void initdata() {
        presenter.init(SharedPreferencesManger.getToken(), SharedPreferencesManger.getYMToken());
        presenter.getOSS();
    }

    private void showTab(int index) {
        current = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == index);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNow();
    }

    @Override
    public MainModel createModel() {
        return new MainModelImpl(this);
    }

    @Override
    public MainPresent createPresenter() {
        return new MainPresent();
    }

    @Override
    public MainView createView() {
        return this;
    }

    @Override
    public void getDeviceSuccess(DeviceBean deviceBean) {
    }

    @Override
    public void getDeviceFail(String msg) {
    }

    /** Arrives on the thread that set up the storage; the tabs are told on the main thread. */
    @Override
    public void getOSSSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky(new MessageWarp(20));
            }
        });
    }

    @Override
    public void getOSSFail(String msg) {
        showMsg(msg);
    }
}
