/*
 * Inherits all behaviour of HomeFuncAdapter unchanged, and only passes the context and list on to
 * it.
 */
package com.bravofen.sh.app.module.home.adapter;

import android.content.Context;

import com.bravofen.sh.app.module.home.bean.HomeFuncBean;

import java.util.List;

/**
 * “我的”页的功能宫格，与首页宫格相同：图标与名称。
 */
public class MineFuncAdapter extends HomeFuncAdapter {

    public MineFuncAdapter(Context context, List<HomeFuncBean> list) {
        super(context, list);
    }
}
