/*
 * Builds the video list screen from the VideoBean parcelable passed under KeyConfig.videoList. Its
 * result list goes into a HomeAdapter on a two-column grid. A tap starts CusWebView, with the
 * item's OSS key as the URL and its title as the page title.
 */
package com.zalrabex.hqky.ui.ac_video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity_noMVP;
import com.zalrabex.hqky.basemvp.adapter.BaseRecyclerAdapter;
import com.zalrabex.hqky.bean.VideoBean;
import com.zalrabex.hqky.ui.ac_main.fr_homepage.HomeAdapter;
import com.zalrabex.hqky.ui.ac_webview.CusWebView;
import com.zalrabex.hqky.util.KeyConfig;

/**
 * Every video of the VideoBean extra in the home tab's two-column grid; a tap plays it in CusWebView.
 */
public class VideoListActivity extends BaseActivity_noMVP {

    @Override
    protected void initdata() {
        findViewById(R.id.iv_title_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("视频精选");
        // A missing extra gives null here, and the getResult call below then throws, so every
        // caller must put a VideoBean under this key.
        VideoBean videoBean = getIntent().getParcelableExtra(KeyConfig.videoList);
        RecyclerView gridview = findViewById(R.id.gridview);
        gridview.setLayoutManager(new GridLayoutManager(this, 2));
        HomeAdapter adapter = new HomeAdapter(this);
        adapter.addDatas(videoBean.getResult());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<VideoBean.ResultBean>() {
            @Override
            public void onItemClick(int position, VideoBean.ResultBean data) {
                Intent intent = new Intent(VideoListActivity.this, CusWebView.class);
                // CusWebView passes this value straight to loadUrl, so the OSS key must already be
                // a full loadable address.
                intent.putExtra(KeyConfig.weburl, data.getOssKey());
                intent.putExtra(KeyConfig.title, data.getTitle());
                startActivity(intent);
            }
        });
        gridview.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        // initdata comes after setContentView because it looks up views of activity_videolist.
        initdata();
    }
}
