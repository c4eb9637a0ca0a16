/*
 * Drives the guide-page screen. init builds an adapter over mBeans and hands it to the view, then
 * asks the model for the page list. The model's answer comes back through responseGetList, which
 * refills mBeans in place and refreshes the adapter. Pressing the adapter's next control stores
 * isFirst as false, opens HomeActivity and closes this screen.
 */
package com.bravofen.sh.app.module.guide.presenter;

import android.content.Intent;

import com.bravofen.sh.app.module.guide.activity.GuidePageActivity;
import com.bravofen.sh.app.module.guide.adapter.GuidePageAdapter;
import com.bravofen.sh.app.module.guide.bean.GuidePageBean;
import com.bravofen.sh.app.module.guide.contract.GuidePageContract;
import com.bravofen.sh.app.module.guide.model.GuidePageModel;
import com.bravofen.sh.app.module.home.activity.HomeActivity;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GuidePagePresenter extends BasePresenter<GuidePageModel, GuidePageActivity, GuidePageContract.Presenter> {


    public GuidePageAdapter mAdapter;

    public boolean isFirst = true;
    public boolean isLogin = true;
    public List<GuidePageBean> mBeans = new ArrayList<>();

    public void init() {
        mAdapter = new GuidePageAdapter(getView(), mBeans);
        getView().getContract().setAdapter(mAdapter);
        mAdapter.setOnClickNextListener(new GuidePageAdapter.OnClickNextListener() {
            @Override
            public void onClickNext() {
                // Storing false here makes the splash countdown in GuidePresenter, which reads
                // isFirst with a default of true, open HomeActivity instead of the guide pages on
                // later launches.
                SPUtils.put(getView(), "isFirst", false);

                Intent intent = new Intent(getView(), HomeActivity.class);
                getView().startActivity(intent);
                getView().finish();
            }
        });

        // The list is requested only after mAdapter exists, because responseGetList calls
        // notifyDataSetChanged on it.
        m.getContract().execGetList();
    }

    @Override
    public GuidePageContract.Presenter getContract() {
        // Each call returns a new anonymous object that holds no state of its own and works only
        // on the presenter's fields.
        return new GuidePageContract.Presenter() {
            @Override
            public void responseGetList(List<GuidePageBean> list) {
                // The list is cleared and refilled rather than replaced, so it stays the same
                // object that was passed to the adapter in init.
                mBeans.clear();
                mBeans.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    public GuidePageModel getMode() {
        return new GuidePageModel(this);
    }
}
