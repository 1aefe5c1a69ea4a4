/*
 * Drives the account screens through Robolectric activities against the test server: login,
 * registration, password reset, profile edits, avatar upload, the user tab's rows, and logging
 * out. The tests read and change the server's users, SMS codes, tokens, request log and stored
 * objects directly. The helpers type into fields and click, then run the main looper. clickToast
 * clears the toast record before it clicks, so the toast it waits for must be the answer to that
 * click. started drains every launch a screen has queued, so calling it also clears earlier
 * launches before the next check.
 */
package com.zalrabex.hqky.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pubilclib.SharedPreferencesManger;
import com.zalrabex.hqky.AppTestBase;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.CheckVersion;
import com.zalrabex.hqky.ui.ac_addressmanger.AddressMangerActivity;
import com.zalrabex.hqky.ui.ac_chooseidentity.ChoosIdentityActivity;
import com.zalrabex.hqky.ui.ac_forgetpass.FPWModelImpl;
import com.zalrabex.hqky.ui.ac_forgetpass.ForgetPWActivity;
import com.zalrabex.hqky.ui.ac_invoice.InVoiceActivity;
import com.zalrabex.hqky.ui.ac_login.LoginActivity;
import com.zalrabex.hqky.ui.ac_main.MainActivity;
import com.zalrabex.hqky.ui.ac_mname.MNameActivity;
import com.zalrabex.hqky.ui.ac_modifypassword.ModifyPWActivity;
import com.zalrabex.hqky.ui.ac_mphone.MPhoneActivity;
import com.zalrabex.hqky.ui.ac_myfb.MyHealthActivity;
import com.zalrabex.hqky.ui.ac_mymac.MyMacActivity;
import com.zalrabex.hqky.ui.ac_order.OrderActivity;
import com.zalrabex.hqky.ui.ac_pdfview.PDFViewActivity;
import com.zalrabex.hqky.ui.ac_reg.RegActivity;
import com.zalrabex.hqky.ui.ac_set.SetActivity;
import com.zalrabex.hqky.ui.ac_webview.CusWebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The account jobs of issue 3, driven through their screens against the server stand-in. */
public class AccountTest extends AppTestBase {
    /**
     * PHONE and PASS are the seeded user's login. NEW_PHONE belongs to no user until a test
     * registers it or moves a user to it.
     */
    private static final String PHONE = "13800000001";
    private static final String PASS = "abc12345";
    private static final String NEW_PHONE = "13900000009";

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the work the click posted to the main thread before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits for the toast that answers it. */
    private static String clickToast(Activity a, int id) {
        // Without the reset, a toast left over from an earlier step would satisfy the wait at
        // once.
        ShadowToast.reset();
        click(a, id);
        // Server replies arrive off the main thread, so the answering toast has to be polled for.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String login(String phone, String pass) {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.login_phone, phone);
        type(a, R.id.login_pass, pass);
        return clickToast(a, R.id.btlogin);
    }

