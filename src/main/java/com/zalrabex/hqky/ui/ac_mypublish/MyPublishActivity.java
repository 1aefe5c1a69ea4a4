/*
 * Lets the user write a text post, pick up to three images from the gallery or camera through
 * PictureSelector, and submit both. Picker results come back in onActivityResult, which rebuilds
 * the list of file paths and refreshes the image grid. The submit button checks the text and that
 * at least one path exists, disables itself, and hands the token, text and paths to the presenter.
 * The presenter then calls fbSuccess, which shows a message and closes the screen, or fbFail,
 * which shows the message and re-enables the button.
 */
package com.zalrabex.hqky.ui.ac_mypublish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.tool.StringProcess;
import com.zalrabex.hqky.uicontrol.GlideEngine;
import com.zalrabex.hqky.uicontrol.GridImageAdapter;
import com.gcssloop.widget.RCRelativeLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pubilclib.SharedPreferencesManger;

import java.util.ArrayList;
import java.util.List;

public class MyPublishActivity extends BaseActivity<MyPublishModel, MyPublishView, MyPublishPresent> implements MyPublishView {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.etext)
    EditText etext;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rl1)
    RCRelativeLayout rl1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.rl2)
    RCRelativeLayout rl2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.rl3)
    RCRelativeLayout rl3;
    @BindView(R.id.btc)
    AppCompatButton btc;
    private String TAG = "MyPublishActivity";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private GridImageAdapter adapter;
    /**
     * Media from the latest picker result. The same list object is handed to the adapter for
     * display and back to the picker as its preselection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upload paths derived from selectList, one per item and in the same order. Submission is
     * refused while this list is empty.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Caps both the picker's selection and the adapter's grid at three images.
     */
    private int maxSelectNum = 3;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Passed to withAspectRatio, which gives a 1:1 ratio.
     */
    private int aspect_ratio_x = 1, aspect_ratio_y = 1;
    private int themeId;
    private int upResId;
    private int downResId;

    @Override
    public MyPublishModel createModel() {
        return new MyPublishModelImpl(this);
    }

    @Override
    public MyPublishPresent createPresenter() {
        return new MyPublishPresent();
    }

    @Override
    public MyPublishView createView() {
        return this;
    }

    @Override
    public void fbSuccess() {
        showMsg("发布消息成功");
        // Closing the screen after success keeps the button disabled, so the post cannot be sent
        // twice.
        finish();
    }

    @Override
    public void fbFail(String msg) {
        showMsg(msg);
        // Re-enabled here because the submit handler disabled it before calling the presenter, so
        // the user can retry.
        btc.setEnabled(true);
    }

    @Override
    protected void initdata() {
        // INVISIBLE hides the right title icon but keeps its space, so the title layout does not
        // shift.
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("发布消息");
        // Three columns per row for the selected-image grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,3,GridLayoutManager.VERTICAL,false);
        recycler.setLayoutManager(manager);
        // 1.设置相册主题
        themeId = R.style.picture_default_style;
        upResId = R.mipmap.arrow_up;
        downResId = R.mipmap.arrow_down;

        // 点击添加图片时打开相册
        onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Passing selectList as selectionMedia reopens the gallery with the current picks
                // already checked, so the returned result is the whole new selection. With
                // minSelectNum 1 and maxSelectNum 3, the result holds one to three items.
                PictureSelector.create(MyPublishActivity.this)
                        .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .theme(themeId)// 主题样式设置
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .cameraFileName("")
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isSingleDirectReturn(false)
                        .previewImage(true)// 是否可预览图片 true or false
                        .previewVideo(true)// 是否可预览视频 true or false
                        .enablePreviewAudio(false) // 是否可播放音频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isChangeStatusBarFontColor(false)// 是否开启黑色状态栏字体颜色

                        .setUpArrowDrawable(upResId)// 设置标题栏右侧向上箭头
                        .setDownArrowDrawable(downResId)// 设置标题栏右侧向下箭头

                        .isOpenStyleCheckNumMode(true)// 设置相册勾选图片样式为数字模式
                        .isZoomAnim(true)// 图片选择缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(false)// 是否压缩
                        .compressQuality(80)// 图片压缩质量
                        .synOrAsy(false)// 同步true或异步false 压缩
                        .glideOverride(160, 160)// 图片加载大小
                        .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                        .hideBottomControls(false)
                        .isGif(false)
                        .freeStyleCropEnabled(true)//裁剪框可拖动
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .showCropGrid(false)// 是否显示裁剪矩形网格
                        .openClickSound(false)/// 是否开启点击声音
                        .selectionMedia(selectList)// 是否传入已选图片
                        .cutOutQuality(100)//裁剪压缩质量
                        .minimumCompressSize(300)// 小于多少kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        };
        adapter = new GridImageAdapter(this,onAddPicClickListener);
        // The adapter shares this list object. onActivityResult replaces selectList with a new
        // list, so it must call setList again.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
    }
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves both the selection and paths unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST must match the forResult code given to the picker.
                case PictureConfig.CHOOSE_REQUEST:
                    // The result replaces the old list rather than adding to it, because the
                    // picker already started from the old selection.
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // Cleared so that paths stays aligned with selectList. For example, cutting a
                    // selection of three down to two leaves two paths, not five.
                    paths.clear();
                    for (LocalMedia media : selectList) {
                        // Uses getAndroidQToPath when it is non-null and non-empty, and falls back
                        // to getPath otherwise. A null or empty value gives the getPath result.
                        if (media.getAndroidQToPath() == null || media.getAndroidQToPath().length() == 0) {
                            paths.add(media.getPath());
                        } else {
                            paths.add(media.getAndroidQToPath());
                        }
                    }

                    // Points the adapter at the new list object before notifying it, so the grid
                    // shows the new selection.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and bind must run before initdata,
        // because initdata uses the bound views.
        setContentView(R.layout.activity_my_publish);
        ButterKnife.bind(this);
        initdata();
    }

    @OnClick({R.id.iv_title_left, R.id.btc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btc:
                // The text is checked before the images, so with both missing only the text
                // message is shown. The length rule comes from StringProcess.stringMoreThan with
                // 6.
                if (!StringProcess.stringMoreThan(etext.getText().toString(),6)){
                    showMsg("内容字数至少大于6位");
                    return;
                }
                if (paths.size() <= 0){
                    showMsg("至少上传一张图片");
                    return;
                }
                // Disabled before sending so repeated taps cannot start a second publish. Only
                // fbFail re-enables it.
                btc.setEnabled(false);
                presenter.fb(SharedPreferencesManger.getToken(), etext.getText().toString(), paths);
                break;
        }
    }
}
