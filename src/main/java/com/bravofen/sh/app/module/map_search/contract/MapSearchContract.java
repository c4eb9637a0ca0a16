/*
 * Declares the three interfaces that tie the map search screen together. The view sends user input
 * to the Presenter, the Presenter asks the Model to load, save or clear history, and the Model
 * returns loaded data through responseGetHistory. The Presenter then updates the screen through
 * the View.
 */
package com.bravofen.sh.app.module.map_search.contract;

import com.bravofen.sh.app.module.map_search.adapter.MapSearchHistoryAdapter;
import com.bravofen.sh.app.module.map_search.bean.MapSearchBean;

/**
 * 类简述：地图搜索视图接口
 */
public interface MapSearchContract {

    //model与presenter之间的协议
    interface Model {
        //清空历史搜索
        void clean();

        //加载搜索历史
        void execGetHistory();

        //保存搜索历史
        void saveHistory(MapSearchBean.ItemBean item);
    }


    //view与presenter之间的协议
    interface View {
        /**
         * The activity installs this adapter directly on its list.
         */
        void setAdapter(MapSearchHistoryAdapter mapSearchHistoryAdapter);

        /**
         * Takes an Android View visibility constant, which the activity passes straight to the
         * clear button.
         */
        void setCleanVisibility(int visibility);
    }

    //presenter与model、view 之间的协议
    interface Presenter {

        //清空历史搜索
        void clean();

        //搜索地图
        void searchMap(String key);

        //请求地图历史搜索
        void loadHistory();

        //响应历史搜索记录
        void responseGetHistory(MapSearchBean bean);
    }
}
