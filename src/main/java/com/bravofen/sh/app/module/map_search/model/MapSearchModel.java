/*
 * Stores each user's map search history as one JSON string in local preferences, under the key
 * formed by the user id followed by "mapHistory". Loading parses that string with Gson and hands
 * the bean back to the presenter's contract. Saving reads, adds an entry and writes the whole list
 * back. Clearing writes an empty string. The user id is read again on every load and save and
 * cached in mUserId.
 */
package com.bravofen.sh.app.module.map_search.model;

import com.bravofen.sh.app.module.map_search.bean.MapSearchBean;
import com.bravofen.sh.app.module.map_search.contract.MapSearchContract;
import com.bravofen.sh.app.module.map_search.presenter.MapSearchPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.util.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 类简述：地图搜索页面实现层
 */
public class MapSearchModel extends BaseMode<MapSearchPresenter, MapSearchContract.Model> {

    //用户Id
    public String mUserId;

    public MapSearchModel(MapSearchPresenter presenter) {
        super(presenter);
    }

    @Override
    public MapSearchContract.Model getContract() {
        return new MapSearchContract.Model() {
            @Override
            public void clean() {
                // Uses the user id cached by the last execGetHistory or saveHistory call, so one
                // of them must run first for this to clear the current user's entry. With user id
                // "42" the key is "42mapHistory".
                SPUtils.put(p.getView(), mUserId + "mapHistory", "");
            }

            @Override
            public void execGetHistory() {

                // 从本地获取 用户Id
                mUserId = (String) SPUtils.get(p.getView(), "userId", "");

                //从本地获取数据
                String info = (String) SPUtils.get(p.getView(), mUserId + "mapHistory", "");
                // Gson returns null for an empty string, so when no history exists, or after
                // clean, responseGetHistory receives null.
                MapSearchBean mapSearchBean = new Gson().fromJson(info, MapSearchBean.class);

                p.getContract().responseGetHistory(mapSearchBean);
            }

            @Override
            public void saveHistory(MapSearchBean.ItemBean itemBean) {

                // 从本地获取 用户Id
                mUserId = (String) SPUtils.get(p.getView(), "userId", "");

                //从本地获取数据
                String info = (String) SPUtils.get(p.getView(), mUserId + "mapHistory", "");
                Gson gson = new Gson();
                MapSearchBean mapSearchBean = gson.fromJson(info, MapSearchBean.class);

                //校验数据
                if (mapSearchBean == null || mapSearchBean.getList() == null || mapSearchBean.getList().size() == 0) {
                    mapSearchBean = new MapSearchBean();
                    mapSearchBean.setList(new ArrayList<>());
                    mapSearchBean.getList().add(itemBean);
                } else {
                    // -1 means no entry with the same coordinates was found. The loop keeps the
                    // last matching index, and latitude and longitude are both compared with ==.
                    int index = -1;
                    //遍历找到相同的 itemBean
                    for (int i = 0; i < mapSearchBean.getList().size(); i++) {

                        if (mapSearchBean.getList().get(i).getLat() == itemBean.getLat() && mapSearchBean.getList().get(i).getLng() == itemBean.getLng()) {
                            //历史记录中已有相同坐标
                            index = i;
                        }
                    }

                    //如果没有找到相同的，则添加到末尾
                    if (index == -1) {
                        // Only unseen coordinates are added, at the end, so the list runs from
                        // oldest to newest. A repeat search of the same place leaves its existing
                        // entry where it is and unchanged.
                        mapSearchBean.getList().add(itemBean);
                    }
                }

                //序列化Bean，并进行历史缓存
                SPUtils.put(p.getView(), mUserId + "mapHistory", gson.toJson(mapSearchBean));
            }
        };
    }
}
