/*
 * Turns a partner game's ranking entries into detail rows with no description line: name goes in
 * the first column and rank in the third, while the second is null so RowAdapter hides it.
 */
package com.pellatro.moa.millionsofallies.adapter;

import android.content.Context;

import com.pellatro.moa.millionsofallies.entity.XianwanGameDetail;

import java.util.List;

/**
 * The ranking rows of a partner game: name and rank, the rank under the last header, which the
 * screen heads "排名" while it hides the reward header.
 */
public class RankingAdapter4 extends RowAdapter<XianwanGameDetail.DataBean.ActivityListBean> {

    public RankingAdapter4(Context context, List<XianwanGameDetail.DataBean.ActivityListBean> list) {
        super(context, list);
    }

    @Override
    String[] texts(int position, XianwanGameDetail.DataBean.ActivityListBean item) {
        return new String[]{null, item.getName(), null, item.getRanking()};
    }
}
