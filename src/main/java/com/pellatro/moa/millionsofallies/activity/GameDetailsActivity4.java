/*
 * Shows the detail page of one task game picked by the thirdid extra. It reads the device id, then
 * requests the game detail and its download link, and fills the header, the reward tabs and two
 * lists from the parsed detail. The parsed detail is kept in xianwanGameDetail and read by
 * setViewData, the tab clicks and saveData. The tab strip either switches one list between award
 * groups or swaps in the ranking list. Tapping play first posts a participation log, then launches
 * the installed package or opens the download link in a browser.
 */
package com.pellatro.moa.millionsofallies.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pellatro.moa.millionsofallies.R;
import com.pellatro.moa.millionsofallies.adapter.RankingAdapter4;
import com.pellatro.moa.millionsofallies.adapter.XianWanAdapter;
import com.pellatro.moa.millionsofallies.appconfig.WebSite;
import com.pellatro.moa.millionsofallies.entity.XianWanDownloadUrl;
import com.pellatro.moa.millionsofallies.entity.XianwanGameDetail;
import com.pellatro.moa.millionsofallies.util.AppUtils;
import com.pellatro.moa.millionsofallies.util.CommonWeb;
import com.pellatro.moa.millionsofallies.util.DevicesUtil;
import com.pellatro.moa.millionsofallies.util.DialogUtil;
import com.pellatro.moa.millionsofallies.util.GlideRoundTransform;
import com.pellatro.moa.millionsofallies.util.OkGoInterface;
import com.pellatro.moa.millionsofallies.util.OkGoUtil;
import com.pellatro.moa.millionsofallies.util.StringUtil;
import com.pellatro.moa.millionsofallies.widght.MyListView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 闲玩详情
 */
public class GameDetailsActivity4 extends BaseActivity implements View.OnClickListener {

    /**
     * Created by the first getData call and dismissed by each of its callbacks if it is showing.
     */
    private DialogUtil loadDialog;
    private ImageView ivBack, ivIcon;
    private TextView tvTitle, tvGameTitle, tvId, tvGameData, tvPlay, tvTopGold;
    private AutoLinearLayout alTieShi, alTask, alRecharge;
    private AutoLinearLayout alNumber, alRanking;
    private TextView tvTieshi; //提示

    private TextView tvTask, tvRecharge, tvNumber, tvRanking;
    private View taskLine, rechargeLine, numberLine, rankingLine;

    private MyListView mListView;
    private XianWanAdapter mAdapter;
    /**
     * Rows of the award list now shown. It is replaced, not filled, by the list from the response
     * or from the tab clicked, so after a response it is whatever list object the parsed detail
     * holds.
     */
    private List<XianwanGameDetail.DataBean.ADInfoBean.AwardListBean.AwardBean> mData;

    private TextView tvLingjiang; //奖励
    private TextView tvType; //状态

    private MyListView lvRanking;
    private RankingAdapter4 rankingAdapter4;
    /**
     * Ranking rows taken from the detail's activity list. It is null when the response has no
     * activity list, which is why getData checks it before clearing.
     */
    private List<XianwanGameDetail.DataBean.ActivityListBean> mRankingData;

    /**
     * Sent as "device" with both requests and shown in tvId. It stays null when the permission is
     * missing or the read throws.
     */
    private String imei;
    /**
     * Game id from the "thirdid" extra. It is 0 when the extra or the whole bundle is absent,
     * because Bundle.getInt defaults to 0.
     */
    private int thirdid;
    private String title;
    /**
     * Last parsed detail response. It is null until getData succeeds, and the click branches check
     * for that.
     */
    private XianwanGameDetail xianwanGameDetail;

