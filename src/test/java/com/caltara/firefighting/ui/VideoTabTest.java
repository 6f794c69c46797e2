/*
 * Drives the video tab of MainActivity under Robolectric against the Backend test server, with the
 * Tencent player and pusher replaced by shadows that record the URL they are given. Each test logs
 * in as a role through openVideoTab. It then changes Backend.server.data to alter what the server
 * returns and waits with Backend.await for the UI to follow. The static url fields of Player and
 * Pusher are shared by all tests and reset in setUp, so each assertion reads what the activity
 * under test set. find, grid and shows walk the nested fragment managers down to the per-source
 * live pages.
 */
package com.caltara.firefighting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.caltara.base.utils.AppHelper;
import com.caltara.firefighting.Backend;
import com.caltara.firefighting.MainActivity;
import com.caltara.firefighting.R;
import com.caltara.firefighting.ui.activity.DisasterListActivity;
import com.caltara.firefighting.ui.activity.LiveActivity;
import com.caltara.firefighting.ui.activity.SeeLiveActivity;
import com.caltara.firefighting.ui.activity.VideoActivity;
import com.caltara.firefighting.ui.fragment.EndLiveFragment;
import com.caltara.firefighting.ui.fragment.LiveFragment;
import com.caltara.firefighting.ui.fragment.VideoChildFragment;
import com.caltara.firefighting.ui.fragment.VideoFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;


