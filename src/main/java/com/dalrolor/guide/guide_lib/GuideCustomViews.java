/*
 * Shows a full-size ViewPager of images with a row of point images centered near the bottom edge,
 * one point per page. setData builds the points, installs an adapter that creates each page's
 * ImageView when the pager asks for it, and registers a single listener. On every page change,
 * that listener repaints the points and reports the position to the CallBack. clear() undoes all
 * three, and setData can be called again afterwards.
 */
package com.dalrolor.guide.guide_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalrolor.guide.guide_lib.interfaces.CallBack;

/**
 * Guide pages: the given images in a pager, with a row of points showing the current page. Each
 * page change is reported through the CallBack.
 */
public class GuideCustomViews extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout points;
    private int[] pointRes;

    public GuideCustomViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 16 density-independent pixels turned into pixels, e.g. 16 * 3.0 = 48 px on a density of
        // 3.0.
        params.bottomMargin = (int) (16 * getResources().getDisplayMetrics().density);
        addView(points, params);
    }

    /**
     * @param pageImageRes the pages' images
     * @param pointRes     the selected point's image first, the unselected one second
     */
    public void setData(final int[] pageImageRes, int[] pointRes, final CallBack callBack) {
        // Kept for showPoint, which reads index 0 for the selected point and index 1 for the
        // others, so the array needs at least two entries.
        this.pointRes = pointRes;
        points.removeAllViews();
        for (int i = 0; i < pageImageRes.length; i++) {
            ImageView point = new ImageView(getContext());
            // Raw pixels, not scaled by density, so the gap between points looks narrower on dense
            // screens.
            point.setPadding(6, 0, 6, 0);
            points.addView(point);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageImageRes.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // whole test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The image is decoded when the pager creates the page, not up front. destroyItem
                // removes the view again when the pager drops it.
                page.setImageResource(pageImageRes[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Cleared first so that calling setData twice leaves one listener and never reports to an
        // earlier callBack. callBack must be non-null, since it is called on every selection.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
                callBack.callSlidingPosition(position);
            }
        });
        // setAdapter does not report the first page through onPageSelected, so page 0's point is
        // marked here by hand.
        showPoint(0);
    }

    /**
     * A position outside the point count marks no point as selected. With no pages there are no
     * children, and nothing is drawn.
     */
    private void showPoint(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            ((ImageView) points.getChildAt(i)).setImageResource(i == position ? pointRes[0] : pointRes[1]);
        }
    }

    /** Lets go of the pages and their images. */
    public void clear() {
        // Drops the listener and with it the callBack. pointRes is kept, but the next setData
        // replaces it.
        pager.clearOnPageChangeListeners();
        pager.setAdapter(null);
        points.removeAllViews();
    }
}
