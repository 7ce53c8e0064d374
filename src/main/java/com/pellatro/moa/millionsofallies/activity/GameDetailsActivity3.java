/*
 * Shows the detail page for one game task, which the server looks up by the id passed in the
 * intent and the device id of the phone. init builds the views, reads the id and device id,
 * requests the detail, and then wires the clicks. The success callback stores the parsed data in
 * the field data and fills the header, tips, account data, sub-task tabs and ranking tab from it.
 * Tab clicks swap the adapter of the shared reward list or show the ranking list. The play button
 * logs participation and then opens the installed app or the download link. A permission grant
 * re-reads the device id and reloads the detail.
 */
package com.pellatro.moa.millionsofallies.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.pellatro.moa.millionsofallies.R;
import com.pellatro.moa.millionsofallies.adapter.RankingAdapter1;
import com.pellatro.moa.millionsofallies.adapter.TaojinGameDetailsRewardAdapter;
import com.pellatro.moa.millionsofallies.appconfig.WebSite;
import com.pellatro.moa.millionsofallies.entity.TaojinGamedetails;
import com.pellatro.moa.millionsofallies.util.AppUtils;
import com.pellatro.moa.millionsofallies.util.BaseUtil;
import com.pellatro.moa.millionsofallies.util.CommonWeb;
import com.pellatro.moa.millionsofallies.util.DevicesUtil;
import com.pellatro.moa.millionsofallies.util.DialogUtil;
import com.pellatro.moa.millionsofallies.util.GlideUtils;
import com.pellatro.moa.millionsofallies.util.OkGoInterface;
import com.pellatro.moa.millionsofallies.util.OkGoUtil;
import com.pellatro.moa.millionsofallies.widght.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Activity whose layout comes from getLayoutId and whose setup runs in the overridden init;
 * onClick handles every tappable view registered in initListener.
 */
public class GameDetailsActivity3 extends BaseActivity implements View.OnClickListener {
    private Context mContext;


    //    顶部区域
    private TextView tvTitle;


    //    游戏区域
    private ImageView ivIcon;
    private TextView tvId;
    private TextView tvTieShi;

    //    任务视图区域
    private View lineTask;
    private View lineRecharge;
    private View lineRanking;
    private View lineNumber;
    private TextView tvTask;
    private TextView tvRecharge;
    private TextView tvRanking;
    private TextView tvNumber;
    private ImageView ivArrowRight;

    /**
     * Sub tasks from the latest loaded detail; the task, recharge and number tabs show entries 0,
     * 1 and 2 of this list in the shared reward list.
     */
    private List<TaojinGamedetails.DataBean.SubTaskListBean> subTaskListBean;
    private List<TaojinGamedetails.DataBean.RankingListBean.ListBean> rankingListBeans;
    /**
     * Holds the same list as rankingListBeans, handed to the ranking adapter along with the
     * ranking description.
     */
    private List<TaojinGamedetails.DataBean.RankingListBean.ListBean> mRankingData;
    private List<TaojinGamedetails.DataBean.AccountInfoBean> accountInfo;
    private ScrollView mScrollView;
    private List<String> tieshi;
    private ImageView ivZk;
    private TextView tvZk;
    private TextView tvTieShiLine1;
    private DialogUtil loadDialog;
    /**
     * Task id read from the "taojin_id" extra and 0 if it is absent; it is sent as "id" when
     * loading and as "task_id" in the participation log.
     */
    private int ad_id;
    private View alRecharge;
    private View alRanking;
    private TaojinGameDetailsRewardAdapter taojinGameDetailsRewardAdapter;
    private RankingAdapter1 rankingAdapter1;
    private MyListView lvRanking;
    private MyListView lvReward;
    private View alNumber;
    private View alNoData;
    private TextView tvGameTitle;
    private TextView tvTopGold;
    private TextView tvDay;
    private TextView tvPlay;
    private TextView tvGameData;
    private TextView tvZhuangtai;
    private TextView tvJiangli;
    /**
     * Count of tabs shown: the number of sub tasks, plus one when the ranking list is non-empty;
     * it decides whether the right arrow is visible.
     */
    private int tabNum;
    private String rankDescription;
    private TextView tvYaoqiu;
    /**
     * Device id, null until READ_PHONE_STATE is granted; sent as "device" and shown after "设备码：".
     */
    private String imei;
    /**
     * Null until the first successful load; the play handler checks it before reading any field.
     */
    private TaojinGamedetails.DataBean data;
    private String cateid;
    /**
     * True while the tips are expanded; flipped on each tap of al_zk.
     */
    private boolean isZk = false;


