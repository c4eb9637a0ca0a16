/*
 * ButterKnife binding for MineFragment: the constructor looks up each annotated view in the
 * inflated layout, assigns it to the fragment's field, and puts debounced click listeners that
 * call onViewClicked on the add-car text, the edit text and the message icon. unbind reverses this
 * by nulling the fragment's fields and detaching those three listeners, and it works once per
 * binding.
 */
package com.bravofen.sh.app.module.home.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.view.RoundImageView;
import com.bravofen.sh.app.view.YanField;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks this binding as released.
     */
    public MineFragment target;
    /**
     * The three clickable views are kept so unbind can remove their listeners; the message icon
     * has no fragment field, so this holder is its only reference.
     */
    public View tvMineAddCarView;
    public View tvMineEditView;
    public View ivMineMessageView;

    @UiThread
    public MineFragment_ViewBinding(MineFragment mineFragment, View view) {
        this.target = mineFragment;
        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted string names the field in that error.
        mineFragment.rivMineHeader = Utils.findRequiredViewAsType(view, R.id.riv_mine_header, "field 'rivMineHeader'", RoundImageView.class);
        mineFragment.tvMineName = Utils.findRequiredViewAsType(view, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
        mineFragment.tvMineIsBind = Utils.findRequiredViewAsType(view, R.id.tv_mine_is_bind, "field 'tvMineIsBind'", TextView.class);
        // The add-car view is both a field and a click target, so it is found once with
        // findRequiredView and cast separately; the description names both uses for the error
        // message.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_mine_add_car, "field 'tvMineAddCar' and method 'onViewClicked'");
        mineFragment.tvMineAddCar = Utils.castView(findRequiredView, R.id.tv_mine_add_car, "field 'tvMineAddCar'", TextView.class);
        this.tvMineAddCarView = findRequiredView;
        // DebouncingOnClickListener ignores a further click that arrives before the current one
        // has been dispatched, so a quick double tap reaches onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onViewClicked(view);
            }
        });
        mineFragment.llMineDetail = Utils.findRequiredViewAsType(view, R.id.ll_mine_detail, "field 'llMineDetail'", LinearLayout.class);
        mineFragment.rlMinePersonalInfo = Utils.findRequiredViewAsType(view, R.id.rl_mine_personal_info, "field 'rlMinePersonalInfo'", RelativeLayout.class);
        mineFragment.yfMineInviteFriend = Utils.findRequiredViewAsType(view, R.id.yf_mine_invite_friend, "field 'yfMineInviteFriend'", YanField.class);
        mineFragment.yfMineSetting = Utils.findRequiredViewAsType(view, R.id.yf_mine_setting, "field 'yfMineSetting'", YanField.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_mine_edit, "field 'tvMineEdit' and method 'onViewClicked'");
        mineFragment.tvMineEdit = Utils.castView(findRequiredView2, R.id.tv_mine_edit, "field 'tvMineEdit'", TextView.class);
        this.tvMineEditView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onViewClicked(view);
            }
        });
        mineFragment.gvMineOperate = Utils.findRequiredViewAsType(view, R.id.gv_mine_operate, "field 'gvMineOperate'", GridView.class);
        mineFragment.tvMineCreateCard = Utils.findRequiredViewAsType(view, R.id.tv_mine_create_card, "field 'tvMineCreateCard'", TextView.class);
        mineFragment.yfMineParkRecord = Utils.findRequiredViewAsType(view, R.id.yf_mine_park_record, "field 'yfMineParkRecord'", YanField.class);
        mineFragment.yfMineWantPayRight = Utils.findRequiredViewAsType(view, R.id.yf_mine_want_pay_right_button, "field 'yfMineWantPayRight'", YanField.class);
        mineFragment.yfMineElectronicInvoice = Utils.findRequiredViewAsType(view, R.id.yf_mine_electronic_invoice, "field 'yfMineElectronicInvoice'", YanField.class);
        mineFragment.yfMineCarManage = Utils.findRequiredViewAsType(view, R.id.yf_mine_car_manage, "field 'yfMineCarManage'", YanField.class);
        mineFragment.yfMineLongBorrowManage = Utils.findRequiredViewAsType(view, R.id.yf_mine_long_borrow_manage, "field 'yfMineLongBorrowManage'", YanField.class);
        mineFragment.yfMineResidentCertification = Utils.findRequiredViewAsType(view, R.id.yf_mine_resident_certification, "field 'yfMineResidentCertification'", YanField.class);
        mineFragment.yfMineParkAppointment = Utils.findRequiredViewAsType(view, R.id.yf_mine_park_appointment, "field 'yfMineParkAppointment'", YanField.class);
        // Only a listener is attached for the message icon, and the click body has no case for its
        // id.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_mine_message, "method 'onViewClicked'");
        this.ivMineMessageView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment mineFragment = this.target;
        // A non-null target means the binding is still live: the target is cleared first, then
        // each field, so the fragment holds no views from the discarded layout.
        if (mineFragment != null) {
            this.target = null;
            mineFragment.rivMineHeader = null;
            mineFragment.tvMineName = null;
            mineFragment.tvMineIsBind = null;
            mineFragment.tvMineAddCar = null;
            mineFragment.llMineDetail = null;
            mineFragment.rlMinePersonalInfo = null;
            mineFragment.yfMineInviteFriend = null;
            mineFragment.yfMineSetting = null;
            mineFragment.tvMineEdit = null;
            mineFragment.gvMineOperate = null;
            mineFragment.tvMineCreateCard = null;
            mineFragment.yfMineParkRecord = null;
            mineFragment.yfMineWantPayRight = null;
            mineFragment.yfMineElectronicInvoice = null;
            mineFragment.yfMineCarManage = null;
            mineFragment.yfMineLongBorrowManage = null;
            mineFragment.yfMineResidentCertification = null;
            mineFragment.yfMineParkAppointment = null;
            // Listeners are removed before the references are dropped, so these views no longer
            // call back into the fragment.
            this.tvMineAddCarView.setOnClickListener(null);
            this.tvMineAddCarView = null;
            this.tvMineEditView.setOnClickListener(null);
            this.tvMineEditView = null;
            this.ivMineMessageView.setOnClickListener(null);
            this.ivMineMessageView = null;
            return;
        }
        // A second unbind finds target null and throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
