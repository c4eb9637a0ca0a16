/*
 * Builds the guide page list locally and passes it straight to p's contract through
 * responseGetList, inside the same call. No loading or threading is involved, so the presenter
 * gets the list before execGetList returns.
 */
package com.bravofen.sh.app.module.guide.model;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.guide.bean.GuidePageBean;
import com.bravofen.sh.app.module.guide.contract.GuidePageContract;
import com.bravofen.sh.app.module.guide.presenter.GuidePagePresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;

import java.util.ArrayList;
import java.util.List;

public class GuidePageModel extends BaseMode<GuidePagePresenter, GuidePageContract.Model> {

    public GuidePageModel(GuidePagePresenter presenter) {
        super(presenter);
    }

    @Override
    public GuidePageContract.Model getContract() {
        return new GuidePageContract.Model() {
            @Override
            public void execGetList() {
                List<GuidePageBean> list = new ArrayList<>();
                // The length of this array sets the number of pages, and the adapter shows its
                // button only at position 2, which is the last page when there are three.
                Integer[] pages = {R.mipmap.ic_guide_page_one, R.mipmap.ic_guide_page_one, R.mipmap.ic_guide_page_one};
                for (int i = 0; i < pages.length; i++) {
                    GuidePageBean bean = new GuidePageBean();
                    bean.setResId(pages[i]);
                    list.add(bean);
                }
                // Delivered synchronously, so the presenter gets the full list before execGetList
                // returns.
                p.getContract().responseGetList(list);
            }
        };
    }
}
