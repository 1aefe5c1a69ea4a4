/*
 * Shows the home screen: a two-column grid of at most six videos below a header with a product
 * picture banner and a link to the full video list. Sticky EventBus messages of type 8 or 20 make
 * the presenter fetch products for the stored home type. A non-empty product result then triggers
 * the video fetch, and the video result builds the adapter, header and banner. A stored home type
 * of 0 at view creation, or a message of type -1, opens identity selection instead.
 */
package com.zalrabex.hqky.ui.ac_main.fr_homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.adapter.BaseRecyclerAdapter;
import com.zalrabex.hqky.basemvp.fragment.BaseFragment;
import com.zalrabex.hqky.bean.HomeProBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.bean.VideoBean;
import com.zalrabex.hqky.ui.ac_chooseidentity.ChoosIdentityActivity;
import com.zalrabex.hqky.ui.ac_video.VideoListActivity;
import com.zalrabex.hqky.ui.ac_webview.CusWebView;
import com.zalrabex.hqky.uicontrol.GlideEngine;
import com.zalrabex.hqky.uicontrol.GlideImageLoader;
import com.zalrabex.hqky.util.KeyConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pubilclib.SharedPreferencesManger;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*首页*/
public class HomePageFragment extends BaseFragment<HomePageModel, HomePageView, HomePagePresent> implements HomePageView {
    private String TAG = "HomePageFragment";

    @BindView(R.id.gridview)
    RecyclerView gridview;
    Unbinder unbinder;
    /**
     * Overwritten by each getInstance call, so it refers to the latest fragment created that way.
     */
    public static HomePageFragment mInstance;
    private HomeAdapter homeAdapter;

    @Override
    public HomePageModel createModel() {
        return new HomePageModelImpl(getActivity());
    }

    @Override
    public HomePagePresent createPresenter() {
        return new HomePagePresent();
    }

    /**
     * The latest responses are kept so the click listeners built in getVideoSuccess read them at
     * click time; getVideoSuccess also relies on homeProBean having been set first.
     */
    VideoBean videoBean = null;
    HomeProBean homeProBean = null;

    @Override
    public void getpSuccess(HomeProBean bean) {
        homeProBean = bean;
        // A null or empty product list hides the grid and stops here, so the video request is
        // never sent.
        if (homeProBean == null || homeProBean.getResult().size() == 0) {
            gridview.setVisibility(View.INVISIBLE);

            return;
        }
        // This class requests videos only from here, after homeProBean has been checked, and
        // getVideoSuccess depends on that.
        presenter.getVInfo();

    }

    @Override
    public void getpFail(String s) {
        showMsg(s);
        //如果获取用户推荐商品失败，将推荐商品设置不可视
        gridview.setVisibility(View.INVISIBLE);
    }

