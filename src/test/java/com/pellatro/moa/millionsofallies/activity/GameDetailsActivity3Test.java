/*
 * Robolectric tests of GameDetailsActivity3 against a backend that Screens starts once for the
 * whole class. Each test opens the screen with a "taojin_id" extra and takes the reward list's
 * adapter appearing as the sign that loading has finished. It then checks texts, tab switches, the
 * permission and clipboard flow, toasts and started intents. Task 1 is the normal case with two
 * subtasks and a ranking, task 2 has three subtasks, empty tips and cannot be played, and id 99 is
 * unknown to the backend.
 */
package com.pellatro.moa.millionsofallies.activity;

import static com.pellatro.moa.millionsofallies.activity.Screens.text;
import static com.pellatro.moa.millionsofallies.activity.Screens.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pellatro.moa.millionsofallies.R;
import com.pellatro.moa.millionsofallies.entity.TaojinGamedetails;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameDetailsActivity3Test {

    /**
     * Runs once before any test of the class, so the backend is up before the first screen sends
     * its request.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Screens.startBackend();
    }

    /**
     * With waitForLoad false the caller does its own waiting, as the unknown-id case must, because
     * its reward list never gets an adapter and waiting for one would never succeed.
     */
    private GameDetailsActivity3 open(int taojinId, boolean waitForLoad) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity3.class).putExtra("taojin_id", taojinId);
        // setup() drives create, start and resume, so onCreate has already sent the detail request
        // by the time this returns.
        GameDetailsActivity3 activity = Robolectric.buildActivity(GameDetailsActivity3.class, intent).setup().get();
        if (waitForLoad) {
            Screens.waitUntil(() -> ((ListView) activity.findViewById(R.id.lv_reward)).getAdapter() != null);
        }
        return activity;
    }

    /**
     * Reads the bound item rather than a row view, which shows which subtask's list the adapter
     * holds without inflating any rows.
     */
    private static String rewardName(GameDetailsActivity3 activity, int row) {
        ListView list = activity.findViewById(R.id.lv_reward);
        return ((TaojinGamedetails.DataBean.SubTaskListBean.ListBean) list.getAdapter().getItem(row)).getName();
    }

    @Test
    public void openFillsTheScreenAndAnUnknownIdLeavesItUnfilled() throws Exception {
        // Granted before opening, so that the first load already carries the device id that tv_id
        // is expected to show.
        Screens.grantDeviceId();
        GameDetailsActivity3 activity = open(1, true);
        View screen = activity.getWindow().getDecorView();
        // The loading dialog must already be closed once the adapter exists.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("星河守卫", text(screen, R.id.tv_title));
        assertEquals("星河守卫", text(screen, R.id.tv_game_title));
        assertEquals("任务剩余12天", text(screen, R.id.tv_day));
        assertEquals("8800金币", text(screen, R.id.tv_top_gold));
        assertEquals("设备码：" + Screens.DEVICE_ID, text(screen, R.id.tv_id));
        assertEquals("新用户首次下载有效", text(screen, R.id.tv_tieshi_line1));
        assertEquals("达到等级后奖励自动发放\n同一设备只能参与一次\n", text(screen, R.id.tv_tieshi));
        // Three lines while collapsed after the first load; tipsExpandAndCollapse separately
        // expects four after collapsing from the expanded state.
        assertEquals(3, ((TextView) activity.findViewById(R.id.tv_tieshi)).getMaxLines());
        assertEquals("角色名:星河001\n等级:18\n", text(screen, R.id.tv_game_data));
        assertEquals(View.GONE, visibility(screen, R.id.al_no_data));
        assertEquals("任务奖励", text(screen, R.id.tv_task));
        assertEquals("充值奖励", text(screen, R.id.tv_recharge));
        assertEquals(View.GONE, visibility(screen, R.id.al_number));
        assertEquals(View.VISIBLE, visibility(screen, R.id.al_ranking));
        assertEquals("冲榜奖励", text(screen, R.id.tv_ranking));
        // With only two subtasks there is no third tab and the arrow stays hidden; the
        // three-subtask test checks the opposite.
        assertEquals(View.GONE, visibility(screen, R.id.iv_arrow_right));
        assertEquals(2, ((ListView) activity.findViewById(R.id.lv_reward)).getCount());
        assertEquals("等级达到10级", rewardName(activity, 0));

        // Id 99 gets an error answer, so only the backend's message is toasted and the screen
        // keeps its empty fields and has no adapter.
        GameDetailsActivity3 unknown = open(99, false);
        Screens.waitUntil(Screens::loaded);
        assertEquals("没有编号为99的任务", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(unknown.getWindow().getDecorView(), R.id.tv_title));
        assertNull(((ListView) unknown.findViewById(R.id.lv_reward)).getAdapter());
        // Every action on an unfilled screen must neither start an activity nor crash for lack of
        // data.
        for (int id : new int[]{R.id.tv_play, R.id.al_task, R.id.al_recharge, R.id.al_number}) {
            unknown.findViewById(id).performClick();
        }
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void threeSubtasksAndARankingShowTheArrowAndTipsThatAreAllQqStayAsTheyWere() throws Exception {
        View screen = open(2, true).getWindow().getDecorView();
        assertEquals(View.VISIBLE, visibility(screen, R.id.al_number));
        assertEquals("序号奖励", text(screen, R.id.tv_number));
        assertEquals(View.VISIBLE, visibility(screen, R.id.iv_arrow_right));
        assertEquals("", text(screen, R.id.tv_tieshi_line1));
        assertEquals("", text(screen, R.id.tv_tieshi));
        assertEquals(View.VISIBLE, visibility(screen, R.id.al_no_data));
    }

    @Test
    public void tabsShowTheirSubtaskOrTheRanking() throws Exception {
        GameDetailsActivity3 activity = open(1, true);
        View screen = activity.getWindow().getDecorView();
        // Switching tabs rebinds lv_reward to the recharge subtask's single row and moves both the
        // underline and the highlight colour to it.
        activity.findViewById(R.id.al_recharge).performClick();
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_reward)).getCount());
        assertEquals("首次充值6元", rewardName(activity, 0));
        assertEquals(View.VISIBLE, visibility(screen, R.id.line_recharge));
        assertEquals(View.INVISIBLE, visibility(screen, R.id.line_task));
        assertEquals(activity.getColor(R.color.main_text_color), ((TextView) activity.findViewById(R.id.tv_recharge)).getCurrentTextColor());

        // The ranking tab swaps in lv_ranking, hides the status header and renames the reward
        // header, matching the rows whose third column is left empty.
        activity.findViewById(R.id.al_ranking).performClick();
        ListView ranking = activity.findViewById(R.id.lv_ranking);
        assertEquals(View.VISIBLE, ranking.getVisibility());
        assertEquals(View.GONE, visibility(screen, R.id.lv_reward));
        assertEquals(View.GONE, visibility(screen, R.id.tv_zhuangtai));
        assertEquals("排名", text(screen, R.id.tv_jiangli));
        // Inflates row 0 through the adapter itself, the only position that carries the ranking
        // description.
        View firstRow = ranking.getAdapter().getView(0, null, ranking);
        assertEquals("每日零点按等级排名发放", text(firstRow, R.id.tv_desc));
        assertEquals("玩家甲", text(firstRow, R.id.tv_first));
        assertEquals("1", text(firstRow, R.id.tv_second));
        assertEquals(View.GONE, visibility(firstRow, R.id.tv_third));
        assertEquals(2, ranking.getCount());
    }

    @Test
    public void refreshLoadsAgainOnTheFirstTab() throws Exception {
        GameDetailsActivity3 activity = open(1, true);
        // Moves away from the first tab first, so the checks below prove that refresh goes back to
        // it.
        activity.findViewById(R.id.al_recharge).performClick();
        activity.findViewById(R.id.al_refresh).performClick();
        // The dialog shows again while the reload runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Screens.waitUntil(Screens::loaded);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_task).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.line_recharge).getVisibility());
        assertEquals("等级达到10级", rewardName(activity, 0));
    }

    @Test
    public void copyNeedsThePhonePermissionAndGrantingItLoadsWithTheDeviceCode() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        GameDetailsActivity3 activity = open(1, true);
        // Without the phone permission, copying does nothing: no clip is set and no toast appears.
        activity.findViewById(R.id.tv_copy).performClick();
        assertFalse(clipboard.hasPrimaryClip());
        assertEquals(0, ShadowToast.shownToastCount());

        Screens.grantDeviceId();
        // Feeds a granted result under request code 123 straight to the screen; the test expects
        // this to reload and fill tv_id with the device id.
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.waitUntil(() -> text(activity.getWindow().getDecorView(), R.id.tv_id).equals("设备码：" + Screens.DEVICE_ID));
        activity.findViewById(R.id.tv_copy).performClick();
        assertEquals("设备码：" + Screens.DEVICE_ID, clipboard.getText().toString());
        assertEquals("设备码复制成功", ShadowToast.getTextOfLatestToast());

        // After a refusal, a freshly opened screen shows the literal text null for the id instead
        // of hiding the line.
        Screens.refuseDeviceId();
        assertEquals("设备码：null", text(open(1, true).getWindow().getDecorView(), R.id.tv_id));
    }

    @Test
    public void tipsExpandAndCollapse() throws Exception {
        GameDetailsActivity3 activity = open(1, true);
        TextView tips = activity.findViewById(R.id.tv_tieshi);
        ImageView icon = activity.findViewById(R.id.iv_zk);
        activity.findViewById(R.id.al_zk).performClick();
        assertEquals("收起", ((TextView) activity.findViewById(R.id.tv_zk)).getText().toString());
        // The expanded and collapsed states are told apart by maxLines and by the icon's resource
        // id.
        assertEquals(100, tips.getMaxLines());
        assertEquals(R.mipmap.packup, shadowOf(icon.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.al_zk).performClick();
        assertEquals("展开", ((TextView) activity.findViewById(R.id.tv_zk)).getText().toString());
        assertEquals(4, tips.getMaxLines());
        assertEquals(R.mipmap.unfold, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playLogsAndOpensTheAppOrTheDownloadElseIsDisabled() throws Exception {
        Screens.grantDeviceId();
        GameDetailsActivity3 activity = open(1, true);
        // Logs are counted before the click because the backend keeps the logs of earlier tests
        // too; the new entry is then read at that index.
        int logs = Screens.backend.partakeLogs.size();
        activity.findViewById(R.id.tv_play).performClick();
        // The game is not installed yet, so play opens the task's apk address, on CommonWeb's
        // default base, in the browser.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:8080/download/1.apk", browser.getDataString());
        assertEquals("立即下载", ((TextView) activity.findViewById(R.id.tv_play)).getText().toString());
        // The participation log is posted asynchronously, so the test waits for it to arrive
        // before reading the fields it sent.
        Screens.waitUntil(() -> Screens.backend.partakeLogs.size() > logs);
        Map<String, String> log = Screens.backend.partakeLogs.get(logs);
        assertEquals("1", log.get("task_id"));
        assertEquals("8", log.get("business_type"));
        assertEquals("3", log.get("cateid"));

        // Once the package counts as installed, the same button launches the app instead of the
        // download.
        Screens.install("com.example.starguard");
        activity.findViewById(R.id.tv_play).performClick();
        assertEquals("com.example.starguard", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // Task 2 cannot be played: a click toasts the reason, disables the button and starts
        // nothing.
        GameDetailsActivity3 retired = open(2, true);
        TextView play = retired.findViewById(R.id.tv_play);
        play.performClick();
        assertFalse(play.isEnabled());
        assertEquals("该游戏已下架或该账号已在其他设备体验过", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(retired).getNextStartedActivity());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        GameDetailsActivity3 activity = open(1, true);
        activity.findViewById(R.id.left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