    /**
     * Set by getDownloadUrl's success callback. It is null before that or after a failed request.
     */
    private String downloadUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_details4;
    }

    @Override
    public void init() {
        initView();
        initData();
        initListener();
    }

    /**
     * Binds every view field. It must run before initListener, which registers clicks on these
     * fields, and before any request callback writes to them.
     */
    private void initView() {
        ivBack = findViewById(R.id.left_back);
        tvTitle = findViewById(R.id.tv_title);
        ivIcon = findViewById(R.id.iv_icon);
        tvGameTitle = findViewById(R.id.tv_game_title);
        tvTopGold = findViewById(R.id.tv_top_gold);
        tvId = findViewById(R.id.tv_id);
        tvGameData = findViewById(R.id.tv_game_data);

        // The tip container and its text are hidden or shown together by setViewData, depending on
        // the description.
        alTieShi = findViewById(R.id.al_tieshi);
        tvTieshi = findViewById(R.id.tv_tieshi);


        // Each tab has a container, a label and an underline; changeView sets the underline
        // visibility and the label color.
        alTask = findViewById(R.id.al_task);
        tvTask = findViewById(R.id.tv_task);
        taskLine = findViewById(R.id.line_task);
        alRecharge = findViewById(R.id.al_recharge);
        tvRecharge = findViewById(R.id.tv_recharge);
        rechargeLine = findViewById(R.id.line_recharge);
        alNumber = findViewById(R.id.al_number);
        tvNumber = findViewById(R.id.tv_number);
        numberLine = findViewById(R.id.line_number);
        alRanking = findViewById(R.id.al_ranking);
        tvRanking = findViewById(R.id.tv_ranking);
        rankingLine = findViewById(R.id.line_ranking);

        // mListView holds the award rows of the selected tab and lvRanking holds the ranking rows;
        // the tab clicks show one list and hide the other.
        mListView = findViewById(R.id.lv_Reward);
        tvLingjiang = findViewById(R.id.tv_jiangli);
        tvType = findViewById(R.id.tv_type);

        lvRanking = findViewById(R.id.lv_ranking);

        tvPlay = findViewById(R.id.tv_play);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            thirdid = bundle.getInt("thirdid");
            title = bundle.getString("title");
        }
        mData = new ArrayList<>();
        mRankingData = new ArrayList<>();
        // getImei runs first so that both requests carry the id when the permission is already
        // granted. Both requests are then sent together, and their callbacks may arrive in either
        // order.
        getImei();
        getData();
        getDownloadUrl();
    }

    /**
     * 获取设备号
     */
    private void getImei() {
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

        // From API 23 READ_PHONE_STATE is a runtime permission. If it is not yet granted, the
        // request is asynchronous and imei stays unset, so the getData and getDownloadUrl calls
        // that follow in initData send that unset value as "device". Request code 123 identifies
        // this request in onRequestPermissionsResult, which reads the id and runs both again. From
        // Android 10 on, normal apps may not read the device id at all, and imei stays unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断手机的额运行环境版本
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                //用户已经同意
                try {
                    // A SecurityException here leaves imei null instead of ending the activity.
                    imei = tm.getDeviceId();
                } catch (SecurityException e) {
                    imei = null;
                }
            } else {
                //用户还没有授权
                //权限要在清单文件中设置
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 123);
            }
        } else {
            //小于23的版本设备号
            imei = tm.getDeviceId();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which fits the single permission requested. On a grant
        // the id is read and both requests are sent again, so the detail views are rebuilt with
        // the id. On a denial nothing is resent, and the first responses, sent without the id,
        // stay on screen.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getImei();
            getData();
            getDownloadUrl();
        }
    }


    /**
     * 网络请求
     */
    private void getData() {
        // The first call only creates the dialog. Later calls, such as from the refresh button,
        // show the existing one.
        if (loadDialog == null) {
            loadDialog = new DialogUtil(this);
        } else {
            loadDialog.show();
        }

        // Starts from OkGoUtil.getMap() and adds the request fields; thirdid + "" turns, for
        // example, 57 into "57".
        HashMap<String, String> mapParams = OkGoUtil.getMap();
        mapParams.put("type", "3");
        mapParams.put("device", imei);
        mapParams.put("id", thirdid + "");
        mapParams.put("oaid", DevicesUtil.getIdfa(this));
        mapParams.put("version", DevicesUtil.getVersion() + "");
        OkGoUtil.get(this, CommonWeb.GET_XIANWAN_DETAIL, mapParams, true, new OkGoInterface() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The dialog is dismissed before parsing, so it closes even if building the views
                // fails.
                if (loadDialog.isShow()) {
                    loadDialog.dismiss();
                }
                xianwanGameDetail = new Gson().fromJson(s, XianwanGameDetail.class);
                // The clears act on the previous lists. Both fields are then replaced by the lists
                // parsed from this response, and new adapters are built around them. The activity
                // list may be absent, and then the ranking list is null.
                mData.clear();
                if (mRankingData != null) {
                    mRankingData.clear();
                }


                // Award group 0 is loaded first, matching the task tab, which setViewData makes
                // visible in every case where it shows any tab.
                mData = xianwanGameDetail.getData().getADInfo().getAwardList().getAward0();
                mAdapter = new XianWanAdapter(GameDetailsActivity4.this, mData);
                mListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();


                // The ranking adapter is built here even when the list is null or empty; the
                // ranking tab is hidden in that case.
                mRankingData = xianwanGameDetail.getData().getActivityList();
                rankingAdapter4 = new RankingAdapter4(GameDetailsActivity4.this, mRankingData);
                lvRanking.setAdapter(rankingAdapter4);
                rankingAdapter4.notifyDataSetChanged();

                // Runs last, after both adapters are set, and reads the same parsed object.
                setViewData();
            }

            @Override
            public void onException(String s) {
                if (loadDialog.isShow()) {
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (loadDialog.isShow()) {
                    loadDialog.dismiss();
                }
            }
        });
    }

    /**
     * 设置数据
     */
    private void setViewData() {
        // The title comes from the intent extra, not from the response.
        tvTitle.setText(title);

        Glide.with(this).load(xianwanGameDetail.getData().getADInfo().getBaseInfo().getImgUrl()).transform(new GlideRoundTransform(this, 20)).into(ivIcon);

        tvGameTitle.setText(xianwanGameDetail.getData().getADInfo().getBaseInfo().getAdName());
        tvTopGold.setText(xianwanGameDetail.getData().getADInfo().getBaseInfo().getAppAMoney());
        // String concatenation turns a null imei into the text "null".
        tvId.setText("设备码: " + imei);
        // Html.fromHtml renders the markup in the message as styled text.
        tvGameData.setText(Html.fromHtml(xianwanGameDetail.getData().getADInfo().getBaseInfo().getAppShowMsg()));

        // The tip block is shown only when StringUtil.isEmpty reports that the description has
        // content.
        if (StringUtil.isEmpty(xianwanGameDetail.getData().getADInfo().getBaseInfo().getAppDescription())) {
            alTieShi.setVisibility(View.GONE);
            tvTieshi.setVisibility(View.GONE);
        } else {
            alTieShi.setVisibility(View.VISIBLE);
            tvTieshi.setVisibility(View.VISIBLE);
            tvTieshi.setText(Html.fromHtml(xianwanGameDetail.getData().getADInfo().getBaseInfo().getAppDescription()));
        }

        // The ranking tab and its fixed label depend only on whether the activity list has
        // entries.
        if (xianwanGameDetail.getData().getActivityList() != null && xianwanGameDetail.getData().getActivityList().size() > 0) {
            alRanking.setVisibility(View.VISIBLE);
            tvRanking.setText("排名奖励");
        } else {
            alRanking.setVisibility(View.GONE);
        }


        // With an activity list, there is one award tab fewer than there are award names. Two
        // names show only task, three show task and recharge, and four show all three; the last
        // name is written to no tab. Any other size leaves the tabs' visibility as it was.
        if (xianwanGameDetail.getData().getActivityList() != null && xianwanGameDetail.getData().getActivityList().size() > 0) {
            if (xianwanGameDetail.getData().getADInfo().getAwardName().size() > 0 && xianwanGameDetail.getData().getADInfo().getAwardName().size() == 2) {
                alTask.setVisibility(View.VISIBLE);
                alRecharge.setVisibility(View.GONE);
                alNumber.setVisibility(View.GONE);
                tvTask.setText(xianwanGameDetail.getData().getADInfo().getAwardName().get(0));
            } else if (xianwanGameDetail.getData().getADInfo().getAwardName().size() > 0 && xianwanGameDetail.getData().getADInfo().getAwardName().size() == 3) {
                alTask.setVisibility(View.VISIBLE);
                alRecharge.setVisibility(View.VISIBLE);
                alNumber.setVisibility(View.GONE);
                tvTask.setText(xianwanGameDetail.getData().getADInfo().getAwardName().get(0));
                tvRecharge.setText(xianwanGameDetail.getData().getADInfo().getAwardName().get(1));
            } else if (xianwanGameDetail.getData().getADInfo().getAwardName().size() > 0 && xianwanGameDetail.getData().getADInfo().getAwardName().size() == 4) {
                alTask.setVisibility(View.VISIBLE);
                alRecharge.setVisibility(View.VISIBLE);
                alNumber.setVisibility(View.VISIBLE);
                tvTask.setText(xianwanGameDetail.getData().getADInfo().getAwardName().get(0));
                tvRecharge.setText(xianwanGameDetail.getData().getADInfo().getAwardName().get(1));
                tvNumber.setText(xianwanGameDetail.getData().getADInfo().getAwardName().get(2));
            }
        } else {
            // Without an activity list, each award name gets a tab: one name shows task, two add
            // recharge, and three add number. Any other size, including 0, changes nothing.
            if (xianwanGameDetail.getData().getADInfo().getAwardName().size() > 0 && xianwanGameDetail.getData().getADInfo().getAwardName().size() == 1) {
                alTask.setVisibility(View.VISIBLE);
                alRecharge.setVisibility(View.GONE);
                alNumber.setVisibility(View.GONE);
                tvTask.setText(xianwanGameDetail.getData().getADInfo().getAwardName().get(0));
            } else if (xianwanGameDetail.getData().getADInfo().getAwardName().size() > 0 && xianwanGameDetail.getData().getADInfo().getAwardName().size() == 2) {
                alTask.setVisibility(View.VISIBLE);
                alRecharge.setVisibility(View.VISIBLE);
                alNumber.setVisibility(View.GONE);
                tvTask.setText(xianwanGameDetail.getData().getADInfo().getAwardName().get(0));
                tvRecharge.setText(xianwanGameDetail.getData().getADInfo().getAwardName().get(1));
            } else if (xianwanGameDetail.getData().getADInfo().getAwardName().size() > 0 && xianwanGameDetail.getData().getADInfo().getAwardName().size() == 3) {
                alTask.setVisibility(View.VISIBLE);
                alRecharge.setVisibility(View.VISIBLE);
                alNumber.setVisibility(View.VISIBLE);
                tvTask.setText(xianwanGameDetail.getData().getADInfo().getAwardName().get(0));
                tvRecharge.setText(xianwanGameDetail.getData().getADInfo().getAwardName().get(1));
                tvNumber.setText(xianwanGameDetail.getData().getADInfo().getAwardName().get(2));
            }
        }
    }

    /**
     * 监听事件
     */
    private void initListener() {
        // One listener serves every click, and onClick dispatches on the view id.
        ivBack.setOnClickListener(this);
        alTask.setOnClickListener(this);
        alRecharge.setOnClickListener(this);
        alNumber.setOnClickListener(this);
        alRanking.setOnClickListener(this);
        tvPlay.setOnClickListener(this);
        // The refresh view is looked up only here and is not kept in a field.
        findViewById(R.id.al_refresh).setOnClickListener(this);
    }

    /**
     * Every branch except back, refresh and ranking reads xianwanGameDetail, which is set only by a
     * successful getData response; before that those branches do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.al_task: //任务奖励
                if (xianwanGameDetail == null) {
                    break;
                }
                // Each award tab swaps in a new adapter over its own group of the award list (0, 1
                // or 2), shows mListView and restores the status column header.
                changeView(R.id.al_task);
                mData = xianwanGameDetail.getData().getADInfo().getAwardList().getAward0();
                mAdapter = new XianWanAdapter(this, mData);
                mListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mListView.setVisibility(View.VISIBLE);
                lvRanking.setVisibility(View.GONE);
                tvLingjiang.setVisibility(View.VISIBLE);
                tvType.setText("状态");
                break;
            case R.id.al_recharge:
                if (xianwanGameDetail == null) {
                    break;
                }
                mData = xianwanGameDetail.getData().getADInfo().getAwardList().getAward1();
                mAdapter = new XianWanAdapter(this, mData);
                mListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                changeView(R.id.al_recharge);

                mListView.setVisibility(View.VISIBLE);
                lvRanking.setVisibility(View.GONE);
                tvLingjiang.setVisibility(View.VISIBLE);
                tvType.setText("状态");
                break;
            case R.id.al_number: //序号奖励
                if (xianwanGameDetail == null) {
                    break;
                }
                mData = xianwanGameDetail.getData().getADInfo().getAwardList().getAward2();
                mAdapter = new XianWanAdapter(this, mData);
                mListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                changeView(R.id.al_number);

                mListView.setVisibility(View.VISIBLE);
                lvRanking.setVisibility(View.GONE);
                tvLingjiang.setVisibility(View.VISIBLE);
                tvType.setText("状态");
                break;
            case R.id.al_ranking: //排名奖励
                // The ranking tab keeps the adapter set by getData and only changes which list is
                // visible and the header text. It needs no null check because it reads no parsed
                // data.
                mListView.setVisibility(View.GONE);
                lvRanking.setVisibility(View.VISIBLE);
                tvType.setText("排名");
                tvLingjiang.setVisibility(View.GONE);
                changeView(R.id.al_ranking);
                break;
            case R.id.al_refresh:
                // Refresh reruns only the detail request; the download link and the device id are
                // not fetched again.
                getData();
                break;
            // The participation log is posted before the game is opened or downloaded. If the
            // package named by getPageName() is installed it is launched, otherwise the browser
            // opens downloadUrl, which is set only once getDownloadUrl's response has arrived; until
            // then nothing opens.
            case R.id.tv_play:
                if (xianwanGameDetail == null) {
                    break;
                }
                // The log is posted without waiting for its response, so opening the app or the
                // browser does not depend on it.
                saveData();
                if (AppUtils.checkApplication(this, xianwanGameDetail.getData().getADInfo().getBaseInfo().getPageName())) { //判断是否已经安装，如果安装打开
                    AppUtils.openApp(this, xianwanGameDetail.getData().getADInfo().getBaseInfo().getPageName());
                } else {
                    //打开浏览器下载
                    AppUtils.openBrowser(this, downloadUrl);
                }
                break;
        }
    }

    /**
     * 切换
     */
    private void changeView(int id) {
        // One underline becomes VISIBLE and the others INVISIBLE, which keeps their space so the
        // tab strip does not shift. The selected label gets main_text_color and the others
        // hint_text_color2. An id that is not listed changes nothing.
        switch (id) {
            case R.id.al_task:
                taskLine.setVisibility(View.VISIBLE);
                rechargeLine.setVisibility(View.INVISIBLE);
                rankingLine.setVisibility(View.INVISIBLE);
                numberLine.setVisibility(View.INVISIBLE);

                tvTask.setTextColor(getResources().getColor(R.color.main_text_color));
                tvRecharge.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvRanking.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvNumber.setTextColor(getResources().getColor(R.color.hint_text_color2));
                break;
            case R.id.al_recharge:
                taskLine.setVisibility(View.INVISIBLE);
                rechargeLine.setVisibility(View.VISIBLE);
                rankingLine.setVisibility(View.INVISIBLE);
                numberLine.setVisibility(View.INVISIBLE);

                tvRecharge.setTextColor(getResources().getColor(R.color.main_text_color));
                tvTask.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvRanking.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvNumber.setTextColor(getResources().getColor(R.color.hint_text_color2));
                break;
            case R.id.al_number:
                taskLine.setVisibility(View.INVISIBLE);
                rechargeLine.setVisibility(View.INVISIBLE);
                rankingLine.setVisibility(View.INVISIBLE);
                numberLine.setVisibility(View.VISIBLE);

                tvTask.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvRecharge.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvRanking.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvNumber.setTextColor(getResources().getColor(R.color.main_text_color));
                break;
            case R.id.al_ranking:
                taskLine.setVisibility(View.INVISIBLE);
                rechargeLine.setVisibility(View.INVISIBLE);
                rankingLine.setVisibility(View.VISIBLE);
                numberLine.setVisibility(View.INVISIBLE);

                tvTask.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvRecharge.setTextColor(getResources().getColor(R.color.hint_text_color2));
                tvRanking.setTextColor(getResources().getColor(R.color.main_text_color));
                tvNumber.setTextColor(getResources().getColor(R.color.hint_text_color2));
                break;
        }
    }

    /**
     * 获取闲玩下载地址
     */
    private void getDownloadUrl() {
        // Sends the same five fields as getData, but builds them on a plain HashMap instead of
        // OkGoUtil.getMap().
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("device", imei);
        map.put("id", thirdid + "");
        map.put("oaid", DevicesUtil.getIdfa(this));
        map.put("version", DevicesUtil.getVersion() + "");
        OkGoUtil.get(this, CommonWeb.GET_XIANWAN_URL, map, true, new OkGoInterface() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                XianWanDownloadUrl xianWanDownloadUrl = new Gson().fromJson(s, XianWanDownloadUrl.class);
                // Only the link is kept. The failure callbacks do nothing, which leaves
                // downloadUrl as it was.
                downloadUrl = xianWanDownloadUrl.getData().getUrl();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

            }

            @Override
            public void onException(String s) {

            }
        });
    }

    /**
     * Posts the participation log for this game to SAVE_PARTAKE_LOG. It is called only from the
     * play click after the null check, so xianwanGameDetail is set here. The response and any
     * failure are ignored.
     */
    private void saveData() {
        HashMap<String, String> map = OkGoUtil.getMap();
        map.put("task_id", thirdid + "");
        // Appending "" turns a null name or image URL into the text "null" rather than a null
        // value.
        map.put("task_name", xianwanGameDetail.getData().getADInfo().getBaseInfo().getAdName() + "");
        // These fixed values are sent as they are with every log.
        map.put("business_type", "10");
        map.put("device_type", "1");
        map.put("img", xianwanGameDetail.getData().getADInfo().getBaseInfo().getImgUrl() + "");
        map.put("cateid", "14");

        OkGoUtil.post(this, WebSite.SAVE_PARTAKE_LOG, map, true, new OkGoInterface() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {

            }

            @Override
            public void onException(String s) {

            }
        });
    }
}
