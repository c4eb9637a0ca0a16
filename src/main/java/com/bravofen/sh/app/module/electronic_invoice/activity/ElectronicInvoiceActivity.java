/*
 * Shows the electronic-invoice list screen and forwards user actions to
 * ElectronicInvoicePresenter. The presenter drives the view through the contract methods, which
 * write straight to the ButterKnife-bound fields. Clicks go to the presenter's select-all and
 * next-step actions or open the invoice history. A "refreshElectronicInvoice" event on the default
 * EventBus triggers the presenter to reload the list.
 */
package com.bravofen.sh.app.module.electronic_invoice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.electronic_invoice.adapter.ElectronicInvoiceAdapter;
import com.bravofen.sh.app.module.electronic_invoice.contract.ElectronicInvoiceContract;
import com.bravofen.sh.app.module.electronic_invoice.presenter.ElectronicInvoicePresenter;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.RecyclerViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ElectronicInvoiceActivity extends BaseView<ElectronicInvoicePresenter, ElectronicInvoiceContract.View> {
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.rv_electronic_invoice_list)
    public RecyclerView rvElectronicInvoiceList;
    @BindView(R.id.cb_electronic_invoice_choose_all)
    public CheckBox cbElectronicInvoiceChooseAll;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_invoice_list);
        // Binding has to follow setContentView, because it looks the views up in the inflated
        // layout. Every contract method below writes to these bound fields.
        ButterKnife.bind(this);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. The two calls have to
        // stay matched.
        EventBus.getDefault().register(this);
        // Runs after binding and EventBus registration, so contract calls made during init reach
        // bound views.
        presenter.init();
        initViews();
    }

    private void initViews() {
        DimenUtils.setTabPaddingTop(this, rlTabBar);
        RecyclerViewUtils.initRecyclerView(this, rvElectronicInvoiceList, 14, R.color.bg_color);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.cb_electronic_invoice_choose_all, R.id.btn_electronic_invoice_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens the history screen on top of this one, which stays on the back stack.
                Intent intent = new Intent(this, InvoiceHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.cb_electronic_invoice_choose_all:
                // Selecting the checkbox only delegates to the presenter. The presenter sets the
                // checked state back through setChooseOrCancelAll.
                presenter.getContract().chooseOrCancelAll();
                break;
            case R.id.btn_electronic_invoice_next:
                presenter.getContract().goNextStep();
                break;
        }
    }

    @Override
    public ElectronicInvoicePresenter getPresenter() {
        return new ElectronicInvoicePresenter();
    }

    @Override
    public ElectronicInvoiceContract.View getContract() {
        // A fresh anonymous view contract is returned on each call. Its methods only touch the
        // bound fields, so they work once ButterKnife.bind has run.
        return new ElectronicInvoiceContract.View() {
            @Override
            public void setTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public void showRightButton(int visibility, String text) {
                tvRight.setVisibility(visibility);
                tvRight.setText(text);
            }

            @Override
            public void setAdapter(ElectronicInvoiceAdapter adapter) {
                rvElectronicInvoiceList.setAdapter(adapter);
            }

            @Override
            public void setChooseOrCancelAll(boolean isChecked) {
                cbElectronicInvoiceChooseAll.setChecked(isChecked);
            }
        };
    }

    @Subscribe
    public void refreshList(EventBusBean eventBusBean) {
        if ("refreshElectronicInvoice".equals(eventBusBean.getType())) {
            presenter.getContract().getList();
        }
    }
}