    @Override
    public void init() {
        // initView must run before initData, because the response handler writes into the views
        // found there; listeners are attached last.
        mContext = this;
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivIcon = findViewById(R.id.iv_icon);
        tvId = findViewById(R.id.tv_id);
        tvTieShi = findViewById(R.id.tv_tieshi);
        tvTieShiLine1 = findViewById(R.id.tv_tieshi_line1);
        mScrollView = findViewById(R.id.scrollView);
        alNoData = findViewById(R.id.al_no_data);
        tvGameTitle = findViewById(R.id.tv_game_title);
        tvTopGold = findViewById(R.id.tv_top_gold);
        tvDay = findViewById(R.id.tv_day);
        tvPlay = findViewById(R.id.tv_play);
        tvGameData = findViewById(R.id.tv_game_data);
        lvReward = findViewById(R.id.lv_reward);
        lineTask = findViewById(R.id.line_task);
        lineRecharge = findViewById(R.id.line_recharge);
        lineRanking = findViewById(R.id.line_ranking);
        tvTask = findViewById(R.id.tv_task);
        tvRecharge = findViewById(R.id.tv_recharge);
        tvRanking = findViewById(R.id.tv_ranking);
        alRecharge = findViewById(R.id.al_recharge);
        tvZk = findViewById(R.id.tv_zk);
        ivZk = findViewById(R.id.iv_zk);
        alRanking = findViewById(R.id.al_ranking);
        tvYaoqiu = findViewById(R.id.tv_yaoqiu);
        tvJiangli = findViewById(R.id.tv_jiangli);
        tvZhuangtai = findViewById(R.id.tv_zhuangtai);
        alNumber = findViewById(R.id.al_number);
        tvNumber = findViewById(R.id.tv_number);
        lineNumber = findViewById(R.id.line_number);
        lvRanking = findViewById(R.id.lv_ranking);
        ivArrowRight = findViewById(R.id.iv_arrow_right);
        // Pads the head area for the status bar with a transparent color; the flags below let
        // content draw under the status bar with dark icons, and the light-status-bar flag needs
        // API 23, hence the version check.
        BaseUtil.setHeadTop(this, findViewById(R.id.head_top), R.color.transparent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    private void initData() {
        Bundle extras = getIntent().getExtras();
        // With no extras, ad_id keeps its default of 0 and the request is sent with id "0".
        if (extras != null) {
            ad_id = extras.getInt("taojin_id", 0);
        }
        // The device id is read before the request so that "device" carries it when permission is
        // already granted; otherwise it is sent as null and the detail is loaded again after the
        // grant.
        getImei();
        getDetailsData();
    }

    /**
     * Called on start, by the refresh button and after the phone-state permission is granted, so
     * each call rebuilds the page from a fresh response.
     */
    public void getDetailsData() {
        // The first call only constructs the dialog; later calls reuse it and show it again, and
        // each callback path dismisses it.
        if (loadDialog == null) {
            loadDialog = new DialogUtil(mContext);
        } else {
            loadDialog.show();
        }
        HashMap<String, String> map = OkGoUtil.getMap();
        map.put("id", ad_id + "");
        // The request always carries type "3" along with the id, device id, advertising id from
        // DevicesUtil and app version.
        map.put("type", "3");
        map.put("device", imei);
        map.put("oaid", DevicesUtil.getIdfa(this));
        map.put("version", DevicesUtil.getVersion() + "");
        OkGoUtil.get(mContext, CommonWeb.GET_TAOJIN_DETAIL, map, true, new OkGoInterface() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
                // Each successful response resets the highlight to the first tab, matching the
                // reward list built below from sub task 0.
                changeView(R.id.al_task);
                TaojinGamedetails taojinGamedetails = new Gson().fromJson(s, TaojinGamedetails.class);
                // If parsing yields nothing or the data is empty, the page keeps whatever it
                // showed before; the dialog is already dismissed at this point.
                if (taojinGamedetails != null && taojinGamedetails.getData() != null) {
                    data = taojinGamedetails.getData();
                    GlideUtils.loadImageView(mContext, data.getLogo(), ivIcon);
                    tvGameTitle.setText(data.getAppName());
                    tvDay.setText("任务剩余" + data.getDays() + "天");
                    tvTitle.setText(data.getAppName());
                    tvTopGold.setText(data.getGoldSum() + "金币");
                    tvId.setText("设备码：" + imei);
                    // Kept so that saveData can send the category with the participation log.
                    cateid = data.getCateid();
                    // Both helpers read the field data, so it has to be assigned above first.
                    initTieShi();
                    getMyGameData();

                    subTaskListBean = data.getSubTaskList();
                    // One sub task shows only the task tab, two add the recharge tab, and three
                    // add the number tab; a longer list matches no branch, so titles and
                    // visibility stay as they were, but tabNum still counts every entry.
                    if (subTaskListBean != null && subTaskListBean.size() > 0) {
                        tabNum = subTaskListBean.size();
                        if (subTaskListBean.size() == 1) {
                            alRecharge.setVisibility(View.GONE);
                            alNumber.setVisibility(View.GONE);
                            tvTask.setText(subTaskListBean.get(0).getTitle());
                        } else if (subTaskListBean.size() == 2) {
                            alRecharge.setVisibility(View.VISIBLE);
                            alNumber.setVisibility(View.GONE);
                            tvTask.setText(subTaskListBean.get(0).getTitle());
                            tvRecharge.setText(subTaskListBean.get(1).getTitle());
                        } else if (subTaskListBean.size() == 3) {
                            alRecharge.setVisibility(View.VISIBLE);
                            alNumber.setVisibility(View.VISIBLE);
                            tvTask.setText(subTaskListBean.get(0).getTitle());
                            tvRecharge.setText(subTaskListBean.get(1).getTitle());
                            tvNumber.setText(subTaskListBean.get(2).getTitle());
                        }
                    }
                    if (subTaskListBean != null && subTaskListBean.size() > 0) {
                        // The reward list starts on sub task 0, which is the tab highlighted by
                        // changeView above.
                        taojinGameDetailsRewardAdapter = new TaojinGameDetailsRewardAdapter(mContext, subTaskListBean.get(0).getList());
                        lvReward.setAdapter(taojinGameDetailsRewardAdapter);
                        taojinGameDetailsRewardAdapter.notifyDataSetChanged();
                    }


                    rankingListBeans = data.getRankingList().getList();
                    if (rankingListBeans != null && rankingListBeans.size() > 0) {
                        // The ranking tab adds one to the tab count.
                        tabNum = tabNum + 1;
                        alRanking.setVisibility(View.VISIBLE);
                        tvRanking.setText(data.getRankingList().getRankingName());
                        rankDescription = data.getRankingList().getRankingDesc();
                        mRankingData = data.getRankingList().getList();
                        rankingAdapter1 = new RankingAdapter1(mContext, mRankingData, rankDescription);
                        lvRanking.setAdapter(rankingAdapter1);
                    } else {
                        alRanking.setVisibility(View.GONE);
                    }
                    // Example: 3 sub tasks plus a ranking gives tabNum 4, so the arrow shows; 2
                    // sub tasks plus a ranking gives 3, so it hides.
                    if (tabNum > 3) {
                        ivArrowRight.setVisibility(View.VISIBLE);
                    } else {
                        ivArrowRight.setVisibility(View.GONE);
                    }
                    // Returns to the top after the content is replaced.
                    mScrollView.smoothScrollTo(0, 0);
                }
            }

            @Override
            public void onException(String s) {
                // Failures only close the dialog, and the previous content stays on screen.
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });
    }

    /**
     * Drops every tip line containing "QQ", puts the first remaining line in tvTieShiLine1 and
     * joins the rest into tvTieShi, each followed by a newline. Example: ["a","QQ b","c","d"]
     * gives line one "a" and a body of "c\nd\n". If no line remains, neither view changes. The
     * body starts at 3 lines, and the al_zk toggle then switches between 4 and 100.
     */
    private void initTieShi() {
        tieshi = data.getContent();

        String contentStr = "";
        List<String> contentList = new ArrayList<>();
        for (int i = 0; i < tieshi.size(); i++) {
            if (!tieshi.get(i).contains("QQ")) {
                contentList.add(tieshi.get(i));
            }
        }

        if (contentList.size() > 0) {
            tvTieShiLine1.setText(contentList.get(0));
            for (int i = 1; i < contentList.size(); i++) {
                contentStr += contentList.get(i) + "\n";
            }
            tvTieShi.setText(contentStr);
            tvTieShi.setMaxLines(3);
        }
    }

    /**
     * Routes each listed view to onClick; the tab views are registered even when hidden.
     */
    private void initListener() {
        findViewById(R.id.left_back).setOnClickListener(this);
        findViewById(R.id.tv_play).setOnClickListener(this);
        findViewById(R.id.al_refresh).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        findViewById(R.id.al_task).setOnClickListener(this);
        findViewById(R.id.al_recharge).setOnClickListener(this);
        findViewById(R.id.al_number).setOnClickListener(this);
        findViewById(R.id.al_ranking).setOnClickListener(this);
        findViewById(R.id.al_zk).setOnClickListener(this);

    }

    /**
     * Joins the account entries as "key:val" lines, so [{level,12},{server,S1}] becomes
     * "level:12\nserver:S1\n". A null or empty list shows the no-data view instead.
     */
    public void getMyGameData() {
        accountInfo = data.getAccountInfo();
        if (accountInfo != null && accountInfo.size() > 0) {
            alNoData.setVisibility(View.GONE);
            tvGameData.setVisibility(View.VISIBLE);
            String accountInfoStr = "";
            for (int i = 0; i < accountInfo.size(); i++) {
                accountInfoStr += accountInfo.get(i).getKey() + ":" + accountInfo.get(i).getVal() + "\n";
            }
            tvGameData.setText(accountInfoStr);

        } else {
            alNoData.setVisibility(View.VISIBLE);
            tvGameData.setVisibility(View.GONE);
        }
    }


    /**
     * Dispatches on the clicked view id; ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.tv_play:
                // Only canPlay == 1 opens the game. The participation log is sent first and does
                // not wait for its result. If the app is installed it is opened by credential id;
                // otherwise the download URL opens in the browser. Until a detail has loaded the tap
                // does nothing.
                if (data == null) {
                    break;
                }
                if (data.getCanPlay() == 1) {
                    saveData();
                    if (AppUtils.isInstallApp(mContext, data.getCredentialID())) {
                        AppUtils.openApp(mContext, data.getCredentialID());
                    } else {
                        AppUtils.openBrowser(mContext, data.getUrlDownload());
                        tvPlay.setText("立即下载");
                    }
                } else {
                    tvPlay.setBackgroundResource(R.drawable.unlogin_bg);
                    tvPlay.setEnabled(false);
                    ShowToast(mContext, "该游戏已下架或该账号已在其他设备体验过");
                }
                break;
            case R.id.al_refresh:
                getDetailsData();
                break;
            case R.id.tv_copy:
                // Copying the device id needs READ_PHONE_STATE; without it the handler returns
                // with no toast and the clipboard unchanged.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                cm.setText("设备码：" + imei);
                ShowToast(mContext, "设备码复制成功");
                break;
            case R.id.al_task:
                changeView(R.id.al_task);
                // Tabs index subTaskListBean by position 0, 1 and 2. The recharge and number tabs
                // are made visible only when the list has at least 2 or 3 entries. Before a detail
                // has loaded the list is null and the tabs only move the highlight.
                if (subTaskListBean == null) {
                    break;
                }
                taojinGameDetailsRewardAdapter = new TaojinGameDetailsRewardAdapter(mContext, subTaskListBean.get(0).getList());
                lvReward.setAdapter(taojinGameDetailsRewardAdapter);
                taojinGameDetailsRewardAdapter.notifyDataSetChanged();
                break;
            case R.id.al_recharge:
                changeView(R.id.al_recharge);
                if (subTaskListBean == null) {
                    break;
                }
                taojinGameDetailsRewardAdapter = new TaojinGameDetailsRewardAdapter(mContext, subTaskListBean.get(1).getList());
                lvReward.setAdapter(taojinGameDetailsRewardAdapter);
                taojinGameDetailsRewardAdapter.notifyDataSetChanged();
                break;
            case R.id.al_number:
                changeView(R.id.al_number);
                if (subTaskListBean == null) {
                    break;
                }
                taojinGameDetailsRewardAdapter = new TaojinGameDetailsRewardAdapter(mContext, subTaskListBean.get(2).getList());
                lvReward.setAdapter(taojinGameDetailsRewardAdapter);
                taojinGameDetailsRewardAdapter.notifyDataSetChanged();
                break;
            // Only re-highlights the tab and refreshes the adapter that the last load built.
            case R.id.al_ranking:
                changeView(R.id.al_ranking);
                rankingAdapter1.notifyDataSetChanged();
                break;
            case R.id.al_zk:
                // Collapsing limits the tips body to 4 lines; expanding allows 100.
                if (isZk) {
                    tvZk.setText("展开");
                    ivZk.setImageResource(R.mipmap.unfold);
                    tvTieShi.setMaxLines(4);
                } else {
                    tvZk.setText("收起");
                    ivZk.setImageResource(R.mipmap.packup);
                    tvTieShi.setMaxLines(100);
                }
                isZk = !isZk;
                break;
        }
    }

    /**
     * Shows exactly one underline and one title in the main text color for the given tab. The
     * ranking tab replaces the reward list with the ranking list, hides the status column and
     * renames the reward column to "排名". Other ids change nothing.
     */
    private void changeView(int id) {
        switch (id) {
            case R.id.al_task:
                lvRanking.setVisibility(View.GONE);
                lvReward.setVisibility(View.VISIBLE);
                lineTask.setVisibility(View.VISIBLE);
                lineRecharge.setVisibility(View.INVISIBLE);
                lineRanking.setVisibility(View.INVISIBLE);
                lineNumber.setVisibility(View.INVISIBLE);
                tvZhuangtai.setVisibility(View.VISIBLE);
                tvJiangli.setText("奖励");
                tvTask.setTextColor(getResources().getColor(R.color.main_text_color));
                tvRecharge.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvRanking.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvNumber.setTextColor(getResources().getColor(R.color.hint_text_color2));
                break;
            case R.id.al_recharge:
                lvRanking.setVisibility(View.GONE);
                lvReward.setVisibility(View.VISIBLE);
                lineTask.setVisibility(View.INVISIBLE);
                lineRecharge.setVisibility(View.VISIBLE);
                lineRanking.setVisibility(View.INVISIBLE);
                lineNumber.setVisibility(View.INVISIBLE);
                tvZhuangtai.setVisibility(View.VISIBLE);
                tvJiangli.setText("奖励");
                tvTask.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvRecharge.setTextColor(getResources().getColor(R.color.main_text_color));
                tvRanking.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvNumber.setTextColor(getResources().getColor(R.color.hint_text_color2));
                break;
            case R.id.al_number:
                lvRanking.setVisibility(View.GONE);
                lvReward.setVisibility(View.VISIBLE);
                lineTask.setVisibility(View.INVISIBLE);
                lineRecharge.setVisibility(View.INVISIBLE);
                lineRanking.setVisibility(View.INVISIBLE);
                lineNumber.setVisibility(View.VISIBLE);
                tvZhuangtai.setVisibility(View.VISIBLE);
                tvJiangli.setText("奖励");
                tvTask.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvRecharge.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvRanking.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvNumber.setTextColor(getResources().getColor(R.color.main_text_color));
                break;
            case R.id.al_ranking:
                lvRanking.setVisibility(View.VISIBLE);
                lvReward.setVisibility(View.GONE);
                lineTask.setVisibility(View.INVISIBLE);
                lineRecharge.setVisibility(View.INVISIBLE);
                lineRanking.setVisibility(View.VISIBLE);
                lineNumber.setVisibility(View.INVISIBLE);
                tvZhuangtai.setVisibility(View.GONE);
                tvJiangli.setText("排名");
                tvTask.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvRecharge.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvRanking.setTextColor(getResources().getColor(R.color.main_text_color));
                tvNumber.setTextColor(getResources().getColor(R.color.hint_text_color2));
                break;
        }
    }


    /**
     * Posts a participation log for the current task with business_type "8" and device_type "1",
     * plus the name, logo and category from the last load. All three callbacks are empty, so the
     * result has no effect on the page and the game opens right away.
     */
    private void saveData() {
        HashMap<String, String> map = OkGoUtil.getMap();
        map.put("task_id", ad_id + "");
        map.put("task_name", data.getAppName());
        map.put("business_type", "8");
        map.put("device_type", "1");
        map.put("img", data.getLogo());
        map.put("cateid", cateid);
        OkGoUtil.post(mContext, WebSite.SAVE_PARTAKE_LOG, map, true, new OkGoInterface() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onException(String s) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {

            }
        });
    }


    /**
     * From API 23 on, the device id needs READ_PHONE_STATE at runtime. If the permission is
     * missing, the request (code 123) is started and imei stays null until it is granted; then
     * onRequestPermissionsResult reads the id and loads the detail again with it. From Android 10
     * on, normal apps may not read the device id at all, and imei stays null.
     */
    private void getImei() {
        // The lookup happens before the version check because both branches read from this
        // manager.
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                // If reading the id throws SecurityException, imei is set to null rather than
                // letting the exception escape.
                try {
                    imei = telephonyManager.getDeviceId();
                } catch (SecurityException e) {
                    imei = null;
                }

            } else {
                // The answer arrives asynchronously in onRequestPermissionsResult with request
                // code 123; this call returns before it does.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 123);
            }
        } else {
            // Below API 23 the permission is granted at install time, so the id is read directly.
            imei = telephonyManager.getDeviceId();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty grantResults array from a cancelled request, leaves imei null, and
        // the detail is not reloaded.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getImei();
            getDetailsData();
        }
    }



    /**
     * Supplies the layout used for this activity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_game_details3;
    }
}
