/*
 * Hosts the map search screen. It binds its views, moves the top bar below the status bar and
 * sends user input to the presenter's contract. Typing drives the list: an empty field asks for
 * the stored history and shows the clear button, while any other text asks for a search and hides
 * it. The presenter answers through the View contract from getContract, which installs the list
 * adapter and sets the clear button's visibility. Back and clear taps both arrive in
 * onViewClicked.
 */
package com.bravofen.sh.app.module.map_search.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import lib.common.utils.text.TextCheck;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.map_search.adapter.MapSearchHistoryAdapter;
import com.bravofen.sh.app.module.map_search.contract.MapSearchContract;
import com.bravofen.sh.app.module.map_search.presenter.MapSearchPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.KeyboardUtils;
import com.bravofen.sh.app.util.RecyclerViewUtils;

/**
 * 类简述：地图搜索页面
 */
public class MapSearchActivity extends BaseView<MapSearchPresenter, MapSearchContract.View> {

    @BindView(R.id.et_map_search)
    public TextView etMapSearch;
    @BindView(R.id.ll_around_top)
    public LinearLayout llAroundTop;
    @BindView(R.id.rv_map_search)
    public RecyclerView rvMapSearch;
    @BindView(R.id.tv_search_history_clean)
    public TextView tvSearchHistoryClean;

    //初始化视图控件
    private void initViews() {

        //初始化RecyclerView
        RecyclerViewUtils.initRecyclerView(this, rvMapSearch, 0.0f, R.color.white);

        //设置标题栏到状态栏底部
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llAroundTop.getLayoutParams();
        // Pushes the bar down by exactly the status bar height, so its content is not drawn under
        // the status bar. This needs a top-level view laid out behind the status bar.
        layoutParams.topMargin = DimenUtils.getStatusBarHeight(this);
        llAroundTop.setLayoutParams(layoutParams);

        //搜索输入监听
        etMapSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled here. Returning true marks the action
            // as consumed. Returning false for any other action leaves it to the default editor
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索
                String key = etMapSearch.getText().toString().trim();

                //去除输入法
                KeyboardUtils.hideSoftInput(MapSearchActivity.this);

                return true;
            }
            return false;
        });

        etMapSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear button appears only while the history is listed. It is hidden as soon
                // as the field holds text, because the list then holds search results.
                if (TextCheck.isEmpty(s.toString())) {
                    presenter.getContract().loadHistory();
                    tvSearchHistoryClean.setVisibility(View.VISIBLE);
                } else {
                    presenter.getContract().searchMap(s.toString());
                    tvSearchHistoryClean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, because the binder looks the views up in the
        // window's decor view. Binding must come before initViews, which reads the bound fields,
        // and the presenter is initialised before the listeners that call into it are installed.
        setContentView(R.layout.activity_map_search);

        //bind
        ButterKnife.bind(this);

        //初始化presenter
        presenter.init();


        //初始化视图控件
        initViews();
    }

    /**
     * One handler serves both views and tells them apart by resource id. Ids not listed fall
     * through the switch and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_search_history_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_history_clean:
                //清空历史记录
                presenter.getContract().clean();
                break;
        }
    }


    @Override
    public MapSearchContract.View getContract() {
        // A new contract object is built on each call. It only forwards to this activity's views,
        // so callers may keep it or ask again.
        return new MapSearchContract.View() {
            @Override
            public void setAdapter(MapSearchHistoryAdapter adapter) {
                rvMapSearch.setAdapter(adapter);
            }

            @Override
            public void setCleanVisibility(int visibility) {
                tvSearchHistoryClean.setVisibility(visibility);
            }
        };
    }

    @Override
    public MapSearchPresenter getPresenter() {
        return new MapSearchPresenter();
    }
}
