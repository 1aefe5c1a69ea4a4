/*
 * Walks through the health circle flows on a logged-in main screen: the feed in HealthFragment,
 * the publish screen, a post's comment screen, and the list of the user's own posts. Each step is
 * checked against the server's data, its request log and toasts. startMain maps token t1 to the
 * first seeded user, stores the current version code so no guide opens, and selects the health
 * tab; startDetail builds on it to open the oldest post. Loading runs off the main thread, so
 * assertions wait on views or log lines, and click idles the main looper before each tap. Feed
 * views are read through the static HealthFragment.mInstance.
 */
package com.zalrabex.hqky.ui.ac_main.fr_health;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pubilclib.SharedPreferencesManger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrabex.hqky.AppTestBase;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.tool.CheckVersion;
import com.zalrabex.hqky.ui.ac_comment.CommentActivity;
import com.zalrabex.hqky.ui.ac_main.MainActivity;
import com.zalrabex.hqky.ui.ac_myfb.MyHealthActivity;
import com.zalrabex.hqky.ui.ac_mypublish.MyPublishActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The health circle: feed, publishing, a post's detail with comments and likes, and my posts. */
public class HealthCircleTest extends AppTestBase {
    /**
     * Builds the activity and runs it through to resumed.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent the screen started last, which must open the given screen. */
    private static Intent next(Activity from, Class<?> type) {
        // Robolectric removes the intent from the started queue, so each call sees the next start;
        // if nothing was started the lookup fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Logged in as user 1, the main screen on the health tab. */
    private MainActivity startMain() {
        server.tokens.put("t1", server.data.getAsJsonArray("users").get(0).getAsJsonObject());
        SharedPreferencesManger.setToken("t1");
        // Storing the app's own version code keeps MainActivity from redirecting to the guide.
        SharedPreferencesManger.setVersion(CheckVersion.getVersionCode(RuntimeEnvironment.getApplication()));
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_health).performClick();
        return main;
    }

    private static View feedView(int id) {
        // Reads from the fragment instance held in the static mInstance, that is, the one the
        // health tab created.
        return HealthFragment.mInstance.getView().findViewById(id);
    }

    private static int count(ListView list) {
        // A list with no adapter counts as zero, so waits can poll before the first load arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row view from the adapter's current data rather than reading an on-screen
        // child.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static long requests(String part) {
        // Counts log lines that contain part anywhere, under the server's lock; for example
        // "page=3" counts every page-3 request, whatever its other parameters.
        synchronized (server) {
            return server.log.stream().filter(l -> l.contains(part)).count();
        }
    }

    /** The oldest post (id 1, by 李四) opened from its row in the feed. */
    private CommentActivity startDetail() {
        MainActivity main = startMain();
        ListView feed = (ListView) feedView(R.id.listView);
        // The feed lists three posts newest first, so the oldest sits at position 2.
        waitFor(() -> count(feed) == 3);
        feed.performItemClick(row(feed, 2), 2, 2);
        CommentActivity detail = start(CommentActivity.class, next(main, CommentActivity.class));
        // The author name appearing marks the post detail as loaded, before any test reads
        // comments.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tvname).equals("李四"));
        return detail;
    }

    /** Clicks after the main looper has run, as a tap follows earlier taps on a device. */
    private static void click(View view) {
        // Idling first lets work posted by earlier taps finish, so this tap meets the screen in
        // its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void send(Activity detail, String text) {
        ((EditText) detail.findViewById(R.id.et)).setText(text);
        click(detail.findViewById(R.id.sendcomment));
    }

    @Test
    public void feedShowsPostsNewestFirstAndOpensThePublisher() {
        MainActivity main = startMain();
        ListView feed = (ListView) feedView(R.id.listView);
        waitFor(() -> count(feed) == 3);
        assertEquals("王五", text(row(feed, 0), R.id.tvname));
        View oldest = row(feed, 2);
        assertEquals("每天散步半小时，坚持一个月血压平稳了不少。", text(oldest, R.id.tvcomment));
        // The oldest post starts with one like and one comment, counts that the detail tests then
        // change.
        assertEquals("1", text(oldest, R.id.tvdz));
        assertEquals("1", text(oldest, R.id.tvpl));
        click(feedView(R.id.btcommit));
        next(main, MyPublishActivity.class);
    }

