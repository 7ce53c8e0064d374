/*
 * Drives GameDetailsActivity4 under Robolectric against a local BackendServer and checks the
 * detail screen for thirdid 7 and 8: its texts, the tabs, refresh, play and back, and how the
 * device code depends on the phone permission. Each test builds the activity with thirdid and
 * title extras, usually grants the device id first, and then pumps the main looper through
 * Screens.waitUntil until the award list has an adapter or the loading dialog has closed.
 * Assertions read views by id from the decor view. The play test also reads the private
 * downloadUrl field by reflection and the participation logs the server keeps.
 */
package com.pellatro.moa.millionsofallies.activity;

import static com.pellatro.moa.millionsofallies.activity.Screens.text;
import static com.pellatro.moa.millionsofallies.activity.Screens.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pellatro.moa.millionsofallies.R;
import com.pellatro.moa.millionsofallies.entity.XianwanGameDetail;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameDetailsActivity4Test {

    @BeforeClass
    public static void startBackend() throws Exception {
        // This must run before any activity is built, since it sets the moa.backend system
        // property to the server's port; repeated calls reuse the one server held in
        // Screens.backend.
        Screens.startBackend();
    }

    private static GameDetailsActivity4 start(int thirdid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity4.class)
                .putExtra("thirdid", thirdid).putExtra("title", "闲玩试玩");
        // setup() runs the activity through its creation and resume steps, but answers from the
        // server still reach it through the main looper, so callers wait afterwards.
        return Robolectric.buildActivity(GameDetailsActivity4.class, intent).setup().get();
    }

    private GameDetailsActivity4 open(int thirdid) throws Exception {
        // Granting first makes the screen show Screens.DEVICE_ID instead of null, which the id
        // assertions depend on.
        Screens.grantDeviceId();
        GameDetailsActivity4 activity = start(thirdid);
        // A reward adapter is the sign that the detail answer has been applied; waitUntil fails
        // the test after five seconds if it never appears.
        Screens.waitUntil(() -> ((ListView) activity.findViewById(R.id.lv_Reward)).getAdapter() != null);
        return activity;
    }

    private static String awardName(GameDetailsActivity4 activity, int row) {
        ListView list = activity.findViewById(R.id.lv_Reward);
        // The cast assumes the reward list's adapter serves AwardBean items; row counts from 0.
        return ((XianwanGameDetail.DataBean.ADInfoBean.AwardListBean.AwardBean) list.getAdapter().getItem(row)).getName();
    }

    @Test
    public void openFillsTheScreenWithTabsFromTheAwardNames() throws Exception {
        GameDetailsActivity4 activity = open(7);
        View screen = activity.getWindow().getDecorView();
        // The loading dialog exists and has closed again, so the request finished before any text
        // is read.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("闲玩试玩", text(screen, R.id.tv_title));
        assertEquals("海岛大亨", text(screen, R.id.tv_game_title));
        assertEquals("最高可得12.5元", text(screen, R.id.tv_top_gold));
        assertEquals("设备码: " + Screens.DEVICE_ID, text(screen, R.id.tv_id));
        assertEquals("试玩说明：注册后升级领取奖励", text(screen, R.id.tv_game_data));
        // Record 7 has a tip and ranking awards, so those rows are shown and the serial-number tab
        // is gone; record 8 below checks the opposite case.
        assertEquals(View.VISIBLE, visibility(screen, R.id.al_tieshi));
        assertEquals("每个账号限领一次", text(screen, R.id.tv_tieshi).trim());
        assertEquals(View.VISIBLE, visibility(screen, R.id.al_ranking));
        assertEquals("排名奖励", text(screen, R.id.tv_ranking));
        assertEquals("任务奖励", text(screen, R.id.tv_task));
        assertEquals("充值奖励", text(screen, R.id.tv_recharge));
        assertEquals(View.VISIBLE, visibility(screen, R.id.al_recharge));
        assertEquals(View.GONE, visibility(screen, R.id.al_number));
        assertEquals(2, ((ListView) activity.findViewById(R.id.lv_Reward)).getCount());
        assertEquals("岛屿等级5级", awardName(activity, 0));

        // A second activity for record 8, which has no tip or ranking, falls back to showing the
        // number tab.
        View plain = open(8).getWindow().getDecorView();
        assertEquals(View.GONE, visibility(plain, R.id.al_tieshi));
        assertEquals(View.GONE, visibility(plain, R.id.al_ranking));
        assertEquals(View.VISIBLE, visibility(plain, R.id.al_number));
        assertEquals("序号奖励", text(plain, R.id.tv_number));
        // loaded() looks only at the latest dialog, so this wait ends as soon as the dialog shown
        // last is closed.
        plain.findViewById(R.id.al_refresh).performClick();
        Screens.waitUntil(Screens::loaded);
    }

    @Test
    public void beforeTheDetailHasLoadedPlayAndTheAwardTabsDoNothing() throws Exception {
        Screens.grantDeviceId();
        // BackendServer answers an id missing from its data with code 404 and null data, which
        // leaves this screen without a detail.
        GameDetailsActivity4 activity = start(99);
        Screens.waitUntil(Screens::loaded);
        for (int id : new int[]{R.id.tv_play, R.id.al_task, R.id.al_recharge, R.id.al_number}) {
            activity.findViewById(id).performClick();
        }
        // None of the clicks may start an activity; getNextStartedActivity gives null when none
        // was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void grantingThePhonePermissionLoadsWithTheDeviceCodeAndAnUnreadableOneStaysNull() throws Exception {
        // There is no grantDeviceId call here, so the first load shows the device code as null.
        GameDetailsActivity4 activity = start(7);
        View screen = activity.getWindow().getDecorView();
        Screens.waitUntil(() -> text(screen, R.id.tv_id).equals("设备码: null"));
        Screens.grantDeviceId();
        // This calls the permission callback directly, as the system would after the user allows
        // READ_PHONE_STATE. For the text to change, the screen must read the code again from this
        // callback.
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.waitUntil(() -> text(screen, R.id.tv_id).equals("设备码: " + Screens.DEVICE_ID));

        // refuseDeviceId keeps the permission but makes reading the device id throw; the new
        // activity must survive that and still show null.
        Screens.refuseDeviceId();
        View refused = start(7).getWindow().getDecorView();
        Screens.waitUntil(() -> text(refused, R.id.tv_id).equals("设备码: null"));
    }

    @Test
    public void tabsShowTheirAwardsOrTheRanking() throws Exception {
        GameDetailsActivity4 activity = open(7);
        View screen = activity.getWindow().getDecorView();
        // Switching to recharge puts the recharge awards into the reward list and shows the
        // underline below that tab.
        activity.findViewById(R.id.al_recharge).performClick();
        assertEquals("累计充值30元", awardName(activity, 0));
        assertEquals(View.VISIBLE, visibility(screen, R.id.line_recharge));
        assertEquals("状态", text(screen, R.id.tv_type));

        // The ranking tab hides the reward list and its header and shows the separate ranking
        // list.
        activity.findViewById(R.id.al_ranking).performClick();
        ListView ranking = activity.findViewById(R.id.lv_ranking);
        assertEquals(View.VISIBLE, ranking.getVisibility());
        assertEquals(View.GONE, visibility(screen, R.id.lv_Reward));
        assertEquals(View.GONE, visibility(screen, R.id.tv_jiangli));
        assertEquals("排名", text(screen, R.id.tv_type));
        // getView with a null convertView inflates a fresh row, so its texts can be read without
        // the list being laid out.
        View firstRow = ranking.getAdapter().getView(0, null, ranking);
        assertEquals("玩家丁", text(firstRow, R.id.tv_first));
        assertEquals("1", text(firstRow, R.id.tv_third));
        assertEquals(2, ranking.getCount());
    }

    @Test
    public void refreshLoadsTheDetailAgain() throws Exception {
        GameDetailsActivity4 activity = open(7);
        ListView list = activity.findViewById(R.id.lv_Reward);
        // The old adapter is kept to prove that the refresh builds a new one rather than reusing
        // it.
        Object before = list.getAdapter();
        activity.findViewById(R.id.al_refresh).performClick();
        // The dialog is showing right after the click, before the looper has run, so the reload
        // starts during the click.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog closing alone is not enough for the assertions below; the adapter reference
        // must also have changed.
        Screens.waitUntil(() -> Screens.loaded() && list.getAdapter() != before);
        assertNotSame(before, list.getAdapter());
        assertEquals("岛屿等级5级", awardName(activity, 0));
    }

    @Test
    public void playLogsAndOpensTheAppOrTheDownloadUrl() throws Exception {
        GameDetailsActivity4 activity = open(7);
        // Play is clicked only once the private downloadUrl field is non-null, so the browser
        // intent below has an address to check.
        Field downloadUrl = GameDetailsActivity4.class.getDeclaredField("downloadUrl");
        downloadUrl.setAccessible(true);
        Screens.waitUntil(() -> {
            try {
                return downloadUrl.get(activity) != null;
            } catch (IllegalAccessException e) {
                // setAccessible(true) above means this is not expected; wrapping it keeps the
                // lambda a BooleanSupplier.
                throw new AssertionError(e);
            }
        });
        // Counting the logs before the click lets the check find this click's entry at index logs,
        // even if earlier tests already added entries to the shared server.
        int logs = Screens.backend.partakeLogs.size();
        activity.findViewById(R.id.tv_play).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Without the game's package installed, play opens the download address in a VIEW intent.
        assertEquals("http://127.0.0.1:8080/download/7.apk", browser.getDataString());
        Screens.waitUntil(() -> Screens.backend.partakeLogs.size() > logs);
        Map<String, String> log = Screens.backend.partakeLogs.get(logs);
        // task_id equals the thirdid; all values are compared as strings because the server
        // decodes every parameter into a string.
        assertEquals("7", log.get("task_id"));
        assertEquals("10", log.get("business_type"));
        assertEquals("14", log.get("cateid"));

        // Once a launcher activity exists for the game's package, the same click launches that app
        // instead of the download address.
        Screens.install("com.example.islandtycoon");
        activity.findViewById(R.id.tv_play).performClick();
        assertEquals("com.example.islandtycoon", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        GameDetailsActivity4 activity = open(7);
        // finish() sets isFinishing at once, so no looper run is needed before the assertion.
        activity.findViewById(R.id.left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
