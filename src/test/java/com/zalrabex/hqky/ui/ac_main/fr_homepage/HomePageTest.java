/*
 * Drives the main screen in Robolectric against the test server inherited from AppTestBase,
 * covering the home tab's grid, the video list it links to and the web page a video opens. Each
 * screen is built through start, which records its controller so destroyScreens can tear it down
 * after the test. startMain stores the home type and the current version code before the main
 * screen is built. loadedGrid and row bring the grid to a state where view holders exist. next
 * asserts which activity was launched and returns its intent, which is passed to start to open
 * that screen.
 */
package com.zalrabex.hqky.ui.ac_main.fr_homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.pubilclib.SharedPreferencesManger;
import com.zalrabex.hqky.AppTestBase;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.CheckVersion;
import com.zalrabex.hqky.ui.ac_chooseidentity.ChoosIdentityActivity;
import com.zalrabex.hqky.ui.ac_main.MainActivity;
import com.zalrabex.hqky.ui.ac_video.VideoListActivity;
import com.zalrabex.hqky.ui.ac_webview.CusWebView;
import com.zalrabex.hqky.util.KeyConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The home tab, the video list and the web page its videos open. */
public class HomePageTest extends AppTestBase {
    /**
     * Controllers of every screen opened through start, in start order, so destroyScreens can tear
     * each one down after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Set by startMain; the activity whose launched intents next inspects in the home tests.
     */
    private MainActivity main;

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            // Takes each activity through pause, stop and destroy in lifecycle order, since setup
            // left it resumed.
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume, so the returned activity already has its views and
        // fragments.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private void startMain(int homeType) {
        SharedPreferencesManger.setHomeType(homeType);
        // Both values are written before the activity is built, so the screen reads them during
        // its own startup.
        SharedPreferencesManger.setVersion(CheckVersion.getVersionCode(RuntimeEnvironment.getApplication()));
        main = start(MainActivity.class, null);
    }

    /** The home grid of a main screen whose products and videos have arrived. */
    private RecyclerView loadedGrid() {
        startMain(1);
        // mInstance is the fragment's static handle, read right after startup; the grid's adapter
        // only arrives later, from the server replies.
        RecyclerView grid = HomePageFragment.mInstance.gridview;
        // Polls until an adapter exists and holds rows, because the product and video requests
        // finish asynchronously.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        return grid;
    }

    /** The view at an adapter position, after laying the list out tall enough to hold every row. */
    private static View row(RecyclerView list, int position) {
        // An exact 1000 by 5000 pixel measure and layout makes RecyclerView bind its view holders;
        // with no layout, findViewHolderForAdapterPosition returns null and reading itemView
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Takes the next started intent off the activity's queue and fails unless it targets
        // expected; the intent is returned so the caller can open that screen with the same
        // extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeShowsBannerOfProductsAndAtMostSixVideos() {
        RecyclerView grid = loadedGrid();
        // server.log holds each request as method plus path, so these entries show that both the
        // product and the video requests were sent.
        assertTrue(server.log.contains("GET content_product?type=1"));
        assertTrue(server.log.contains("GET content_video"));
        assertEquals(View.VISIBLE, grid.getVisibility());
        // One banner header row plus six video rows. The header spans both grid columns (span 2),
        // and each video row takes one column.
        assertEquals(1 + 6, grid.getAdapter().getItemCount());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));

        // The banner's first child is its pager. Clicking the pager's second page opens the
        // picture preview at position 1, with both product pictures in the list.
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(grid, 0).findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(1).performClick();
        Intent preview = next(main, PictureExternalPreviewActivity.class);
        assertEquals(1, preview.getIntExtra("position", -1));
        ArrayList<LocalMedia> pictures = preview.getParcelableArrayListExtra("previewSelectList");
        assertEquals(2, pictures.size());
        assertTrue(pictures.get(1).getPath().endsWith("content/product-2.png"));

        // A reload (identity changed) rebuilds the grid with its spacing added once.
        RecyclerView.Adapter<?> first = grid.getAdapter();
        // Posts MessageWarp(8) on the default EventBus and waits for a new adapter. A decoration
        // count of 1 shows the spacing was not added a second time.
        EventBus.getDefault().post(new MessageWarp(8));
        waitFor(() -> grid.getAdapter() != first);
        assertEquals(1, grid.getItemDecorationCount());
    }

    @Test
    public void videoListShowsEveryVideoAndPlaysTheTappedOne() {
        RecyclerView grid = loadedGrid();
        // tv3 in the header row opens the full video list.
        row(grid, 0).findViewById(R.id.tv3).performClick();
        // The video list is started from the launched intent, so it receives the same extras the
        // main screen sent.
        VideoListActivity videos = start(VideoListActivity.class, next(main, VideoListActivity.class));
        RecyclerView list = videos.findViewById(R.id.gridview);
        // Seven videos in the list, against six on the home grid.
        assertEquals(7, list.getAdapter().getItemCount());
        // Position 6 is the seventh and last video. Its title and video address are sent to the
        // web page as the title and weburl extras.
        View last = row(list, 6);
        assertEquals("设备扫码说明", ((TextView) last.findViewById(R.id.tv1)).getText().toString());
        last.performClick();
        Intent web = next(videos, CusWebView.class);
        assertTrue(web.getStringExtra(KeyConfig.weburl).endsWith("content/video-7.mp4"));
        assertEquals("设备扫码说明", web.getStringExtra(KeyConfig.title));
    }

    @Test
    public void webPageShowsTheTitleAndLoadsTheAddress() {
        RecyclerView grid = loadedGrid();
        row(grid, 1).performClick(); // below the header: the first video
        CusWebView page = start(CusWebView.class, next(main, CusWebView.class));
        assertEquals("如何测量血压", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The WebView shadow records the last URL passed to load. Here it must start with the
        // server's base address and end with the first video's path.
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url.startsWith(server.url()) && url.endsWith("content/video-1.mp4"));

        // The order detail sends only the address.
        CusWebView untitled = start(CusWebView.class, new Intent().putExtra(KeyConfig.weburl, server.url() + "invoice.pdf"));
        // With no title extra, the page falls back to this fixed title.
        assertEquals("详情", ((TextView) untitled.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void withoutProductsTheGridIsHiddenAndNoVideosAreAsked() {
        // An empty products array in the server data makes the product reply empty.
        server.data.add("products", new JsonArray());
        startMain(1);
        RecyclerView grid = HomePageFragment.mInstance.gridview;
        // Waits for both the product request and the grid turning INVISIBLE, so the video check
        // below runs only after the empty reply was handled.
        waitFor(() -> server.log.contains("GET content_product?type=1") && grid.getVisibility() == View.INVISIBLE);
        // An empty product reply is not followed by any video request.
        assertFalse(server.log.contains("GET content_video"));
    }

    @Test
    public void withoutHomeTypeTheChosenIdentityLoadsItsProducts() {
        // Home type 0 makes the main screen launch the identity chooser, and next asserts that.
        startMain(0);
        ChoosIdentityActivity choose = start(ChoosIdentityActivity.class, next(main, ChoosIdentityActivity.class));
        // Choosing vc2 stores home type 1 and triggers the type=1 product request.
        choose.findViewById(R.id.vc2).performClick();
        waitFor(() -> server.log.contains("GET content_product?type=1"));
        assertEquals(1, SharedPreferencesManger.getHomeType());
    }
}
