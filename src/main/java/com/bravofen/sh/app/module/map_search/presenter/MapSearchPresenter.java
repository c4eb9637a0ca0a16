/*
 * Drives the map search screen: it fills one shared list, mBeans, either from the model's stored
 * history or from AMap input tips, and one adapter shows whichever was loaded last. init must run
 * before any contract method, because searchMap, clean and responseGetHistory all notify mAdapter,
 * which init creates. Tapping a row saves it to history through the model, returns it to the
 * caller as the "bean" extra with RESULT_OK, and closes the screen.
 */
package com.bravofen.sh.app.module.map_search.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.bravofen.sh.app.module.map_search.activity.MapSearchActivity;
import com.bravofen.sh.app.module.map_search.adapter.MapSearchHistoryAdapter;
import com.bravofen.sh.app.module.map_search.bean.MapSearchBean;
import com.bravofen.sh.app.module.map_search.contract.MapSearchContract;
import com.bravofen.sh.app.module.map_search.model.MapSearchModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MapSearchPresenter extends BasePresenter<MapSearchModel, MapSearchActivity, MapSearchContract.Presenter>
{
    /**
     * Shared backing list for mAdapter; every path clears it before refilling, so tips and history
     * never mix in it.
     */
    public List<MapSearchBean.ItemBean> mBeans = new ArrayList<>();
    public MapSearchHistoryAdapter mAdapter;

    public void init()
    {
        mAdapter = new MapSearchHistoryAdapter(getView(), mBeans);
        getView().getContract().setAdapter(mAdapter);
        mAdapter.setOnClickDetailListener(new MapSearchHistoryAdapter.OnClickDetailListener()
        {
            @Override
            public void onClickDetail(int position)
            {
                // The position indexes mBeans, so it must match the list the adapter currently
                // shows.
                m.getContract().saveHistory(mBeans.get(position));
                Intent intent = new Intent();
                // ItemBean implements Serializable, so it goes in as a Serializable extra.
                intent.putExtra("bean", mBeans.get(position));
                getView().setResult(Activity.RESULT_OK, intent);
                getView().finish();
            }
        });
        // getContract builds a new object on each call, and these objects keep no state of their
        // own, so all results land in mBeans.
        getContract().loadHistory();
    }

    @Override
    public MapSearchContract.Presenter getContract()
    {
        return new MapSearchContract.Presenter()
        {
            @Override
            public void searchMap(final String inputString)
            {
                // The keyword is sent with a fixed second argument; the request runs
                // asynchronously and the listener below fills the list later.
                InputtipsQuery query = new InputtipsQuery(inputString, "北京");
                Inputtips input = new Inputtips(getView(), query);
                input.setInputtipsListener(new Inputtips.InputtipsListener()
                {
                    @Override
                    public void onGetInputtips(List<Tip> list, int rCode)
                    {
                        // Tips are rebuilt from scratch on each response, and a tip without a
                        // point is dropped, so five tips with two lacking coordinates show three
                        // rows.
                        mBeans.clear();
                        for (int i = 0; i < list.size(); i++)
                        {
                            MapSearchBean.ItemBean itemBean = new MapSearchBean.ItemBean();
                            // The address shown is the district text followed directly by the
                            // address text, with no separator.
                            itemBean.setAddress(list.get(i).getDistrict() + list.get(i).getAddress());
                            itemBean.setName(list.get(i).getName());

                            if (list.get(i).getPoint() != null)
                            {
                                itemBean.setLat(list.get(i).getPoint().getLatitude());
                                itemBean.setLng(list.get(i).getPoint().getLongitude());
                                mBeans.add(itemBean);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
                input.requestInputtipsAsyn();
            }

            @Override
            public void clean()
            {
                m.getContract().clean();
                mBeans.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadHistory()
            {
                // The clean control is shown whenever history is requested, before the model
                // answers.
                getView().getContract().setCleanVisibility(View.VISIBLE);
                m.getContract().execGetHistory();
            }

            @Override
            public void responseGetHistory(MapSearchBean mapSearchBean)
            {
                // No stored history (null response or null list) shows an empty list, not the
                // tips that were on screen.
                mBeans.clear();
                if (mapSearchBean != null && mapSearchBean.getList() != null)
                {
                    mBeans.addAll(mapSearchBean.getList());
                }
                mAdapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    public MapSearchModel getMode()
    {
        return new MapSearchModel(this);
    }
}
