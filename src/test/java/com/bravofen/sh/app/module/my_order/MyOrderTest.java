/*
 * Robolectric tests for parking records served by the test server that AppTestSupport starts. Each
 * test logs in with car 沪A12345 bound and opens MyOrderActivity either for all records or with
 * isPay. It follows clicks by reading the next started intent and building that activity through
 * open. Every controller opened this way is kept in started so tearDown can pause, stop and
 * destroy it before support stops. tearDown also clears the Alipay paid flag through reflection,
 * so a paid answer cannot leak into the next test.
 */
package com.bravofen.sh.app.module.my_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowActivity;
import com.bravofen.sh.app.module.my_order.activity.MyOrderActivity;
import com.bravofen.sh.app.module.my_order.activity.MyOrderDetailActivity;
import com.bravofen.sh.app.module.my_order.activity.MyUnPayOrderDetailActivity;
import com.bravofen.sh.app.module.my_order.activity.PayResultActivity;
import com.bravofen.sh.app.module.my_order.bean.MyOrderBean;
import com.bravofen.sh.app.module.pay.activity.PayActivity;
import com.bravofen.sh.app.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** 停车记录：两种列表、已完成详情、未支付详情的支付与支付结果（经由站内替身服务器） */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
    private AppTestSupport support;
    /**
     * Filled only by open; tearDown walks it to shut each activity down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        support = AppTestSupport.startLoggedIn();
        // bindCar returns the server status code; "200" means the bind worked, and the row counts
        // below depend on it.
        assertEquals("200", AppTestSupport.bindCar("沪A12345", "0"));
    }

    @After
    public void tearDown() throws Exception {
        // Each controller goes through pause, stop and destroy so no activity stays resumed after
        // the test.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        // The flag is static, so it is reset even when a test never set it.
        setAlipayPaid(false);
        support.stop();
    }

    @Test
    public void listShowsTheRecordsInBothModes() {
        // false selects all records: five rows and no right-hand action.
        MyOrderActivity all = openList(false);
        assertEquals("停车记录", all.tvTabTitle.getText().toString());
        assertEquals(View.GONE, all.tvRight.getVisibility());
        assertEquals(5, all.rvMyOrder.getAdapter().getItemCount());
        assertEquals("沪A12345", text(row(all, 0), R.id.tv_my_order_name));
        assertEquals("已完成", text(row(all, 2), R.id.tv_my_order_status));

        // 我要支付：只列在场或待支付的记录，右上角进入长租
        MyOrderActivity toPay = openList(true);
        assertEquals("我要支付", toPay.tvTabTitle.getText().toString());
        assertEquals("长租管理", toPay.tvRight.getText().toString());
        // isPay cuts the list to two rows, and row 1 is the unpaid 16.00 record.
        assertEquals(2, toPay.rvMyOrder.getAdapter().getItemCount());
        assertEquals("待支付", text(row(toPay, 1), R.id.tv_my_order_status));
        assertEquals("16.00", text(row(toPay, 1), R.id.tv_my_order_money));
        toPay.tvRight.performClick();
        AppTestSupport.idle();
        // Only the class of the launched intent is checked; the long-rental screen itself is never
        // built.
        assertEquals(LongBorrowActivity.class.getName(), shadowOf(toPay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidRecordOpensItsDetail() {
        MyOrderActivity list = openList(false);
        // The record is taken from the presenter before the click, so the expected date and time
        // come from the same data the detail shows.
        MyOrderBean.CollBodyBean rec = list.presenter.mBeans.get(2);
        row(list, 2).performClick();
        MyOrderDetailActivity d = open(MyOrderDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("沪A12345", d.tvOrderCarNumber.getText().toString());
        // The date is characters 0 to 10 and the time characters 11 to 19 of each datetime, joined
        // with " - ".
        assertEquals(rec.getInDatetime().substring(0, 10) + " - " + rec.getOutDatetime().substring(0, 10), d.yfMyOrderDetailDate.getValue());
        assertEquals(rec.getInDatetime().substring(11, 19) + " - " + rec.getOutDatetime().substring(11, 19), d.yfMyOrderDetailTime.getValue());
        assertEquals("240分钟", d.yfMyOrderDetailPeriod.getValue());
        assertEquals("南京东路商业停车场", d.yfMyOrderDetailPark.getValue());
        assertEquals("¥ 45.00", d.yfMyOrderDetailOrgMoney.getValue());
        // Both discount lines show 5.00, and 45.00 minus 5.00 gives the 40.00 received.
        assertEquals("- ¥ 5.00", d.yfMyOrderDetailCurrentDiscountMoney.getValue());
        assertEquals("- ¥ 5.00", d.yfMyOrderDetailDiscountMoney.getValue());
        assertEquals("¥ 40.00", d.yfMyOrderDetailReceiveMoney.getValue());
        assertEquals("临时车", d.yfMyOrderDetailVipName.getValue());
    }

    @Test
    public void unpaidRecordPaysAndTheUnpaidAnswerFails() {
        MyUnPayOrderDetailActivity d = openUnpaid(openList(true), 1);
        assertEquals("16.00", d.tvMyOrderRealMoney.getText().toString());
        // Paying with no method chosen only raises a toast.
        pay(d);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        choose(d, R.id.ll_pay_type_ali);
        assertEquals("支付宝支付", d.tvMyOrderDetailPayType.getText().toString());
        // With the paid flag false, Alipay answers unpaid and the screen shows the failure toast.
        pay(d);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // 微信：替身把结果交给 WXPayEntryActivity，再经 EventBus 回到本页
        choose(d, R.id.ll_pay_type_wechat);
        // After the reset, the next toast check can only see a toast raised on the WeChat path.
        ShadowToast.reset();
        pay(d);
        Intent wx = shadowOf(d).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Creating the entry activity with the captured intent delivers the answer. The failure
        // toast then comes from the detail page, which stays open.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).create();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isFinishing());
    }

    @Test
    public void paidAnswerShowsTheResultAndBackRefreshesTheList() throws Exception {
        MyOrderActivity list = openList(true);
        MyUnPayOrderDetailActivity d = openUnpaid(list, 0);
        assertEquals("沪A12345", d.yfMyOrderDetailUnPayCarNumber.getValue());
        // A second car is bound before paying, so the list reloaded after payment contains its
        // unpaid record alongside the remaining ones, three rows in all.
        assertEquals("200", AppTestSupport.bindCar("沪B67890", "0"));
        // Only this flag makes Alipay answer as paid.
        setAlipayPaid(true);
        choose(d, R.id.ll_pay_type_ali);
        pay(d);
        // A paid answer finishes the detail and starts PayResultActivity.
        assertTrue(d.isFinishing());
        PayResultActivity result = open(PayResultActivity.class, shadowOf(d).getNextStartedActivity());
        assertEquals("支付成功", result.tvTabTitle.getText().toString());
        result.findViewById(R.id.iv_back).performClick();
        AppTestSupport.idle();
        assertTrue(result.isFinishing());
        // The list instance opened earlier is checked again, so going back must have reloaded its
        // adapter.
        assertEquals(3, list.rvMyOrder.getAdapter().getItemCount());
        // 沪B67890 的待支付记录 PK0007：应收 45.00，优惠 2.00，实收 43.00
        MyUnPayOrderDetailActivity other = openUnpaid(list, 1);
        assertEquals("沪B67890", other.yfMyOrderDetailUnPayCarNumber.getValue());
        assertEquals("¥ 45.00", other.yfMyOrderDetailOrgMoney.getValue());
        assertEquals("¥ 43.00", other.yfMyOrderDetailReceiveMoney.getValue());
    }

    @Test
    public void payScreenOpensWithItsTitle() {
        // An empty intent has no component, so open skips its class check.
        PayActivity pay = open(PayActivity.class, new Intent());
        assertEquals("我要支付", pay.tvTabTitle.getText().toString());
    }

    private MyOrderActivity openList(boolean isPay) {
        return open(MyOrderActivity.class, new Intent().putExtra("isPay", isPay));
    }

    /** 我要支付的第一行是仍在场内的车，第二行是已出场、应付 16.00 的记录 */
    private MyUnPayOrderDetailActivity openUnpaid(MyOrderActivity list, int position) {
        row(list, position).performClick();
        return open(MyUnPayOrderDetailActivity.class, shadowOf(list).getNextStartedActivity());
    }

    /** 打开页面；intent 来自上一页时，先核对它要打开的正是这一页 */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // An intent taken from a click carries a component; a different class name means the click
        // opened the wrong screen.
        if (intent.getComponent() != null) {
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        AppTestSupport.idle();
        return c.get();
    }

    private static View row(MyOrderActivity list, int position) {
        return list.rvMyOrder.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void choose(MyUnPayOrderDetailActivity d, int rowId) {
        d.llMyOrderDetailPayType.performClick();
        AppTestSupport.idle();
        // The pay type chooser is a dialog, and the latest dialog is the one just opened.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(rowId).performClick();
        // The row click only marks a choice; confirm applies it to the detail.
        popup.findViewById(R.id.btn_pay_type_choose_confirm).performClick();
        AppTestSupport.idle();
    }

    private static void pay(MyUnPayOrderDetailActivity d) {
        d.btnMyOrderDetailPay.performClick();
        AppTestSupport.idle();
    }

    /** 只有测试把支付宝替身设为已支付 */
    private static void setAlipayPaid(boolean paid) throws Exception {
        // paid is a static field, so null is passed as the target.
        Field f = PayTask.class.getDeclaredField("paid");
        f.setAccessible(true);
        f.set(null, paid);
    }
}
