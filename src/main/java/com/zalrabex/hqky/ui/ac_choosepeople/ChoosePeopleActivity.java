/*
 * Lets the user choose which users get authorization for the entry named by the mid intent extra.
 * On start it asks the presenter for the user list and shows it through ChoosePeopleAdapter, or
 * shows an empty-state layout. The adapter reports check changes as type-7 MessageWarp events,
 * which this screen writes back into the list. The save button sends the ids of every checked user
 * through the presenter, and the screen closes once the save succeeds.
 */
package com.zalrabex.hqky.ui.ac_choosepeople;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.bean.UserInfoBean;
import com.zalrabex.hqky.util.KeyConfig;
import com.pubilclib.SharedPreferencesManger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoosePeopleActivity extends BaseActivity<ChoosePeopleModel, ChoosePeopleView, ChoosePeoplePresent> implements
        ChoosePeopleView {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    TextView ivTitleRight;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.lll)
    LinearLayout lll;

    /**
     * This is the same list object the adapter displays. It stays null until a non-empty result
     * arrives, and check changes are written into its beans.
     */
    List<UserInfoBean.ResultBean> list = null;
    String mid;

    private ChoosePeopleAdapter choosePeopleAdapter;

    @Override
    public ChoosePeopleModel createModel() {
        return new ChoosePeopleModelImpl(this);
    }

    @Override
    public ChoosePeoplePresent createPresenter() {
        return new ChoosePeoplePresent();
    }

    @Override
    public ChoosePeopleView createView() {
        return this;
    }

    @Override
    public void getListSuccess(UserInfoBean userInfoBean) {
        // A null or empty result leaves list unchanged, hides the list view and shows lll as the
        // empty state.
        if (userInfoBean.getResult() != null && userInfoBean.getResult().size() > 0) {
            list = userInfoBean.getResult();
            choosePeopleAdapter = new ChoosePeopleAdapter(this, list);
            listview.setAdapter(choosePeopleAdapter);
            listview.setVisibility(View.VISIBLE);
            lll.setVisibility(View.GONE);
        } else {
            listview.setVisibility(View.GONE);
            lll.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void getListFail(String ms) {
        showMsg(ms);
    }

    @Override
    public void saveSuccess() {
        showMsg("授权设备成功");finish();
    }

    @Override
    public void saveFail(String ms) {
        showMsg(ms);
    }

    @Override
    protected void initdata() {
        tvTitle.setText("选择人员");
        ivTitleRight.setText("保存");
        // mid is sent as hid for both the list request and the save.
        mid = getIntent().getStringExtra(KeyConfig.mid);
        presenter.getList(SharedPreferencesManger.getToken(), mid);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosepeople);
        ButterKnife.bind(this);
        initdata();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWarp mesasgewarp) {

        switch (mesasgewarp.getMessagetype()) {
            case 7:
                MessageWarp.SQ sq = mesasgewarp.getSq();
                // The event's pos indexes list, matching the row position the adapter captured, so
                // the bean behind that row gets the new checked state.
                list.get(sq.getPos()).setIsAuthDevice(sq.isCheck());

                break;


        }

    }


    @OnClick({R.id.iv_title_left, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:

                // Saving is refused while no users are loaded, either because the request has not
                // succeeded or because it returned none.
                if (list == null || list.size() == 0 )  {
                         showMsg("暂无人员可供分配,请注册子账户~");
                         return;
                }
                // Example: with three users where only the second is checked, this yields a
                // one-element list holding that user's id. With none checked, an empty list is
                // still sent.
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIsAuthDevice() == true)
                        stringList.add(list.get(i).getId());
                }
                presenter.save(SharedPreferencesManger.getToken(), mid, stringList);
                break;
        }
    }
}
