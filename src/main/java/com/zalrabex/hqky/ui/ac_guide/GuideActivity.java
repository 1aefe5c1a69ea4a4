/*
 * Shows a full-screen guide of three image pages. On the last page it reveals a button that leads
 * to MainActivity and a text link that opens PDFViewActivity. onCreate sets up the window,
 * inflates the layout and gives the page and dot images to the GuideCustomViews in initView, with
 * this activity as the callback. initdata then stores the current version code and wires both
 * click listeners. The guide view reports each page change through callSlidingPosition, which
 * shows or hides the two controls, and onDestroy clears the guide view.
 */
package com.zalrabex.hqky.ui.ac_guide;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dalrolor.guide.guide_lib.GuideCustomViews;
import com.dalrolor.guide.guide_lib.interfaces.CallBack;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity_noMVP;
import com.zalrabex.hqky.tool.CheckVersion;
import com.zalrabex.hqky.ui.ac_main.MainActivity;
import com.zalrabex.hqky.ui.ac_pdfview.PDFViewActivity;
import com.pubilclib.SharedPreferencesManger;

public class GuideActivity extends BaseActivity_noMVP implements CallBack {
    /**
     * Page images in display order; the array length decides which position counts as the last
     * page in callSlidingPosition.
     */
    private final int[] mPageImages = {R.mipmap.guide_1, R.mipmap.guide_2,R.mipmap.guide_3};
    /**
     * Indicator dot images, selected first and unselected second, passed to the guide view
     * together with the pages.
     */
    private final int[] mGuidePoint = {R.mipmap.icon_guide_point_select, R.mipmap.icon_guide_point_unselect};
    private AppCompatButton guide_button;
    private TextView textpri ;
    private GuideCustomViews guideCustomViews;
    @Override
    protected void initdata() {
        // Saves the installed version code through SharedPreferencesManger each time this screen's
        // data is set up.
        SharedPreferencesManger.setVersion(CheckVersion.getVersionCode(this));
       guide_button = findViewById(R.id.guide_button);
       textpri = findViewById(R.id.textpri);
        guide_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickButtonListener();
            }
        });
        textpri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentToActivityWithoutParameter(GuideActivity.this, PDFViewActivity.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature must be requested before setContentView adds content, so this call
        // has to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide);
        // initView and initdata both look up views, so they run only after setContentView has
        // inflated the layout.
        initView();
        initdata();
    }
    private void initView() {
        guideCustomViews = findViewById(R.id.guide_CustomView);
        guideCustomViews.setData(mPageImages, mGuidePoint, this);
    }

    @Override
    public void callSlidingPosition(int PositionNum) {
        // With three images the last index is 2, so only position 2 shows the button and link;
        // positions 0 and 1 hide them with INVISIBLE, which still keeps their layout space.
        if (PositionNum==mPageImages.length-1){ //说明是最后那页
            guide_button.setVisibility(View.VISIBLE);
            textpri.setVisibility(View.VISIBLE);
        }else {
            guide_button.setVisibility(View.INVISIBLE);
            textpri.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onClickButtonListener() {//点击进入下一步MainActivity
        intentToActivityWithoutParameter(GuideActivity.this, MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the guide view release whatever it holds once the activity is gone.
        guideCustomViews.clear();
    }
}