    @Test
    public void feedPagesUntilAnEmptyPageAndShowsTheEmptyPanelWhenThereAreNoPosts() {
        JsonArray tweets = server.data.getAsJsonArray("tweets");
        // Five more posts on top of the seeded three make eight, more than the six the first page
        // shows, so one load-more brings the last two.
        for (int id = 20; id < 25; id++) {
            tweets.add(JsonParser.parseString("{'id':'" + id + "','userId':'2','content':'c" + id
                    + "','createTime':'2024-06-01 10:00:00','pics':[],'likes':[],'comments':[]}"));
        }
        startMain();
        ListView feed = (ListView) feedView(R.id.listView);
        SmartRefreshLayout refresh = (SmartRefreshLayout) feedView(R.id.refreshLayout);
        waitFor(() -> count(feed) == 6);
        // Newest first puts c24, the last one added, at the top.
        assertEquals("c24", text(row(feed, 0), R.id.tvcomment));
        refresh.autoLoadMore();
        waitFor(() -> count(feed) == 8);
        // An empty page leaves the list and the next page as they were: load-more asks page 3 again.
        waitFor(() -> {
            refresh.autoLoadMore();
            return requests("page=3") >= 2;
        });
        assertEquals(8, count(feed));
        // No request ever reaches page 4, so the empty page 3 never advanced the page counter.
        assertEquals(0, requests("page=4"));

        // Removing every post and refreshing makes page 1 empty, which shows the lll panel and
        // hides the refresh layout.
        while (tweets.size() > 0) {
            tweets.remove(0);
        }
        refresh.autoRefresh();
        waitFor(() -> feedView(R.id.lll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, refresh.getVisibility());
    }

    @Test
    public void aLoadMoreAfterAFailedFirstPageShowsThePosts() {
        // The stand-in does not know the token yet, so the first page fails.
        SharedPreferencesManger.setToken("t1");
        SharedPreferencesManger.setVersion(CheckVersion.getVersionCode(RuntimeEnvironment.getApplication()));
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_health).performClick();
        // Exactly one tweet request is made and it fails; settle() runs before the token is
        // mapped, so the failed response is handled first.
        waitFor(() -> requests("GET tweet") == 1);
        settle();
        server.tokens.put("t1", server.data.getAsJsonArray("users").get(0).getAsJsonObject());
        SharedPreferencesManger.setToken("t1");
        ((SmartRefreshLayout) feedView(R.id.refreshLayout)).autoLoadMore();
        ListView feed = (ListView) feedView(R.id.listView);
        // The load-more after the failed first page loads page 1, so all three seeded posts
        // appear.
        waitFor(() -> count(feed) == 3);
    }

    @Test
    public void publishStoresThePicturesAndTheFeedShowsTheNewPost() throws Exception {
        MainActivity main = startMain();
        ListView feed = (ListView) feedView(R.id.listView);
        waitFor(() -> count(feed) == 3);
        click(feedView(R.id.btcommit));
        MyPublishActivity publish = start(MyPublishActivity.class, next(main, MyPublishActivity.class));
        EditText etext = publish.findViewById(R.id.etext);
        etext.setText("多喝水");
        click(publish.findViewById(R.id.btc));
        // "多喝水" is three characters and is refused by the length rule; the ten-character text
        // below passes it and meets the picture rule instead.
        assertEquals("内容字数至少大于6位", ShadowToast.getTextOfLatestToast());
        etext.setText("每天喝八杯水，身体好");
        click(publish.findViewById(R.id.btc));
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = publish.findViewById(R.id.recycler);
        // The grid starts with one cell, the add cell, whose click starts the picker.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        Intent picker = shadowOf(publish).getNextStartedActivity();
        List<LocalMedia> chosen = new ArrayList<>();
        // Two files of different lengths, 3 and 2 bytes, so the stored objects can be matched to
        // them by size.
        byte[][] bytes = {{1, 2, 3}, {4, 5}};
        for (int i = 0; i < 2; i++) {
            File f = File.createTempFile("pic", ".jpg");
            Files.write(f.toPath(), bytes[i]);
            chosen.add(new LocalMedia(f.getPath(), 0, false, i, 2, PictureMimeType.ofImage()));
        }
        // Returns the picker result as if two images were chosen; the grid grows to three cells,
        // two pictures plus the add cell.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        waitFor(() -> grid.getChildCount() == 3);
        click(publish.findViewById(R.id.btc));

        waitFor(publish::isFinishing);
        assertEquals("发布消息成功", ShadowToast.getTextOfLatestToast());
        // Each picture is stored as one object on the server.
        assertEquals(2, server.objects.size());
        waitFor(() -> count(feed) == 4);
        View newest = row(feed, 0);
        assertEquals("每天喝八杯水，身体好", text(newest, R.id.tvcomment));
        // The new post has two pictures, so iv2 shows and iv3 stays invisible.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.iv2).getVisibility());
        assertEquals(View.INVISIBLE, newest.findViewById(R.id.iv3).getVisibility());
        List<byte[]> stored = new ArrayList<>(server.objects.values());
        // The stored objects come back in no fixed order, so they are sorted longest first to line
        // up with bytes[0] and bytes[1].
        stored.sort((a, b) -> b.length - a.length);
        assertArrayEquals(bytes[0], stored.get(0));
        assertArrayEquals(bytes[1], stored.get(1));
    }