/**
 * Registering both shadows here makes every TXLivePlayer and TXLivePusher the app builds use them
 * in place of the SDK's code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {VideoTabTest.Player.class, VideoTabTest.Pusher.class})
public class VideoTabTest {

    /**
     * Records what SeeLiveActivity asks of the player.
     */
    @Implements(TXLivePlayer.class)
    public static class Player {
        /**
         * Static so the test can read the URL without holding the player instance that
         * SeeLiveActivity built.
         */
        static String url;
        /**
         * Kept so the test can send play events to SeeLiveActivity as if they came from the SDK.
         */
        static ITXLivePlayListener listener;

        @Implementation
        protected int startPlay(String url, int type) {
            Player.url = url;
            return 0;
        }

        @Implementation
        protected void setPlayListener(ITXLivePlayListener listener) {
            Player.listener = listener;
        }
    }

    /**
     * Records the URL LiveActivity asks the pusher to push to; answers the licence failure.
     */
    @Implements(TXLivePusher.class)
    public static class Pusher {
        static String url;

        @Implementation
        protected int startPusher(String url) {
            Pusher.url = url;
            return -5;
        }
    }

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Clearing both URLs keeps a value left by an earlier test from satisfying the Pusher.url
        // != null wait or the Player.url assertion.
        Player.url = Pusher.url = null;
    }

    private static MainActivity openVideoTab(String account) {
        // Granted before the activity is built, so the permission is already held when
        // MainActivity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Backend.logIn(account) supplies the launch Intent for the chosen role.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Backend.logIn(account)).setup().get();
        main.findViewById(R.id.tv_video).performClick();
        // The tab's fragments appear after the click, so this waits until a VideoChildFragment
        // exists anywhere in the tree.
        Backend.await(() -> find(main.getSupportFragmentManager(), VideoChildFragment.class) != null);
        return main;
    }

    /**
     * The first fragment of a type in a manager or, depth first, in its fragments' children.
     */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        // The search is depth first: a matching fragment returns at once, and otherwise only added
        // fragments are searched through their child managers.
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment)
                    : fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The grid of a source's live page while it has a view.
     */
    private static RecyclerView grid(LiveFragment live, String source) {
        for (Fragment fragment : live.getChildFragmentManager().getFragments()) {
            // Pages are told apart by their "type" argument, and a page whose view is gone is
            // skipped. In that case grid returns null rather than a detached RecyclerView.
            if (fragment.getView() != null && source.equals(fragment.getArguments().getString("type"))) {
                return fragment.getView().findViewById(R.id.rv_live);
            }
        }
        return null;
    }

    /**
     * Whether a source's live page shows that many cards, or its empty view for none.
     */
    private static boolean shows(LiveFragment live, String source, int cards) {
        RecyclerView grid = grid(live, source);
        // The empty view sits two parents above the grid and must be visible exactly when cards is
        // 0. So shows(live, "vehicle", 0) needs no children and ll_empty VISIBLE, while
        // shows(live, "app", 3) needs three children and ll_empty not visible. A null grid gives
        // false, so an await keeps waiting.
        return grid != null && grid.getChildCount() == cards
                && (((View) grid.getParent().getParent()).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE) == (cards == 0);
    }

    private static String text(View view, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Ends on the server every live stream of a source.
     */
    private static void endStreams(String source) {
        JsonArray streams = Backend.server.data.getAsJsonArray("streams");
        // Walking backwards means removing index i never shifts an unvisited element; a forward
        // loop would skip the element after each removal.
        for (int i = streams.size() - 1; i >= 0; i--) {
            if (source.equals(streams.get(i).getAsJsonObject().get("appName").getAsString())) {
                streams.remove(i);
            }
        }
    }

    @Test
    public void liveGridPerSourceOpensThePlayerOnTheFlvUrlAndReloadsWhenTheStreamEnds() {
        // Vehicle streams are removed before the tab loads, so the vehicle page must show its
        // empty view.
        endStreams("vehicle");
        MainActivity main = openVideoTab("monitor");
        LiveFragment live = find(main.getSupportFragmentManager(), LiveFragment.class);
        // The app page is awaited before any source is clicked, so it is the page shown on
        // opening.
        Backend.await(() -> shows(live, "app", 3));
        live.getView().findViewById(R.id.rl_uav).performClick();
        Backend.await(() -> shows(live, "uav", 2));
        live.getView().findViewById(R.id.rl_car).performClick();
        Backend.await(() -> shows(live, "vehicle", 0));
        live.getView().findViewById(R.id.rl_phone).performClick();
        Backend.await(() -> shows(live, "app", 3));

        View card = grid(live, "app").getChildAt(0);
        assertEquals("麓谷小区火灾现场", text(card, R.id.tv_title));
        assertEquals("周敏", text(card, R.id.tv_content));
        card.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The expected URL is the server's base URL with "/eemd/" replaced by the stream's FLV
        // path.
        String flv = Backend.server.url().replace("/eemd/", "/live/app-sc0002.flv");
        assertEquals(flv, intent.getStringExtra("url"));
        // Robolectric only records started intents, so SeeLiveActivity is built from the captured
        // one by hand.
        SeeLiveActivity see = Robolectric.buildActivity(SeeLiveActivity.class, intent).setup().get();
        assertEquals(flv, Player.url);

        // The stream is removed on the server before the event is sent, so the reload that follows
        // finds no app streams and the page turns empty.
        endStreams("app");
        Player.listener.onPlayEvent(-2301, null);
        EndLiveFragment[] end = new EndLiveFragment[1];
        // The one-element array lets the lambda keep the fragment it found. The wait also needs
        // the dialog's view, which exists only once it is shown.
        Backend.await(() -> (end[0] = (EndLiveFragment) see.getFragmentManager().findFragmentByTag("MyDialogFragment")) != null
                && end[0].getView() != null);
        end[0].getView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(see.isFinishing());
        Backend.await(() -> shows(live, "app", 0));
    }

    @Test
    public void recordedVideosFilteredAndPagedThenOpenedInThePlayer() {
        JsonArray videos = Backend.server.data.getAsJsonArray("videos");
        // Ten extra uav videos on top of what the server already holds; per the note below, paging
        // then yields 20 and later 25.
        for (int i = 0; i < 10; i++) {
            JsonObject video = new JsonObject();
            video.addProperty("appName", "uav");
            video.addProperty("videoId", "old" + i);
            video.addProperty("title", "旧记录" + i);
            video.addProperty("timeAgo", 200 * 1440);
            videos.add(video);
        }
        MainActivity main = openVideoTab("dispatcher");
        View page = find(main.getSupportFragmentManager(), VideoFragment.class).getView();
        View child = find(main.getSupportFragmentManager(), VideoChildFragment.class).getView();
        RecyclerView list = child.findViewById(R.id.rv_video);
        page.findViewById(R.id.rl_video).performClick();
        // Child rows must also be laid out before row 0's title is read.
        Backend.await(() -> list.getAdapter().getItemCount() == 18 && list.getChildCount() > 0);
        assertEquals("书院路居民楼火灾-手持终端记录01", text(list.getChildAt(0), R.id.tv_title));

        // 无人机: 15 + 10 old ones, 20 a page; the end of the list loads the other 5, also after a
        // failed try
        child.findViewById(R.id.ll_live).performClick();
        popupView(R.id.tv_uav).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 20);
        // Toasts are counted before the failing load so the wait can tell a new one from old ones.
        int toasts = ShadowToast.shownToastCount();
        // Without "videos" the next page request fails; the same array is put back afterwards so
        // the retry succeeds.
        Backend.server.data.remove("videos");
        list.scrollBy(0, 10000);
        Backend.await(() -> ShadowToast.shownToastCount() > toasts);
        Backend.server.data.add("videos", videos);
        Backend.await(() -> {
            // Scrolling up then down on each check reaches the list's end again, so the next page
            // is asked for once more after the failed try.
            list.scrollBy(0, -100);
            list.scrollBy(0, 10000);
            return list.getAdapter().getItemCount() == 25;
        });
        // 近三月 and 火灾: 6 of the 11
        child.findViewById(R.id.ll_video).performClick();
        popupView(R.id.tv_san).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 11);
        EditText search = page.findViewById(R.id.et_search);
        search.setText("火灾");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> list.getAdapter().getItemCount() == 6);

        list.scrollToPosition(0);
        // findViewHolderForAdapterPosition returns null for positions not yet bound, so the list
        // is scrolled to the top and position 1 is awaited before the click.
        Backend.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5285890780740", intent.getStringExtra("id"));
        assertEquals("星沙工业园火灾-无人机记录02", intent.getStringExtra("title"));
        // Only checks that VideoActivity can be created and set up from that intent.
        Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    private static View popupView(int id) {
        // The filter choices are read from the PopupWindow most recently shown by the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void pushNeedsPermissionsThenStartsThePusherWithTheDisastersPushUrl() {
        MainActivity main = openVideoTab("operator");
        View ivLive = find(main.getSupportFragmentManager(), VideoFragment.class).getView().findViewById(R.id.iv_live);
        ivLive.performClick();
        Backend.await(() -> shadowOf(main).getNextStartedActivity() != null); // the permission request
        // Backend.deny answers the pending permission request with a denial.
        Backend.deny(main);
        Backend.await(() -> "请开启必要权限".equals(ShadowToast.getTextOfLatestToast()));
        // After the denial no further activity may have been started.
        assertNull(shadowOf(main).getNextStartedActivity());

        // With all three permissions held, the second click goes straight to DisasterListActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        ivLive.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DisasterListActivity.class.getName(), intent.getComponent().getClassName());
        DisasterListActivity disasters = Robolectric.buildActivity(DisasterListActivity.class, intent).setup().get();
        assertEquals("灾情选择", text(disasters.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView list = disasters.findViewById(R.id.recyclerview);
        Backend.await(() -> list.getChildCount() == 3);
        assertEquals("雨花区物流仓库火灾", text(list.getChildAt(0), R.id.tv_name));
        list.getChildAt(0).performClick();
        intent = shadowOf(disasters).getNextStartedActivity();
        // The first disaster row carries id 3, which forms the "/3" half of the push URL key.
        assertEquals(3, intent.getIntExtra("id", 0));
        Robolectric.buildActivity(LiveActivity.class, intent).setup();
        Backend.await(() -> Pusher.url != null);
        // pushUrls is keyed by the device id, a slash and the disaster id, so this checks the URL
        // LiveActivity passed to startPusher.
        assertEquals(Backend.server.data.getAsJsonObject("pushUrls").get(AppHelper.getDeviceId() + "/3").getAsString(), Pusher.url);
        assertTrue(Pusher.url.startsWith("rtmp://"));
    }
}
