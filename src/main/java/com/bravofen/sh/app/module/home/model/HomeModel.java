/*
 * Builds the data for a three-tab home screen: one tab entity per title, each with its selected
 * and unselected icon, and one fragment per tab, then returns both lists to the presenter through
 * its contract. Each rebuild first removes the previous fragments from the activity's fragment
 * manager, then clears and refills the shared lists. Index i of the title and icon arrays and the
 * i-th added fragment together make up tab i, so all of them must stay in the same order.
 */
package com.bravofen.sh.app.module.home.model;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.bean.TabEntity;
import com.bravofen.sh.app.module.home.contract.HomeContract;
import com.bravofen.sh.app.module.home.fragment.AroundFragment;
import com.bravofen.sh.app.module.home.fragment.HomeFragment;
import com.bravofen.sh.app.module.home.fragment.MineFragment;
import com.bravofen.sh.app.module.home.presenter.HomePresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;

import java.util.ArrayList;

public class HomeModel extends BaseMode<HomePresenter, HomeContract.Model> {

    /**
     * The loop below runs over this array's length, so each icon array needs at least as many
     * entries, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public String[] mTitles = {"首页", "周边", "我的"};
    public int[] mIconUnSelectIds = {
            R.mipmap.ic_home_park_un_selected, R.mipmap.ic_home_around_un_selected,
            R.mipmap.ic_home_mine_un_selected};
    public int[] mIconSelectIds = {
            R.mipmap.ic_home_park_selected, R.mipmap.ic_home_around_selected,
            R.mipmap.ic_home_mine_selected};
    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    public ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    public String mJobName;

    public HomeModel(HomePresenter presenter) {
        super(presenter);
    }

    @Override
    public HomeContract.Model getContract() {
        return new HomeContract.Model() {
            @Override
            public void execGetHomeData() {
                // Fragments from an earlier call are detached before the list is cleared, so a
                // second call does not leave the old three attached next to the new three.
                for (int i = 0; i < mFragments.size(); i++) {
                    p.getView().getSupportFragmentManager().beginTransaction().remove(mFragments.get(i)).commit();
                }
                mFragments.clear();
                mTabEntities.clear();
                // With three titles this yields tabs 0, 1 and 2, and the fragments added below
                // match them by position.
                for (int i = 0; i < mTitles.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
                }
                mFragments.add(new HomeFragment());
                mFragments.add(new AroundFragment());
                mFragments.add(new MineFragment());
                // The same list objects held in this model are handed over, so the presenter and
                // model share one fragment list until the next rebuild clears it.
                p.getContract().responseGetHomeData(mTabEntities, mFragments);
            }
        };
    }
}