    @Override
    public void getVideoSuccess(VideoBean bean) {

        videoBean = bean;
        if (homeProBean.getResult().size() == 0) {
            gridview.setVisibility(View.INVISIBLE);
            return;
        }
        gridview.setVisibility(View.VISIBLE);
        // A new adapter is made on every successful load, and setAdapter below replaces the
        // previous one.
        homeAdapter = new HomeAdapter(getActivity());
        homeAdapter.clearDatas();

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);//两列网格布局
        gridview.setLayoutManager(manager);
        // The header is inflated against the grid for its layout parameters but not attached; the
        // adapter receives it through setHeaderView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_home_page, gridview, false);
        Banner banner = view.findViewById(R.id.banner);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView tv3 = view.findViewById(R.id.tv3);
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field at click time, so a later reload changes what is opened; with no
                // videos it shows a message instead of opening the list.
                if (videoBean == null || videoBean.getResult().size() == 0) {
                    showMsg("暂无视频精选");
                    return;
                }
                intentToActivityWithPParameter(getActivity(), VideoListActivity.class, KeyConfig.videoList, videoBean);
            }
        });
        // Chooses how many videos the grid shows: none hides the two header links, more than six
        // keeps the first six (for example, 10 results show entries 0 to 5), and one to six shows
        // them all.
        if (videoBean.getResult().size() == 0) {
            tv2.setVisibility(View.INVISIBLE);
            tv3.setVisibility(View.INVISIBLE);

            homeAdapter.addDatas(videoBean.getResult());

        } else if (videoBean.getResult().size() > 6) {//视频大于6个，只保留6个
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            homeAdapter.addDatas(videoBean.getResult().subList(0, 6));
        } else {//1到6个
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);

            homeAdapter.addDatas(videoBean.getResult());
        }
        gridview.setAdapter(homeAdapter);

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置是否循环播放
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片集合
        List<String> urls = new ArrayList<>();
        List<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; i < homeProBean.getResult().size(); i++) {
            urls.add(homeProBean.getResult().get(i).getSmallPic());
            // The banner shows the small pictures while the preview gets the full-size ones; each
            // LocalMedia carries its index and the total count.
            LocalMedia media = new LocalMedia(homeProBean.getResult().get(i).getPic(), 0L, false, i, homeProBean.getResult().size(), PictureMimeType.ofImage());
            selectList.add(media);
        }
        banner.setImages(urls);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {

                // Opens the external preview at the tapped banner index over the same ordered
                // list, so banner slide i previews product picture i.
                PictureSelector.create(HomePageFragment.this).openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .openExternalPreview(i, selectList);
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        homeAdapter.setHeaderView(view);
        homeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<VideoBean.ResultBean>() {
            @Override
            public void onItemClick(int i, VideoBean.ResultBean resultBean) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CusWebView.class);
                // Looks up index i in the full response list rather than using resultBean; the
                // grid holds that list's leading entries in order.
                intent.putExtra(KeyConfig.weburl, videoBean.getResult().get(i).getOssKey());
                intent.putExtra(KeyConfig.title, videoBean.getResult().get(i).getTitle());
                startActivity(intent);
            }
        });
        // true marks adapter position 0 as the header, so it gets no inset. Added once,
        // so reloads do not widen the gaps.
        if (gridview.getItemDecorationCount() == 0)
            gridview.addItemDecoration(new GridItemDecoration(getActivity(), true));
    }

    @Override
    public void getVideFail(String s) {
        showMsg(s);
        gridview.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void initdata() {
        // Runs from onCreateView on every view creation; home type 0 opens identity selection
        // before any data is loaded.
        if (SharedPreferencesManger.getHomeType() == 0)//身份认证，判断身份，跳转到选择身份界面
        {
            intentToActivityWithoutParameter(getActivity(), ChoosIdentityActivity.class);
        }

    }


    /**
     * The argument is ignored; each call creates a new fragment and stores it in mInstance.
     */
    public static HomePageFragment getInstance(String s) {

        mInstance = new HomePageFragment();
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_home_page, null);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and released in onDestroyView, so messages arrive only while the view
        // and its bound grid exist; because the subscriber is sticky, the last MessageWarp posted
        // before registering is delivered at once.
        EventBus.getDefault().register(this);
        initdata();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWarp warp) {
        // Both branches pass the stored home type, so types 8 and 20 each reload products for
        // whatever type is saved.
        if (warp.getMessagetype() == 8 || warp.getMessagetype() == 20)
        {
            if (SharedPreferencesManger.getHomeType() == 1)
            {

                presenter.getProducts(SharedPreferencesManger.getHomeType());

            } else
            {
                presenter.getProducts(SharedPreferencesManger.getHomeType());
            }

        } else if (warp.getMessagetype() == -1)//重新选择身份
        {
            // Hides the old grid before identity is chosen again; it becomes visible again only
            // after a later video load succeeds.
            gridview.setVisibility(View.INVISIBLE);

            intentToActivityWithoutParameter(getActivity(), ChoosIdentityActivity.class);

        }
    }

    @Override
    public HomePageView createView() {
        return this;
    }

}
