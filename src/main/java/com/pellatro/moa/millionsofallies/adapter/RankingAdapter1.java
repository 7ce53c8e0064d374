/*
 * Turns a task's ranking entries into detail rows: the first row alone carries the description,
 * name fills the first column and rank the second, and the third column is always hidden.
 */
package com.pellatro.moa.millionsofallies.adapter;

import android.content.Context;

import com.pellatro.moa.millionsofallies.entity.TaojinGamedetails;

import java.util.List;

/**
 * The ranking rows of a task, under the ranking's description: name and rank, with no status
 * column.
 */
public class RankingAdapter1 extends RowAdapter<TaojinGamedetails.DataBean.RankingListBean.ListBean> {
    private final String rankDescription;

    public RankingAdapter1(Context context, List<TaojinGamedetails.DataBean.RankingListBean.ListBean> list, String rankDescription) {
        super(context, list);
        this.rankDescription = rankDescription;
    }

    @Override
    String[] texts(int position, TaojinGamedetails.DataBean.RankingListBean.ListBean item) {
        // Only position 0 gets the description, so it appears once at the top of the list; every
        // other row passes null and RowAdapter hides that line.
        return new String[]{position == 0 ? rankDescription : null, item.getName(), item.getRanking(), null};
    }
}
