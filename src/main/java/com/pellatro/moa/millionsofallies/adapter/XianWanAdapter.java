/*
 * Binds one award list of a partner game to detail rows with no description line: name, money and
 * status fill the three columns left to right, and a null one hides its column.
 */
package com.pellatro.moa.millionsofallies.adapter;

import android.content.Context;

import com.pellatro.moa.millionsofallies.entity.XianwanGameDetail;

import java.util.List;

/**
 * The rows of one award list of a partner game: requirement, reward and status.
 */
public class XianWanAdapter extends RowAdapter<XianwanGameDetail.DataBean.ADInfoBean.AwardListBean.AwardBean> {

    public XianWanAdapter(Context context, List<XianwanGameDetail.DataBean.ADInfoBean.AwardListBean.AwardBean> list) {
        super(context, list);
    }

    @Override
    String[] texts(int position, XianwanGameDetail.DataBean.ADInfoBean.AwardListBean.AwardBean item) {
        return new String[]{null, item.getName(), item.getMoney(), item.getStatus()};
    }
}
