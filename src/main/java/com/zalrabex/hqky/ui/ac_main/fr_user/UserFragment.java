/*
 * Shows the user's profile page and sends taps on its rows to other screens, a dialer or an in-app
 * web page. Profile loads are triggered by sticky EventBus MessageWarp events: types 1 and 10
 * always reload, and type 20 reloads only while a token is stored. getUserInfoSuccess then fills
 * the name, masked phone, unit name and avatar from SharedPreferencesManger. Tapping the avatar
 * opens a single-image picker; onActivityResult passes the chosen file's path, together with the
 * stored token and UID, to presenter.setAva, and both upload callbacks clear selectList.
 * Registering with EventBus and binding views happen in onCreateView, and onDestroyView undoes
 * them in the same lifetime.
 */
package com.zalrabex.hqky.ui.ac_main.fr_user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.fragment.BaseFragment;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.bean.UserDeatailInfoBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.zalrabex.hqky.ui.ac_addressmanger.AddressMangerActivity;
import com.zalrabex.hqky.ui.ac_invoice.InVoiceActivity;
import com.zalrabex.hqky.ui.ac_mname.MNameActivity;
import com.zalrabex.hqky.ui.ac_modifypassword.ModifyPWActivity;
import com.zalrabex.hqky.ui.ac_mphone.MPhoneActivity;
import com.zalrabex.hqky.ui.ac_myfb.MyHealthActivity;
import com.zalrabex.hqky.ui.ac_mymac.MyMacActivity;
import com.zalrabex.hqky.ui.ac_order.OrderActivity;
import com.zalrabex.hqky.ui.ac_pdfview.PDFViewActivity;
import com.zalrabex.hqky.ui.ac_set.SetActivity;
import com.zalrabex.hqky.ui.ac_webview.CusWebView;
import com.zalrabex.hqky.uicontrol.GlideEngine;
import com.zalrabex.hqky.uicontrol.ImageTextView;
import com.zalrabex.hqky.util.KeyConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pubilclib.SharedPreferencesManger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment<UserModel, UserView, UserPresent> implements UserView {

    @BindView(R.id.tvid)
    AppCompatTextView tvid;
    @BindView(R.id.tvphone)
    ImageTextView tvphone;
    @BindView(R.id.civava)
    CircleImageView civava;
    @BindView(R.id.tvjg)
    ImageView tvjg;
    @BindView(R.id.tvjgname)
    AppCompatTextView tvjgname;
    @BindView(R.id.rlmyorder)
    RelativeLayout rlmyorder;
    @BindView(R.id.rlmyaddress)
    RelativeLayout rlmyaddress;
    @BindView(R.id.rlmyedit)
    RelativeLayout rlmyedit;
    @BindView(R.id.rlmymoney)
    RelativeLayout rlmymoney;
    @BindView(R.id.rlmymac)
    RelativeLayout rlmymac;
    @BindView(R.id.rlmypass)
    RelativeLayout rlmypass;
    @BindView(R.id.rlmyset)
    RelativeLayout rlmyset;
    @BindView(R.id.rlmphone)
    RelativeLayout rlmphone;
    @BindView(R.id.rlyhxy)
    RelativeLayout rlyhxy;
    @BindView(R.id.rlyhsc)
    RelativeLayout rlyhsc;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    Unbinder unbinder;

    /**
     * Holds the picker result from onActivityResult until setAvaSuccess or setAvaFail clears it.
     */
    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();

    /**
     * Overwritten by every getInstance call, so it refers to the most recently created fragment.
     */
    public static UserFragment mInstance = null;

    @Override
    public UserModel createModel() {
        return new UserModelImpl(getActivity());
    }

    @Override
    public UserPresent createPresenter() {
        return new UserPresent();
    }


    @Override
    public void getUserInfoSuccess(UserDeatailInfoBean d) {
        tvid.setText(SharedPreferencesManger.getName());
        tvphone.setText(StringProcess.phoneHide(SharedPreferencesManger.getPhone()));
        tvjgname.setText(SharedPreferencesManger.getUnitName());
        Glide.with(getActivity()).load(SharedPreferencesManger.getPortrait()).placeholder(R.mipmap.deafult_ava).error(R.mipmap.deafult_ava).diskCacheStrategy(DiskCacheStrategy.ALL).into(civava);
    }

    @Override
    public void getUserInfoFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void setAvaSuccess() {
        selectList.clear();

    }

    @Override
    public void setAvaFail(String msg) {
        showMsg(msg);
        selectList.clear();
    }

    /**
     * Builds a new fragment on each call rather than reusing mInstance.
     */
    public static UserFragment getInstance() {
        mInstance = new UserFragment();
        return mInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_user, null);
        // The binding must happen before register, because a sticky event can be delivered during
        // register and its handler can lead to getUserInfoSuccess, which writes to the bound text
        // views.
        unbinder = ButterKnife.bind(this, view);
        // With sticky subscription, the last posted MessageWarp is handed to onGetMessage as soon
        // as this runs, so each new view loads the profile without waiting for a fresh post.
        EventBus.getDefault().register(this);
        initdata();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Needed because onCreateView registers again when the view is recreated, and EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initdata() {

    }

    /**
     * The ids here must match the listeners installed in UserFragment_ViewBinding; tvjg and
     * tvjgname are bound but get no click handling.
     */
    @OnClick({R.id.rlmyorder, R.id.rlmyaddress, R.id.rlmyedit, R.id.rlmymac, R.id.rlmymoney, R.id.rlmypass,R.id.rlmyset,R.id.rlyhsc,R.id.rlyhxy,R.id.rlmphone,R.id.civava,R.id.tvid,R.id.tvphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civava:
                // Request code CHOOSE_REQUEST must match the case in onActivityResult. Min and max of 1 in
                // SINGLE mode are set so that a successful pick holds one image, which
                // onActivityResult reads as item 0. Camera capture is allowed; cropping and
                // compression are off.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .cameraFileName("")
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(false)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(false)
                        .isCamera(true)
                        .isChangeStatusBarFontColor(false)
                        .setUpArrowDrawable(R.mipmap.arrow_up)
                        .setDownArrowDrawable(R.mipmap.arrow_down)
                        .isOpenStyleCheckNumMode(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(false)
                        .compressQuality(100)
                        .synOrAsy(false)
                        .withAspectRatio(1, 1)
                        .hideBottomControls(false)
                        .isGif(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .cutOutQuality(100)
                        .minimumCompressSize(600)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            // Tapping the name or the phone text opens the screen for changing that value.
            case R.id.tvid:
                intentToActivityWithoutParameter(getActivity(), MNameActivity.class);break;
            case R.id.tvphone:
                intentToActivityWithoutParameter(getActivity(), MPhoneActivity.class);break;
            case R.id.rlmyorder:
                intentToActivityWithoutParameter(getActivity(), OrderActivity.class);
                break;
            case R.id.rlmyaddress:
                intentToActivityWithoutParameter(getActivity(), AddressMangerActivity.class);

                break;
            case R.id.rlmyedit:
                intentToActivityWithoutParameter(getActivity(), MyHealthActivity.class);
                break;
            case R.id.rlmymoney:
                intentToActivityWithoutParameter(getActivity(), InVoiceActivity.class);
                break;
            case R.id.rlmymac:
                intentToActivityWithoutParameter(getActivity(), MyMacActivity.class);
                break;
            case R.id.rlmypass:
                intentToActivityWithoutParameter(getActivity(), ModifyPWActivity.class);
                break;
            case R.id.rlmyset:
                intentToActivityWithoutParameter(getActivity(), SetActivity.class);
                break;
            case R.id.rlyhxy:
                intentToActivityWithoutParameter(getActivity(), PDFViewActivity.class);
                break;
            case R.id.rlmphone:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:010-55550100"));
                startActivity(dialIntent);
                break;
            case R.id.rlyhsc:
                // CusWebView receives the page address and its title through the KeyConfig.weburl
                // and KeyConfig.title extras.
                Intent manualIntent = new Intent();
                manualIntent.putExtra(KeyConfig.weburl,
                        "https://www.vendor.example/templets/default/dest/file/userManual.html");
                manualIntent.putExtra(KeyConfig.title, "用户使用手册");
                manualIntent.setClass(getActivity(), CusWebView.class);
                getActivity().startActivity(manualIntent);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so selectList keeps its previous contents.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The Android Q path is used when the picker filled in a non-empty one;
                    // otherwise the original getPath value is uploaded.
                    if (selectList.get(0).getAndroidQToPath()!=null&&selectList.get(0).getAndroidQToPath().length()!=0){
                        presenter.setAva(SharedPreferencesManger.getToken(), SharedPreferencesManger.getUID(), selectList.get(0).getAndroidQToPath());
                    }else {
                        presenter.setAva(SharedPreferencesManger.getToken(), SharedPreferencesManger.getUID(), selectList.get(0).getPath());
                    }
                    break;
            }
        }
    }

    /**
     * Delivered on the main thread, so presenter calls and their results start from the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWarp messageWarp) {
        // Types 1 and 10 reload with whatever token is stored, with no check that one exists.
        if (messageWarp.getMessagetype() == 1 || messageWarp.getMessagetype() == 10) {
            presenter.getUserInfo(SharedPreferencesManger.getToken());

        } else if (messageWarp.getMessagetype() == 20) {
            // Type 20 reloads only when the stored token is not the empty string, so no request is
            // made without a token.
            if (!SharedPreferencesManger.getToken().equals("")) {
                presenter.getUserInfo(SharedPreferencesManger.getToken());
            }
        }
    }

    @Override
    public UserView createView() {
        // The fragment acts as its own UserView, so presenter callbacks land on the methods above.
        return this;
    }
}
