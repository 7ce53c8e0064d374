/*
 * Binds one subtask's reward entries to detail rows with no description line: requirement name,
 * gold and status fill the three columns left to right, in the order of the screen's headers.
 */
package com.pellatro.moa.millionsofallies.adapter;

import android.content.Context;

import com.pellatro.moa.millionsofallies.entity.TaojinGamedetails;

import java.util.List;

/**
 * The reward rows of one subtask: requirement, reward and status.
 */
public class TaojinGameDetailsRewardAdapter extends RowAdapter<TaojinGamedetails.DataBean.SubTaskListBean.ListBean> {

    public TaojinGameDetailsRewardAdapter(Context context, List<TaojinGamedetails.DataBean.SubTaskListBean.ListBean> list) {
        super(context, list);
    }

    @Override
    String[] texts(int position, TaojinGamedetails.DataBean.SubTaskListBean.ListBean item) {
        return new String[]{null, item.getName(), item.getGold(), item.getStatus()};
    }
}
