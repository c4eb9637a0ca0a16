package com.bravofen.sh.app.module.guide.contract;

import com.bravofen.sh.app.module.guide.adapter.GuidePageAdapter;
import com.bravofen.sh.app.module.guide.bean.GuidePageBean;

import java.util.List;

/**
 * Declares the guide-page calls: the model builds the list, the presenter receives it, and the
 * view gets the adapter.
 */
public interface GuidePageContract {
    public interface View {
        void setAdapter(GuidePageAdapter adapter);
    }
    public interface Presenter {
        void responseGetList(List<GuidePageBean> list);
    }
    public interface Model {
        void execGetList();
    }
}
