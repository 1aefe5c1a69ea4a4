/*
 * Shows a PDF bundled in the app's assets under a title bar; RegActivity opens this screen from
 * its agreement link. onCreate inflates the layout, binds the views with ButterKnife and only then
 * calls initdata, because initdata uses bound fields that are null before binding. initdata sets
 * the title and starts loading the document into pdfView, with this activity as the viewer's
 * page-change and load listener. The back icon closes the screen.
 */
package com.zalrabex.hqky.ui.ac_pdfview;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity_noMVP;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class PDFViewActivity extends BaseActivity_noMVP implements OnPageChangeListener, OnLoadCompleteListener,  OnDrawListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override
    protected void initdata() {
        // The right title icon is hidden but still takes up its space, so the title stays where
        // the layout places it.
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("用户协议及隐私政策");
        displayFromAssets("privacy.pdf");
    }

    private void displayFromAssets(String assetFileName) {
        // Opens at the first page, renders annotations, adds a draggable scroll handle and puts a
        // spacing of 10 between pages; load() starts the rendering.
        pdfView.fromAsset("privacy.pdf")
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        ButterKnife.bind(this);
        initdata();
    }


    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
}
