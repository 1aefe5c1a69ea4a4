/*
 * Shows a form for a receiver's name, phone, region and street address plus a default flag. On
 * start it fills the form in edit mode and calls presenter.initaddrss; the region lists are stored
 * when initaddress is called, and only then does the region row open the chained pick dialogs.
 * Both buttons run the same checks and then call the presenter; a success callback closes the
 * screen, while a failure shows the error.
 */
package com.zalrabex.hqky.ui.ac_addaddress;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.bean.AddressBean;
import com.zalrabex.hqky.bean.PCABean;
import com.zalrabex.hqky.tool.StringProcess;
import com.zalrabex.hqky.util.KeyConfig;
import com.pubilclib.SharedPreferencesManger;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds an address, or edits the one passed in the KeyConfig.address extra. The region is picked
 * province, city, then district from area.json; the district's id is sent as regionId.
 */
public class AddAddressActivity extends BaseActivity<AddAddressModel, AddAddressView, AddAddressPresent> implements AddAddressView {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.etname)
    EditText etname;
    @BindView(R.id.etphone)
    EditText etphone;
    @BindView(R.id.etcity)
    TextView etcity;
    @BindView(R.id.ccity)
    TextView ccity;
    @BindView(R.id.etaddress)
    EditText etaddress;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.switchc)
    Switch switchc;
    @BindView(R.id.btcommit)
    AppCompatButton btcommit;
    @BindView(R.id.btmodfiy)
    AppCompatButton btmodfiy;
    /** The address being edited; null when adding. */
    private AddressBean.ResultBean abean;
    /**
     * Empty until a district is picked or an edited address supplies one; the submit check refuses
     * an empty or null value.
     */
    private String regionId = "";
    /**
     * 1 for a default address, 0 otherwise, as sent to the presenter.
     */
    private int isDefault = 0;
    /**
     * Null until initaddress runs, which keeps the region row inert.
     */
    private List<PCABean> options1Items;
    private ArrayList<ArrayList<String>> options2Itemss;
    /**
     * Index [p][c] gives the district objects of city c in province p, whose ids become regionId;
     * options3Itemss holds their names at the same indexes.
     */
    private ArrayList<ArrayList<ArrayList<PCABean.CityBean.AreaBean>>> options3Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Itemss;

    @Override
    public AddAddressModel createModel() {
        return new AddAddressModelImpl(this);
    }

    @Override
    public AddAddressPresent createPresenter() {
        return new AddAddressPresent();
    }

    @Override
    public AddAddressView createView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addaddress);
        ButterKnife.bind(this);
        initdata();
    }

    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        // A null extra means add mode; otherwise the bean's fields fill the form and its regionId
        // stands until another district is picked.
        abean = (AddressBean.ResultBean) getIntent().getSerializableExtra(KeyConfig.address);
        if (abean == null) {
            tvTitle.setText("新增地址");
            // Each mode hides the other mode's button, so only one submit button shows.
            btmodfiy.setVisibility(View.GONE);
        } else {
            tvTitle.setText("编辑地址");
            btcommit.setVisibility(View.GONE);
            etname.setText(abean.getName());
            etphone.setText(abean.getPhone());
            etcity.setText(abean.getRegionName());
            etaddress.setText(abean.getAddress());
            regionId = abean.getRegionId();
            isDefault = abean.isIsDefault() ? 1 : 0;
            switchc.setChecked(abean.isIsDefault());
        }
        presenter.initaddrss();
    }

    @Override
    public void initaddress(List<PCABean> options1Items, ArrayList<ArrayList<PCABean.CityBean>> options2Items, ArrayList<ArrayList<String>> options2Itemss, ArrayList<ArrayList<ArrayList<PCABean.CityBean.AreaBean>>> options3Items, ArrayList<ArrayList<ArrayList<String>>> options3Itemss) {
        // The stored lists must share indexes: province p, city c and district i name the same
        // entries in every list, or the picked id and the shown name disagree.
        this.options1Items = options1Items;
        this.options2Itemss = options2Itemss;
        this.options3Items = options3Items;
        this.options3Itemss = options3Itemss;
    }

    /** Level 0 lists the provinces, 1 the cities of province p, 2 the districts of city c. */
    private void pick(final int level, final int p, final int c) {
        List<String> names = new ArrayList<>();
        if (level == 0) {
            for (PCABean province : options1Items) {
                names.add(province.getName());
            }
        } else {
            // Level 0 builds its names from options1Items each time; levels 1 and 2 take the
            // prebuilt name lists directly.
            names = level == 1 ? options2Itemss.get(p) : options3Itemss.get(p).get(c);
        }
        new AlertDialog.Builder(this).setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (level == 0) {
                    // Each tap opens the next level's dialog with the indexes picked so far: a
                    // province tap passes p = which, a city tap passes c = which.
                    pick(1, which, 0);
                } else if (level == 1) {
                    pick(2, p, which);
                } else {
                    // Example: province 2, city 0, district 3 sets regionId to
                    // options3Items.get(2).get(0).get(3).getId() and shows the three names joined
                    // by spaces.
                    PCABean.CityBean.AreaBean area = options3Items.get(p).get(c).get(which);
                    regionId = area.getId();
                    etcity.setText(options1Items.get(p).getName() + " " + options2Itemss.get(p).get(c) + " " + area.getName());
                }
            }
        }).show();
    }

    @Override
    public void addAddressSuccess() {
        showMsg("添加地址成功");
        finish();
    }

    @Override
    public void addAddressFail(String error) {
        showMsg(error);
    }

    @Override
    public void modAddressSuccess() {
        showMsg("修改地址成功");
        finish();
    }

    @Override
    public void modAddressFail(String error) {
        showMsg(error);
    }

    @OnClick({R.id.iv_title_left, R.id.ccity, R.id.switchc, R.id.btcommit, R.id.btmodfiy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ccity:
                // Ignored until initaddress has stored the lists.
                if (options1Items != null) {
                    pick(0, 0, 0);
                }
                break;
            case R.id.switchc:
                // Reads the switch after the tap, so isDefault follows its new state.
                isDefault = switchc.isChecked() ? 1 : 0;
                break;
            case R.id.btcommit:
            case R.id.btmodfiy:
                // Both buttons share the checks below; each failing check shows a message and
                // returns before any request.
                String name = etname.getText().toString();
                String phone = etphone.getText().toString();
                String address = etaddress.getText().toString();
                // stringMoreThan(name, 1) needs at least two characters: "A" fails, "AB" passes;
                // the address check works the same way.
                if (!StringProcess.stringMoreThan(name, 1)) {
                    showMsg("请输入正确的姓名");
                    return;
                }
                // The phone must be 11 digits beginning with 1; spaces or a country prefix fail
                // the match.
                if (!StringProcess.isPhone(phone)) {
                    showMsg("请输入正确的手机号");
                    return;
                }
                if (regionId == null || regionId.isEmpty()) {
                    showMsg("请选择所在地区");
                    return;
                }
                if (!StringProcess.stringMoreThan(address, 1)) {
                    showMsg("请输入正确的地址");
                    return;
                }
                if (abean == null) {
                    // abean, not the tapped button, picks add or modify, and modify also sends the
                    // edited address's id. The token is read from SharedPreferencesManger at the
                    // moment of sending.
                    presenter.addaddress(SharedPreferencesManger.getToken(), name, phone, regionId, address, isDefault);
                } else {
                    presenter.modaddress(SharedPreferencesManger.getToken(), abean.getId(), name, phone, regionId, address, isDefault);
                }
                break;
        }
    }
}
