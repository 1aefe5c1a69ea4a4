/*
 * Shows one post chosen by the hid intent extra: the author's avatar, name and time, the text, up
 * to three pictures, like and comment counts, and the comment list. It lets the user comment on
 * the post, reply to a comment, like, and open pictures in a preview. Each request goes through
 * CommentPresent, and every success callback reloads the post with getInfo, so getInfoSuccess is
 * the single place the screen is redrawn. Reply targets and the like1/like2 requests come in as
 * EventBus MessageWarp events. A keyboard listener switches the bottom bar between its button row
 * and its input row.
 */
package com.zalrabex.hqky.ui.ac_comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.bean.CommentBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.SoftKeyBoardListener;
import com.zalrabex.hqky.tool.UIManger;
import com.zalrabex.hqky.uicontrol.GlideEngine;
import com.zalrabex.hqky.uicontrol.ImageTextView;
import com.zalrabex.hqky.util.KeyConfig;
import com.gcssloop.widget.RCImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pubilclib.OSSManger;
import com.pubilclib.SharedPreferencesManger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentActivity extends BaseActivity<CommentModel, CommentView, CommentPresent> implements CommentView {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    TextView ivTitleRight;
    @BindView(R.id.uiv)
    CircleImageView uiv;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tvtime)
    TextView tvtime;
    @BindView(R.id.tvll)
    TextView tvll;
    @BindView(R.id.tvdz)
    ImageTextView tvdz;
    @BindView(R.id.tvpl)
    ImageTextView tvpl;
    @BindView(R.id.listView)
    ListView listView;
    private CommentAdapter commentAdapter;
    @BindView(R.id.rlimages)
    RelativeLayout rlimages;
    @BindView(R.id.iv1)
    RCImageView iv1;
    @BindView(R.id.iv2)
    RCImageView iv2;
    @BindView(R.id.iv3)
    RCImageView iv3;
    @BindView(R.id.tvcomment)
    TextView tvcomment;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.sendcomment)
    AppCompatButton sendcomment;
    @BindView(R.id.tvdzb)
    ImageTextView tvdzb;
    @BindView(R.id.tvplb)
    ImageTextView tvplb;
    @BindView(R.id.llb)
    LinearLayout llb;
    /**
     * The adapter's backing list. After the first load, this same object is cleared and refilled
     * instead of being replaced.
     */
    List<CommentBean.ResultBean.CommentListBean> list = null;
    SoftKeyBoardListener softKeyBoardListener;
    /**
     * True until the first getInfoSuccess creates the adapter.
     */
    private boolean firstFlag = true;
    /**
     * True sends the input as a comment on the post through comment. False sends it as a reply
     * through pl, using cid and rid. Keyboard hide and a tvplb click set it back to true.
     */
    private boolean commentflag = true;
    /**
     * cid and rid are filled from the id and uid of a type 6 message, and only pl reads them.
     */
    private String cid = "";
    private String rid = "";
    /**
     * Preview entries built from the post's pictures, indexed in the same order as iv1 to iv3.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Read from the intent in initdata, and used for every getInfo, comment and like request.
     */
    private String hid;

    /**
     * BaseActivity factory hooks; the activity itself serves as the view.
     */
    @Override
    public CommentView createView() {
        return this;
    }

    @Override
    public CommentPresent createPresenter() {
        return new CommentPresent();
    }

    @Override
    public CommentModel createModel() {
        return new CommentModelImpl(this);
    }

    @Override
    public void getInfoSuccess(CommentBean commentBean) {
        // The avatar path goes through OSSManger.preURL, and the default avatar is shown while
        // loading and on error.
        String url = OSSManger.preURL(commentBean.getResult().getUserPortrait());
        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.deafult_ava)
                .error(R.mipmap.deafult_ava)
                .into(uiv);
        tvname.setText(commentBean.getResult().getUserName());
        tvtime.setText(commentBean.getResult().getCreateTime());
        tvcomment.setText(commentBean.getResult().getContent());
        // Only counts 1 to 3 match a case. With 0 or more than 3 pictures, no thumbnail is loaded
        // or made visible here.
        switch (commentBean.getResult().getPicList().size()) {
            case 1:
                url = OSSManger.preURL(commentBean.getResult().getPicList().get(0).getOssKey());
                Glide.with(mContext)
                        .load(url)
                        .error(R.mipmap.deafult_health)
                        .into(iv1);
                iv1.setVisibility(View.VISIBLE);
                break;
            case 2:
                url = OSSManger.preURL(commentBean.getResult().getPicList().get(0).getOssKey());
                Glide.with(mContext)
                        .load(url)
                        .error(R.mipmap.deafult_health)
                        .into(iv1);
                url = OSSManger.preURL(commentBean.getResult().getPicList().get(1).getOssKey());
                Glide.with(mContext)
                        .load(url)
                        .error(R.mipmap.deafult_health)
                        .into(iv2);
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                break;
            case 3:
                url = OSSManger.preURL(commentBean.getResult().getPicList().get(0).getOssKey());
                Glide.with(mContext)
                        .load(url)
                        .error(R.mipmap.deafult_health)
                        .into(iv1);
                url = OSSManger.preURL(commentBean.getResult().getPicList().get(1).getOssKey());
                Glide.with(mContext)
                        .load(url)
                        .error(R.mipmap.deafult_health)
                        .into(iv2);
                url = OSSManger.preURL(commentBean.getResult().getPicList().get(2).getOssKey());
                Glide.with(mContext)
                        .load(url)
                        .error(R.mipmap.deafult_health)
                        .into(iv3);
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.VISIBLE);
                break;
        }
        // Cleared first so that a reload does not add the pictures twice. Each entry gets its
        // index i and the total count, which the preview uses to page; with 2 pictures, entries 0
        // and 1 each carry 2.
        selectList.clear();
        for (int i =0 ;i<commentBean.getResult().getPicList().size();i++){
            LocalMedia localMedia = new LocalMedia(OSSManger.preURL(commentBean.getResult().getPicList().get(i).getOssKey()),0,false,i,commentBean.getResult().getPicList().size(), PictureMimeType.ofImage());
            selectList.add(localMedia);
        }
        // The top and bottom bars show the same numbers, the sizes of the like list and the
        // comment list.
        tvdz.setText(""+commentBean.getResult().getLikeList().size());
        tvpl.setText(""+commentBean.getResult().getCommentList().size());
        tvdzb.setText(""+commentBean.getResult().getLikeList().size());
        tvplb.setText(""+commentBean.getResult().getCommentList().size());
        // The liked state picks the icons, and the top and bottom bars use different drawables for
        // the same state.
        if (commentBean.getResult().isIsClickLike()){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dz1);
            tvdz.setDrawableLeft(drawable);

            drawable = getResources().getDrawable(R.mipmap.dz2);
            tvdzb.setDrawableLeft(drawable);

        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.k_bz);
            tvdz.setDrawableLeft(drawable);


            drawable = getResources().getDrawable(R.mipmap.k_plz);
            tvdzb.setDrawableLeft(drawable);
        }
        // The first load hands the bean's comment list to a new adapter. Later loads clear that
        // same list, add the new comments and notify, so the adapter keeps its reference; a reload
        // with 5 comments leaves 5 rows.
        if (firstFlag) {
            list = commentBean.getResult().getCommentList();
            commentAdapter = new CommentAdapter(CommentActivity.this, list);
            listView.setAdapter(commentAdapter);
            firstFlag = false;
        } else {
            list.clear();
            list.addAll(commentBean.getResult().getCommentList());
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getInfoFail(String error) {
        showMsg(error);
    }

    /**
     * Reloads the post so that the counts and the comment list include the new comment.
     */
    @Override
    public void commentSuccess() {
        showMsg("康养圈评论成功");
        presenter.getInfo(SharedPreferencesManger.getToken(), hid);
    }

    @Override
    public void commentFail(String error) {
        showMsg(error);
    }

    /**
     * like, like1, like2 and their successes only reload the post, which redraws the counts and
     * like icons.
     */
    @Override
    public void likeSuccess() {
        presenter.getInfo(SharedPreferencesManger.getToken(), hid);
    }

    @Override
    public void likeFail(String error) {
        showMsg(error);
    }

    @Override
    public void like1Success() {
        presenter.getInfo(SharedPreferencesManger.getToken(), hid);
    }

    @Override
    public void like1Fail(String error) {
        showMsg(error);
    }

    @Override
    public void like2Success() {
        presenter.getInfo(SharedPreferencesManger.getToken(), hid);

    }

    @Override
    public void like2Fail(String error) {
        showMsg(error);
    }

    /**
     * After a reply succeeds, a message is shown and the post is reloaded.
     */
    @Override
    public void plSuccess() {
        showMsg("康养圈评论回复成功");
        presenter.getInfo(SharedPreferencesManger.getToken(), hid);
    }

    @Override
    public void plFail(String error) {
        showMsg(error);
    }

    /**
     * The keyboard listener is set before the first load, and hid must be read before getInfo
     * because the request uses it.
     */
    @Override
    protected void initdata() {
        tvTitle.setText("详情");
        ivTitleRight.setVisibility(View.INVISIBLE);
        setSoftKeyBoardListener();
        hid = getIntent().getStringExtra(KeyConfig.healthItem);
        presenter.getInfo(SharedPreferencesManger.getToken(), hid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        initdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * When the keyboard shows, the bottom bar grows to 600dp, the like and comment buttons hide,
     * the send button appears, and the hint follows commentflag. When the keyboard hides, the bar
     * returns to wrap content and commentflag resets to true, so the next opening defaults to
     * commenting on the post.
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llb.getLayoutParams();
                layoutParams.height = UIManger.dp2px(CommentActivity.this, 600);
                llb.setLayoutParams(layoutParams);
                tvdzb.setVisibility(View.GONE);
                tvplb.setVisibility(View.GONE);
                sendcomment.setVisibility(View.VISIBLE);
                if (commentflag) {
                    et.setHint("输入评论内容");
                } else {
                    et.setHint("输入回复内容");
                }
                et.requestFocus();
            }

            @Override
            public void keyBoardHide(int height) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llb.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                llb.setLayoutParams(layoutParams);
                tvdzb.setVisibility(View.VISIBLE);
                tvplb.setVisibility(View.VISIBLE);
                sendcomment.setVisibility(View.GONE);
                commentflag = true;
                et.clearFocus();

            }
        });
    }

    /**
     * Focuses the field and asks for the keyboard, and the keyboard listener then reshapes the
     * bottom bar.
     */
    private void showSoftInputFromWindow(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Picture clicks open the external preview over selectList at positions 0, 1 or 2, with
     * downloading turned off.
     */
    @OnClick({R.id.iv_title_left, R.id.sendcomment, R.id.tvdz, R.id.tvplb, R.id.tvdzb, R.id.iv1, R.id.iv2, R.id.iv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .openExternalPreview(0,selectList);
                break;
            case R.id.iv2:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .openExternalPreview(1,selectList);
                break;
            case R.id.iv3:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .openExternalPreview(2,selectList);
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.sendcomment:
                // The input must have 1 to 100 characters: 100 is sent and 101 is rejected with a
                // message, before any request.
                if (et.getText().toString().length() == 0) {
                    showMsg("请输入内容");
                    return;
                }
                if (et.getText().toString().length() > 100) {
                    showMsg("输入内容过多");
                    return;
                }
                // commentflag picks the target. True comments on the post with hid; false replies
                // with the cid and rid taken from the last type 6 message.
                if (commentflag) {
                    presenter.comment(SharedPreferencesManger.getToken(), hid, et.getText().toString());
                } else {
                    presenter.pl(SharedPreferencesManger.getToken(), cid, rid, et.getText().toString());
                }
                // The field is cleared as soon as the request is sent, without waiting for its
                // result.
                et.setText("");
                et.clearFocus();
                break;
            // tvdz and tvdzb both send the same like request for hid.
            case R.id.tvdz:
                presenter.like(SharedPreferencesManger.getToken(), hid);
                break;
            // Forces comment-on-post mode before opening the keyboard, overriding any pending
            // reply target.
            case R.id.tvplb:
                commentflag = true;
                showSoftInputFromWindow(et);
                break;
            case R.id.tvdzb:
                presenter.like(SharedPreferencesManger.getToken(), hid);
                break;
        }
    }
    /**
     * Handled on the main thread. Type 4 sends like1 and type 5 sends like2, each with the message
     * id. Type 6 stores the id and uid as the reply target, switches to reply mode and opens the
     * keyboard. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWarp messageWarp){
        if (messageWarp.getMessagetype() == 4){
            presenter.like1(SharedPreferencesManger.getToken(),messageWarp.getId());
        } else if (messageWarp.getMessagetype() == 5){
            presenter.like2(SharedPreferencesManger.getToken(),messageWarp.getId());
        } else if (messageWarp.getMessagetype() == 6){
            cid=messageWarp.getId();
            rid=messageWarp.getUid();
            commentflag = false;
            showSoftInputFromWindow(et);
        }
    }
}