    @Test
    public void detailShowsCommentsWithRepliesAndTakesACommentAndAReply() {
        CommentActivity detail = startDetail();
        ListView comments = detail.findViewById(R.id.listView);
        View comment = row(comments, 0);
        assertEquals("向你学习！", text(comment, R.id.tvcontent));
        ViewGroup replies = comment.findViewById(R.id.llreply);
        // A reply is shown under its comment as "author 回复 target: text".
        assertEquals("李四 回复 王五: 一起加油", text(replies.getChildAt(0), R.id.tvcontent));

        send(detail, "说得好");
        // The post's comment count goes from 1 to 2, and the new comment is appended after the
        // existing one.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tvpl).equals("2"));
        assertEquals("康养圈评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("说得好", text(row(comments, 1), R.id.tvcontent));

        // Tapping a reply turns the next send into a reply to that reply's author, written as the
        // logged-in user.
        replies.getChildAt(0).performClick();
        send(detail, "谢谢");
        waitFor(() -> ((ViewGroup) row(comments, 0).findViewById(R.id.llreply)).getChildCount() == 2);
        assertEquals("康养圈评论回复成功", ShadowToast.getTextOfLatestToast());
        View reply = ((ViewGroup) row(comments, 0).findViewById(R.id.llreply)).getChildAt(1);
        assertEquals("张三 回复 李四: 谢谢", text(reply, R.id.tvcontent));
    }

    @Test
    public void aSecondLikeTakesTheFirstBackOnPostsCommentsAndReplies() {
        CommentActivity detail = startDetail();
        View root = detail.getWindow().getDecorView();
        // Liking the post raises tvdz from 1 to 2, and tvdzb then takes it back to 1, so a second
        // like from either control reverses the first.
        click(detail.findViewById(R.id.tvdz));
        waitFor(() -> text(root, R.id.tvdz).equals("2"));
        click(detail.findViewById(R.id.tvdzb));
        waitFor(() -> text(root, R.id.tvdz).equals("1"));

        ListView comments = detail.findViewById(R.id.listView);
        // A comment's like toggles the same way, 0 to 1 and back to 0.
        row(comments, 0).findViewById(R.id.ivdz).performClick();
        waitFor(() -> text(row(comments, 0), R.id.tvdz).equals("1"));
        row(comments, 0).findViewById(R.id.ivdz).performClick();
        waitFor(() -> text(row(comments, 0), R.id.tvdz).equals("0"));

        ViewGroup replies = row(comments, 0).findViewById(R.id.llreply);
        // A reply's like goes from 0 to 1 as well.
        replies.getChildAt(0).findViewById(R.id.ivdz).performClick();
        waitFor(() -> text(((ViewGroup) row(comments, 0).findViewById(R.id.llreply)).getChildAt(0), R.id.tvdz).equals("1"));
    }

    @Test
    public void emptyOrOverlongCommentsAreNotSent() {
        CommentActivity detail = startDetail();
        send(detail, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // 100 copies of one character: 101 characters are refused and exactly 100 are sent, so the
        // limit is 100 inclusive.
        String hundred = new String(new char[100]).replace('\0', '好');
        send(detail, hundred + "好");
        assertEquals("输入内容过多", ShadowToast.getTextOfLatestToast());
        // Neither rejected input reached the server.
        assertEquals(0, requests("POST tweet/1/comment"));
        send(detail, hundred);
        waitFor(() -> requests("POST tweet/1/comment") == 1);
    }

    @Test
    public void myPostsListsOwnPostsAndASwipeDeleteRemovesOneFromThemAndTheFeed() {
        MainActivity main = startMain();
        ListView feed = (ListView) feedView(R.id.listView);
        waitFor(() -> count(feed) == 3);
        click(main.findViewById(R.id.rlmyedit));
        MyHealthActivity mine = start(MyHealthActivity.class, next(main, MyHealthActivity.class));
        ListView list = mine.findViewById(R.id.listview);
        // Only one of the three seeded posts belongs to user 1.
        waitFor(() -> count(list) == 1);
        ViewGroup row = (ViewGroup) row(list, 0);
        assertEquals("早睡早起，饮食清淡，体检指标都正常。", text(row, R.id.tvcomment));

        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        // The row's second child holds the swipe menu, whose first item deletes; removing the only
        // post shows lll and drops the feed to two posts.
        waitFor(() -> mine.findViewById(R.id.lll).getVisibility() == View.VISIBLE);
        assertEquals("删除信息成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> count(feed) == 2);
        assertEquals(1, requests("DELETE tweet/2"));
    }

    @Test
    public void myPostsTakePagesWithoutRecords() {
        // Every GET tweet is answered with an empty object, with no records at all.
        answer("GET", "tweet", r -> new JsonObject());
        server.tokens.put("t1", server.data.getAsJsonArray("users").get(0).getAsJsonObject());
        SharedPreferencesManger.setToken("t1");
        MyHealthActivity mine = start(MyHealthActivity.class, null);
        waitFor(() -> mine.findViewById(R.id.lll).getVisibility() == View.VISIBLE);
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoLoadMore();
        // A second request shows that load-more still asks after a page without records; once
        // settled, the list has no rows.
        waitFor(() -> requests("GET tweet") == 2);
        settle();
        assertEquals(0, count(mine.findViewById(R.id.listview)));
    }
}