    private static JsonObject user(String phone) {
        // Linear scan of the users array; returns null when no user has that phone.
        for (int i = 0; i < server.data.getAsJsonArray("users").size(); i++) {
            JsonObject u = server.data.getAsJsonArray("users").get(i).getAsJsonObject();
            if (u.get("phone").getAsString().equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** Asks for an SMS code on the screen and types the code the stand-in kept for the phone. */
    private static void smsCode(Activity a, String phone) {
        type(a, R.id.login_phone, phone);
        assertEquals("发送验证码成功", clickToast(a, R.id.btyzm));
        // The server records each code it sends under the phone number, so the test types exactly
        // what it would have texted.
        type(a, R.id.login_yzm, server.data.getAsJsonObject("sms").get(phone).getAsString());
    }

    private static void logIn() {
        // Adds the token straight to the server's table and to local storage, so the login screen
        // is skipped. user(PHONE) must exist at this point.
        server.tokens.put("tok1", user(PHONE));
        SharedPreferencesManger.setToken("tok1");
    }

    private static MainActivity userTab() {
        SharedPreferencesManger.setVersion(CheckVersion.getVersionCode(RuntimeEnvironment.getApplication()));
        MainActivity m = start(MainActivity.class);
        click(m, R.id.tab_user);
        return m;
    }

    private static List<String> started(Activity a) {
        List<String> names = new ArrayList<>();
        // getNextStartedActivity gives null once the queue is empty, which ends the loop. An
        // implicit intent has no component, so it is recorded by its action instead.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void loginStoresTokenOpensMainAndUserTabShowsUser() {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.login_phone, PHONE);
        type(a, R.id.login_pass, PASS);
        assertEquals("用户登录成功", clickToast(a, R.id.btlogin));
        // The locally stored token must be one the server has issued.
        assertTrue(server.tokens.containsKey(SharedPreferencesManger.getToken()));
        // Exactly one launch is expected: the main screen and nothing else.
        assertEquals(Collections.singletonList(MainActivity.class.getName()), started(a));
        assertTrue(a.isFinishing());
        MainActivity m = userTab();
        waitFor(() -> "张三".equals(text(m, R.id.tvid)));
        // The middle four digits are masked, so 13800000001 becomes 138****0001.
        assertEquals("138****0001", text(m, R.id.tvphone));
        assertEquals("社区卫生服务中心", text(m, R.id.tvjgname));
    }

    @Test
    public void loginFormChecksThenShowsServerMessage() {
        // A 10-digit number fails the phone check and a 5-character password fails the 6 to 20
        // length check. Only the wrong password reaches the server, which rejects it.
        assertEquals("请输入正确的手机号", login("2380000000", PASS));
        assertEquals("密码长度6到20位", login(PHONE, "12345"));
        assertEquals("账号或密码错误", login(PHONE, "wrong-pass"));
        // None of the failed logins leaves a token stored.
        assertEquals("", SharedPreferencesManger.getToken());
    }

    @Test
    public void expiredTokenClearsLoginAndOpensLoginScreen() {
        // No token named "expired" exists in the server's table, so the profile request is
        // refused.
        SharedPreferencesManger.setToken("expired");
        SharedPreferencesManger.setName("张三");
        MainActivity m = userTab();
        waitFor(() -> "此账号请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Being refused must clear both the stored token and the stored name.
        assertEquals("", SharedPreferencesManger.getToken());
        assertEquals("", SharedPreferencesManger.getName());
        assertTrue(started(m).contains(LoginActivity.class.getName()));
    }

    @Test
    public void registerWithSmsCodeThenNewUserLogsIn() {
        RegActivity a = start(RegActivity.class);
        smsCode(a, NEW_PHONE);
        // Once a code is sent, the button is disabled and shows a countdown made of digits
        // followed by "s".
        assertFalse(a.findViewById(R.id.btyzm).isEnabled());
        assertTrue(text(a, R.id.btyzm).matches("\\d+s"));
        type(a, R.id.login_pass, "newpass1");
        type(a, R.id.login_passd, "newpass1");
        type(a, R.id.login_unit, "第一人民医院");
        ((CheckBox) a.findViewById(R.id.checkread)).setChecked(true);
        assertEquals("用户注册成功", clickToast(a, R.id.btreg));
        assertTrue(a.isFinishing());
        assertEquals("第一人民医院", user(NEW_PHONE).get("unitName").getAsString());
        assertEquals("用户登录成功", login(NEW_PHONE, "newpass1"));
        // Advancing the clock by 60 seconds lets the countdown finish, which enables the button
        // again with its first label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(a.findViewById(R.id.btyzm).isEnabled());
        assertEquals("获取验证码", text(a, R.id.btyzm));
        // The agreement link opens the PDF viewer.
        click(a, R.id.tvxy);
        assertEquals(PDFViewActivity.class.getName(), started(a).get(0));
    }

    @Test
    public void registerFormChecksInOrderThenServerRejectsUnsentCode() {
        RegActivity a = start(RegActivity.class);
        int[] fields = {R.id.login_phone, R.id.login_yzm, R.id.login_pass, R.id.login_passd, R.id.login_unit};
        String[] values = {NEW_PHONE, "123456", "newpass1", "newpass1", "第一人民医院"};
        String[] messages = {"请输入正确的手机号", "请输入正确的验证码", "密码长度6到20位", "确认密码不一致",
                "单位名称必须大于3位", "请确认同意协议"};
        // Each click shows the message for the first field that fails, and the test then fills
        // that field so the next click moves on. For example, i=0 reports the phone and then types
        // NEW_PHONE. The sixth message concerns the agreement box, which has no text field, so
        // nothing is typed for it.
        for (int i = 0; i < messages.length; i++) {
            assertEquals(messages[i], clickToast(a, R.id.btreg));
            if (i < fields.length) {
                type(a, fields[i], values[i]);
            }
        }
        ((CheckBox) a.findViewById(R.id.checkread)).setChecked(true);
        // "123456" was never sent to NEW_PHONE, so the server refuses the registration and creates
        // no user.
        assertEquals("验证码错误", clickToast(a, R.id.btreg));
        assertEquals(null, user(NEW_PHONE));
    }

    @Test
    public void resetPasswordThenOnlyNewPasswordLogsIn() {
        ForgetPWActivity a = start(ForgetPWActivity.class);
        smsCode(a, PHONE);
        type(a, R.id.login_pass, "newpass1");
        type(a, R.id.login_passd, "newpass1");
        assertEquals("重置密码成功", clickToast(a, R.id.btreg));
        assertEquals("账号或密码错误", login(PHONE, PASS));
        assertEquals("用户登录成功", login(PHONE, "newpass1"));
    }

    @Test
    public void resetWithWrongSmsCodeOrNoNetworkFails() {
        ForgetPWActivity a = start(ForgetPWActivity.class);
        smsCode(a, PHONE);
        String sent = text(a, R.id.login_yzm);
        // Picks a code that is certain to differ from the one that was sent.
        type(a, R.id.login_yzm, sent.equals("000000") ? "111111" : "000000");
        type(a, R.id.login_pass, "newpass1");
        type(a, R.id.login_passd, "newpass1");
        assertEquals("重置密码失败", clickToast(a, R.id.btreg));
        assertEquals(PASS, user(PHONE).get("password").getAsString());
        // The wrong code is caught before any find_password request is logged, and the stored
        // password is unchanged.
        assertFalse(server.log.contains("POST auth/find_password"));
        // The check's own thread ends once it has handed the failure on.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> Arrays.stream(t.getStackTrace())
                .anyMatch(f -> f.getClassName().startsWith(FPWModelImpl.class.getName()))));

        disconnect();
        // The same submit with no connection gives the network-failure toast instead of the
        // wrong-code one.
        assertEquals("网络连接失败", clickToast(a, R.id.btreg));
    }

    @Test
    public void editsShowSuccessAndUserTabShowsNewValues() {
        logIn();
        MainActivity m = userTab();
        waitFor(() -> "张三".equals(text(m, R.id.tvid)));
        MNameActivity n = start(MNameActivity.class);
        // The name screen opens filled with the current name.
        assertEquals("张三", text(n, R.id.login_phone));
        type(n, R.id.login_phone, "李四");
        assertEquals("修改昵称成功", clickToast(n, R.id.btlogin));
        waitFor(() -> "李四".equals(text(m, R.id.tvid)));
        MPhoneActivity p = start(MPhoneActivity.class);
        smsCode(p, NEW_PHONE);
        assertEquals("变更号码成功", clickToast(p, R.id.btreg));
        // The phone change reaches the user tab as the masked new number.
        waitFor(() -> "139****0009".equals(text(m, R.id.tvphone)));
        ModifyPWActivity w = start(ModifyPWActivity.class);
        type(w, R.id.login_old, PASS);
        type(w, R.id.login_new, "newpass1");
        type(w, R.id.login_new1, "newpass1");
        assertEquals("修改密码成功", clickToast(w, R.id.btcommit));
        // The user is looked up by NEW_PHONE because the earlier step moved that same user to the
        // new number.
        assertEquals("newpass1", user(NEW_PHONE).get("password").getAsString());
    }

    /** Picks a new avatar with these bytes on the logged-in user tab. */
    private static void pickAvatar(MainActivity m, byte[] bytes) throws Exception {
        waitFor(() -> "张三".equals(text(m, R.id.tvid)));
        // Drains earlier launches so that the next started intent is the image picker.
        started(m);
        click(m, R.id.civava);
        Intent pick = shadowOf(m).getNextStartedActivity();
        File image = File.createTempFile("ava", ".png");
        Files.write(image.toPath(), bytes);
        LocalMedia media = new LocalMedia(image.getPath(), 0, false, 0, 1, PictureMimeType.ofImage());
        // The picker's result is returned to the user tab as a single local image backed by the
        // temp file.
        shadowOf(m).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void avatarIsUploadedSetAndShownOnUserTab() throws Exception {
        logIn();
        byte[] bytes = {1, 2, 3};
        pickAvatar(userTab(), bytes);
        // The stored portrait address ends with the key the server stored the uploaded bytes
        // under.
        waitFor(() -> SharedPreferencesManger.getPortrait().endsWith("/1-ava"));
        assertArrayEquals(bytes, server.objects.get("1-ava"));
        assertEquals("1-ava", user(PHONE).get("portrait").getAsString());
    }

    @Test
    public void avatarSignedWithCredentialsTheStorageDoesNotHoldIsRefused() throws Exception {
        logIn();
        MainActivity m = userTab();
        waitFor(() -> "张三".equals(text(m, R.id.tvid)));
        // Every stored credential pair gets a new first element while the second is kept, so
        // uploads signed with the app's credentials no longer match.
        server.storageKeys.replaceAll((id, keys) -> new String[]{"another secret", keys[1]});
        ShadowToast.reset();
        pickAvatar(m, new byte[]{1, 2, 3});
        waitFor(() -> "头像上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The refused upload stores no object and leaves the user's portrait empty.
        assertTrue(server.objects.isEmpty());
        assertTrue(user(PHONE).get("portrait").getAsString().isEmpty());
    }

    @Test
    public void userTabRowsOpenTheirScreens() {
        logIn();
        MainActivity m = userTab();
        waitFor(() -> "张三".equals(text(m, R.id.tvid)));
        started(m);
        // rows[i] must open screens[i]; the two arrays are parallel.
        int[] rows = {R.id.tvid, R.id.tvphone, R.id.rlmyorder, R.id.rlmyaddress, R.id.rlmyedit, R.id.rlmymoney,
                R.id.rlmymac, R.id.rlmypass, R.id.rlmyset, R.id.rlyhxy, R.id.rlyhsc};
        Class<?>[] screens = {MNameActivity.class, MPhoneActivity.class, OrderActivity.class, AddressMangerActivity.class,
                MyHealthActivity.class, InVoiceActivity.class, MyMacActivity.class, ModifyPWActivity.class,
                SetActivity.class, PDFViewActivity.class, CusWebView.class};
        for (int i = 0; i < rows.length; i++) {
            click(m, rows[i]);
            // started drains after each click, so every row must launch exactly one screen.
            assertEquals(Collections.singletonList(screens[i].getName()), started(m));
        }
    }

    @Test
    public void identityChosenOnFirstRunLoadsItsProducts() {
        MainActivity m = userTab();
        // With no home type stored, the first start of the main screen opens the identity chooser.
        assertTrue(started(m).contains(ChoosIdentityActivity.class.getName()));
        click(start(ChoosIdentityActivity.class), R.id.vc1);
        // The vc1 choice stores home type 2, and the main screen then requests the products of
        // that type.
        assertEquals(2, SharedPreferencesManger.getHomeType());
        waitFor(() -> server.log.contains("GET content_product?type=2"));
    }

    /** Hands the intent to the live main screen, as the system does for a single-task activity. */
    private static void bringForward(ActivityController<MainActivity> main, Intent intent) throws Exception {
        // Confirms from the manifest that the main screen is single-task before the intent is sent
        // to it.
        ActivityInfo info = main.get().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // newIntent delivers the intent to the existing controller instead of creating a second
        // main screen.
        main.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long tabs(MainActivity m) {
        // Counts the fragments attached to the main content container, one for each tab.
        return m.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.main_content).count();
    }

    @Test
    public void oneMainScreenFollowsLoginIdentityAgainAndLogOut() throws Exception {
        // A stored home type keeps the identity chooser from opening on this start.
        SharedPreferencesManger.setHomeType(1);
        SharedPreferencesManger.setVersion(CheckVersion.getVersionCode(RuntimeEnvironment.getApplication()));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = main.get();
        assertEquals("用户登录成功", login(PHONE, PASS));
        // The MainActivity intent that the login started goes to the live main screen.
        bringForward(main, shadowOf(m).getNextStartedActivity());
        waitFor(() -> "张三".equals(text(m, R.id.tvid)));
        // Waits until the sticky MessageWarp event has type 20.
        waitFor(() -> EventBus.getDefault().getStickyEvent(MessageWarp.class).getMessagetype() == 20);
        started(m);
        SetActivity s = start(SetActivity.class);
        click(s, R.id.tvidentity);
        // Choosing the identity again finishes the settings screen and opens the identity chooser.
        assertTrue(s.isFinishing());
        assertEquals(Collections.singletonList(ChoosIdentityActivity.class.getName()), started(m));
        SetActivity out = start(SetActivity.class);
        click(out, R.id.tvexit);
        waitFor(out::isFinishing);
        assertTrue(server.log.contains("POST auth/logout"));
        // Logging out posts to the server, which drops every token, and clears the stored name.
        assertTrue(server.tokens.isEmpty());
        assertEquals("", SharedPreferencesManger.getName());
        Intent toMain = shadowOf(out).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        bringForward(main, toMain);
        assertEquals("", text(m, R.id.tvid));
        // The same main screen is reused: its user tab is blank, and it still holds four tab
        // fragments instead of a second set.
        assertEquals(4, tabs(m));
    }
}
