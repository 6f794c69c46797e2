/*
 * Drives the Mine tab and every screen reached from it (messages, product, feedback, settings, app
 * update, password change, logout and the agreement pages) under Robolectric, against the Backend
 * fake server. setUp starts Backend before each test, and tests then shape what the app receives
 * by editing the JSON in Backend.server.data. Backend.logIn gives the Intent that MainActivity is
 * launched with. Clicks are followed by Backend.await on a condition, because the app's results
 * arrive asynchronously. Started screens are either read as Intents through Backend.next or taken
 * as live activities through Backend.open. The helpers main, openMine and mine chain in that
 * order: grant location, build MainActivity, switch to the Mine tab, wait for it.
 */
package com.caltara.firefighting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltara.firefighting.Backend;
import com.caltara.firefighting.MainActivity;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.UserBean;
import com.caltara.firefighting.net.NetModel;
import com.caltara.firefighting.ui.activity.AboutUsActivity;
import com.caltara.firefighting.ui.activity.ChangePwdActivity;
import com.caltara.firefighting.ui.activity.ChangePwdSucceedActivity;
import com.caltara.firefighting.ui.activity.FeedbackActivity;
import com.caltara.firefighting.ui.activity.LoginActivity;
import com.caltara.firefighting.ui.activity.MessageActivity;
import com.caltara.firefighting.ui.activity.ProductActivity;
import com.caltara.firefighting.ui.activity.SettingActivity;
import com.caltara.firefighting.ui.activity.WebViewActivity;
import com.caltara.firefighting.utils.UserUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.FileDownloadMonitor;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Runs before each test, so Backend.server exists before any test reads or edits its data.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /**
     * Reads a view's text by id. It throws ClassCastException if the id is not a TextView and
     * NullPointerException if the id is not in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Replacing the field's text fires its text-change listeners. The feedback and password tests
     * rely on that to make the screen re-check whether its submit or confirm view is clickable.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Location is granted before setup() because MainActivity is created inside setup().
     * MonitorTest shows that a denied permission sends the app down its permission-request path
     * instead.
     */
    private static ActivityController<MainActivity> main(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * The Mine fragment only appears after the tab click, so this waits for the about row to exist
     * and be shown. isShown also needs every ancestor to be visible, which rules out a row in a
     * hidden tab.
     */
    private static void openMine(MainActivity main) {
        main.findViewById(R.id.tv_mine).performClick();
        Backend.await(() -> main.findViewById(R.id.ll_about) != null && main.findViewById(R.id.ll_about).isShown());
    }

    /**
     * Logs in, launches and opens the Mine tab. It returns the controller rather than the activity
     * so callers can drive the lifecycle, as the badge test does with pause and resume.
     */
    private static ActivityController<MainActivity> mine(String account) {
        ActivityController<MainActivity> main = main(Backend.logIn(account));
        openMine(main.get());
        return main;
    }

    /**
     * Checks the monitor account's display name, then checks that each row starts its screen. rows
     * and screens are parallel arrays matched by index, so their orders must agree. The about row
     * is checked by opening the screen and reading its title rather than by its Intent.
     */
    @Test
    public void mineShowsUserAndOpensEachEntry() {
        MainActivity main = mine("monitor").get();
        assertEquals("监控员", text(main, R.id.tv_name));
        int[] rows = {R.id.ll_msg, R.id.ll_product, R.id.ll_feedback, R.id.ll_setting};
        Class<?>[] screens = {MessageActivity.class, ProductActivity.class, FeedbackActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), Backend.next(main).getComponent().getClassName());
        }
        main.findViewById(R.id.ll_about).performClick();
        assertEquals("关于我们", text(Backend.open(AboutUsActivity.class), R.id.tv_title));
    }

    /**
     * Appends one message to the server's messages array, using the title as content too. Callers
     * must add messages before MainActivity is built so that the first fetch includes them.
     */
    private static void addMessage(String id, String title, long timestamp) {
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("title", title);
        message.addProperty("content", title);
        message.addProperty("timestamp", timestamp);
        Backend.server.data.getAsJsonArray("messages").add(message);
    }

    /**
     * The h1000dp qualifier gives a screen tall enough for the message list to lay out more than
     * five rows at once, which the loop below needs for indexes 0 to 5.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void badgeCountsNewMessagesAndMessagesScreenMarksThemRead() {
        Intent intent = Backend.logIn("dispatcher");
        // The three messages get timestamps now+2, now+1 and now. The list is expected to show
        // them first in that order (103, 102, 101), and each is marked new. The six older messages
        // already in the server data make up the rest of the nine.
        long now = System.currentTimeMillis();
        addMessage("103", "灾情反馈", now + 2);
        addMessage("102", "灾情结束", now + 1);
        addMessage("101", "调度订单", now);
        ActivityController<MainActivity> controller = main(intent);
        MainActivity main = controller.get();
        // findViewById returns the first tv_count in the hierarchy, the Monitor tab's badge. Its
        // becoming visible shows that the unread count has been fetched.
        View monitorBadge = main.findViewById(R.id.tv_count);
        Backend.await(() -> monitorBadge.getVisibility() == View.VISIBLE);
        // The Mine tab is created after the count was posted, and shows it the first time.
        openMine(main);
        // The Mine badge is looked up inside the fragment tagged "3", because a lookup on the
        // activity would return the Monitor badge again. It shows 3, one for each added message.
        TextView badge = main.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.tv_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        main.findViewById(R.id.ll_msg).performClick();
        MessageActivity messages = Backend.open(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_msg);
        // Waits for the adapter and more than five laid-out children, so that getChildAt(0) to
        // getChildAt(5) are all non-null below.
        Backend.await(() -> list.getAdapter() != null && list.getChildCount() > 5);
        assertEquals(9, list.getAdapter().getItemCount());
        // Expected type icons for the first six rows. Rows 0 to 2 are the added messages and must
        // also show the new marker; rows 3 to 5 must not.
        int[] icons = {R.mipmap.msg_feedback, R.mipmap.msg_endding, R.mipmap.msg_order, R.mipmap.msg_arrived, R.mipmap.msg_dispatch, R.mipmap.msg_dispatch};
        for (int i = 0; i < icons.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(i < 3, row.findViewById(R.id.iv_new).getVisibility() == View.VISIBLE);
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.GONE, messages.findViewById(R.id.ll_empty).getVisibility());

        // Pausing and resuming MainActivity, as on returning from the messages screen, makes it
        // refresh the badge. Once the messages have been viewed, the count is gone and the badge
        // hides.
        controller.pause().resume();
        Backend.await(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void noMessagesShowsEmptyView() {
        Backend.logIn("monitor");
        // JsonObject.add replaces the existing messages array with an empty one. The screen is
        // launched directly, without MainActivity.
        Backend.server.data.add("messages", new JsonArray());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        Backend.await(() -> messages.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void productShowsInstalledVersion() {
        // The screen shows the installed app's version name, so this text follows the test build's
        // versionName.
        assertEquals("当前版本 1.0", text(Robolectric.buildActivity(ProductActivity.class).setup().get(), R.id.tv_version));
    }

    @Test
    public void feedbackNeedsTextAndTypeThenCloses() {
        // Submit becomes clickable only once the text is non-blank and a type is chosen, in either
        // order. A single space counts as blank.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View submit = feedback.findViewById(R.id.tv_submit);
        RecyclerView types = feedback.findViewById(R.id.rv_type);
        type(feedback, R.id.et_feedback, "地图卡顿");
        // The type rows load asynchronously, and the click on index 2 needs all four to be laid
        // out.
        Backend.await(() -> types.getChildCount() == 4);
        assertFalse(submit.isClickable());
        types.getChildAt(2).performClick();
        assertTrue(submit.isClickable());
        type(feedback, R.id.et_feedback, " ");
        assertFalse(submit.isClickable());
        type(feedback, R.id.et_feedback, "地图卡顿");
        submit.performClick();
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /**
     * Clicks the update row and waits until the dialog fragment is added and has a view. The
     * one-element array lets the lambda hand the found fragment out, because captured locals must
     * be effectively final. The framework FragmentManager is used here, not the support one.
     */
    private static DialogFragment updateDialog(SettingActivity setting) {
        setting.findViewById(R.id.ll_update).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        Backend.await(() -> (dialog[0] = (DialogFragment) setting.getFragmentManager().findFragmentByTag("MyDialogFragment")) != null
                && dialog[0].getView() != null);
        return dialog[0];
    }

    /**
     * Null until the first bindDownloadService call, then reused by later calls.
     */
    private static FileDownloadService downloadService;

    /**
     * Lets Robolectric bind FileDownloader's download service in this process. It is made once:
     * a second one would take over FileDownloader's message flow from the app's side.
     */
    private static void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        if (downloadService == null) {
            downloadService = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        }
        // Maps FileDownloader's service component to the binder from onBind, so the library's
        // bindService connects to the in-process service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloadService.onBind(new Intent()));
        // The download writes to external storage, so the storage needs write permission, a
        // mounted state and non-zero space figures for that directory from StatFs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100);
    }

    @Test
    public void newerVersionDownloadsApkAndAsksToInstallIt() {
        // With the server's default versionCode, the check reports no newer version and shows the
        // not-new marker.
        SettingActivity current = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Backend.await(() -> current.findViewById(R.id.tv_notnew).getVisibility() == View.VISIBLE);

        // versionCode 2 is set before the second SettingActivity is built, because the check runs
        // when the screen is created. The newer-version marker then appears.
        Backend.server.data.getAsJsonObject("version").addProperty("versionCode", 2);
        bindDownloadService();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Backend.await(() -> setting.findViewById(R.id.tv_new).getVisibility() == View.VISIBLE);
        View dialog = updateDialog(setting).getView();
        assertEquals("V1.0", ((TextView) dialog.findViewById(R.id.tv_versions)).getText().toString());
        assertEquals("1. 地图性能优化\n2. 修复已知问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The next button is visible because this version is not forced; compare the forced test
        // below.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_next).getVisibility());
        dialog.findViewById(R.id.btn).performClick();
        // Not on Wi-Fi: the download waits for a yes.
        Dialog mobile = ShadowDialog.getLatestDialog();
        assertEquals("目前手机不是WiFi状态\n确认是否继续下载更新？", ((TextView) mobile.findViewById(R.id.content)).getText().toString());
        // No install screen has been started before the user confirms the mobile-network dialog.
        assertNull(shadowOf(setting).getNextStartedActivity());
        mobile.findViewById(R.id.dialog_confirm_sure).performClick();

        // After the download the app starts a view Intent with the APK MIME type. The last path
        // segment of its URI names the file, which must exist in external storage with some bytes
        // in it.
        Intent install = Backend.next(setting);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        String name = install.getData().getLastPathSegment();
        File apk = new File(Environment.getExternalStorageDirectory(), name);
        assertTrue(apk.length() > 0);
        NotificationManager notifications = (NotificationManager) setting.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("下载完成", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void forcedUpdateHidesNextAndFailedDownloadStartsNoInstall() {
        // force hides the skip option, and a file path the server cannot serve makes the download
        // fail.
        JsonObject version = Backend.server.data.getAsJsonObject("version");
        version.addProperty("versionCode", 2);
        version.addProperty("force", true);
        version.addProperty("file", "app/apk/missing.apk");
        bindDownloadService();
        AtomicBoolean over = new AtomicBoolean();
        // A dynamic proxy serves as FileDownloader's global monitor. Every method returns null,
        // which suits its void callbacks, and only onTaskOver sets the flag.
        FileDownloadMonitor.setGlobalMonitor((FileDownloadMonitor.IMonitor) Proxy.newProxyInstance(
                FileDownloadMonitor.class.getClassLoader(), new Class<?>[]{FileDownloadMonitor.IMonitor.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onTaskOver")) {
                        over.set(true);
                    }
                    return null;
                }));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Backend.await(() -> setting.findViewById(R.id.tv_new).getVisibility() == View.VISIBLE);
        View dialog = updateDialog(setting).getView();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_next).getVisibility());
        dialog.findViewById(R.id.btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure).performClick();
        // The error reaches the app's listener through the main looper right after the task ends.
        int[] steps = {0};
        // Short-circuit evaluation means steps only counts once over is true, so the wait lasts 21
        // more polls after the task ends. That gives the main looper time to deliver the failure
        // before the check that no install started.
        Backend.await(() -> over.get() && ++steps[0] > 20);
        // The global monitor is static library state, so it is released before it can reach later
        // tests.
        FileDownloadMonitor.releaseGlobalMonitor();
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void changedPasswordLogsInAndOldOneFails() {
        Backend.logIn("dispatcher");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_changepwd).performClick();
        ChangePwdActivity change = Backend.open(ChangePwdActivity.class);
        View confirm = change.findViewById(R.id.tv_confirm);
        type(change, R.id.et_pwd, "123456");
        type(change, R.id.et_newpwd, "654321");
        // Confirm stays unclickable until the repeat field is filled as well.
        assertFalse(confirm.isClickable());
        type(change, R.id.et_repwd, "654322");
        confirm.performClick();
        // A repeat that differs from the new password is rejected on the spot with a toast.
        assertEquals("新密码和确认密码不一致请重新输入", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_repwd, "654321");
        confirm.performClick();
        Backend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The success screen is built from the Intent that ChangePwdActivity started, so it
        // receives whatever extras the change screen put there.
        Activity succeeded = Robolectric.buildActivity(ChangePwdSucceedActivity.class, Backend.next(change)).setup().get();
        succeeded.findViewById(R.id.tv_login).performClick();
        LoginActivity login = Backend.open(LoginActivity.class);
        assertFalse(login.isFinishing());

        type(login, R.id.et_name, "dispatcher");
        type(login, R.id.et_pwd, "123456");
        login.findViewById(R.id.tv_login).performClick();
        // The old password now fails at login with the wrong-password toast, and the new one
        // starts MainActivity.
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_pwd, "654321");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(MainActivity.class.getName(), Backend.next(login).getComponent().getClassName());
    }

    @Test
    public void logoutShowsLoginClosesMainAndEndsToken() {
        // Granted inline because this test builds MainActivity itself instead of through main().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Backend.logIn("dispatcher")).setup().get();
        // The logged-in user, token included, is kept before logout so it can be restored below.
        UserBean user = UserUtil.getUserBean();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_logout).performClick();
        LoginActivity login = Backend.open(LoginActivity.class);
        assertFalse(login.isFinishing());
        // Logging out opens login and also finishes the MainActivity that was already running.
        assertTrue(main.isFinishing());
        // Putting the old user back makes NetModel send the pre-logout token. The server answers
        // 401, which shows the token was ended on the server and not only cleared on the device.
        UserUtil.saveUserBean(user);
        assertEquals("401", NetModel.getInstance().getUserInfo().toBlocking().first().code);
    }

    /**
     * Clicks a link, takes the WebViewActivity it opened, and checks both its title and the last
     * URL loaded into its WebView.
     */
    private static void page(Activity from, int link, String title, String url) {
        from.findViewById(link).performClick();
        WebViewActivity web = Backend.open(WebViewActivity.class);
        assertEquals(title, text(web, R.id.tv_title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void agreementAndPrivacyOpenTheirPages() {
        // Login and settings are expected to link to the same two pages.
        String service = "http://app.example/privacy/service-agreement.html";
        String privacy = "http://app.example/privacy/privacy-policy.html";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        page(login, R.id.tv_user, "用户协议", service);
        page(login, R.id.tv_privacy, "隐私政策", privacy);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        page(setting, R.id.ll_service, "用户协议", service);
        page(setting, R.id.ll_privacy, "隐私政策", privacy);
    }
}
