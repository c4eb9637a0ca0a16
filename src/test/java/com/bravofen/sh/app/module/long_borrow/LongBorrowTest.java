/*
 * Tests long-term rentals from the list through applying, detail and review to payment. setUp logs
 * in and binds PLATE. Applications are made two ways: straight through the API with apply, which
 * uploads three photos and reads the tradeNo back from the server's user record, or by walking
 * LongBorrowCreateActivity with the picker helpers. open keeps every built activity in opened, so
 * tearDown can pause, stop and destroy them, reset the static paid fields on PayTask and
 * WXAPIFactory, and stop the server. next follows the intent an activity started last.
 * approveMonthApply on the server puts an application in the state that offers payment.
 */
package com.bravofen.sh.app.module.long_borrow;

import static com.bravofen.sh.app.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowActivity;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowCreateActivity;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowCreateSuccessActivity;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowDetailActivity;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowPayActivity;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowPaySuccessActivity;
import com.bravofen.sh.app.module.long_borrow.adapter.LongBorrowAdapter;
import com.bravofen.sh.app.module.long_borrow.bean.LBUploadBean;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.view.ActionSheet;
import com.bravofen.sh.app.view.OpenInvoicePopup;
import com.bravofen.sh.app.view.PayTypePopup;
import com.bravofen.sh.app.view.PreviewDialog;
import com.bravofen.sh.app.view.YanField;
import com.bravofen.sh.app.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** 长租：列表与取消、申请、详情与审核、缴费（替身支付答未付；测试设为已付时进入成功页） */
@RunWith(RobolectricTestRunner.class)
public class LongBorrowTest {
    /**
     * setUp binds this plate, and the form's car picker picks it by default.
     */
    private static final String PLATE = "沪A12345";
    /**
     * The same image bytes serve both the API uploads and the file handed back as a picked photo.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR42mPQb3gLRwzEcQCR8hnBb2EIOwAAAABJRU5ErkJggg==");
    private AppTestSupport support;
    private RetrofitApi api;
    /**
     * Controllers in opening order, so opened.get(0) is the first activity a test opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        support = AppTestSupport.startLoggedIn();
        api = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
        AppTestSupport.bindCar(PLATE, "0");
    }

    @After
    public void tearDown() throws Exception {
        idle();
        // Each activity is ended as pause, then stop, then destroy, the order the platform uses.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        setPaid(PayTask.class, false);
        setPaid(WXAPIFactory.class, false);
        support.stop();
    }

    /** 只有测试能把替身支付设为已付 */
    private static void setPaid(Class<?> standIn, boolean paid) throws Exception {
        // Throws NoSuchFieldException if the class has no field named paid. set(null, …) works
        // only because paid is static.
        Field f = standIn.getDeclaredField("paid");
        f.setAccessible(true);
        f.set(null, paid);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        // Idling after setup lets what the activity loads on start arrive before the caller reads
        // its views.
        idle();
        return c.get();
    }

    /** 打开当前页最近启动的页面 */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // The started intent is consumed here, and its class must match type before it is built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private String upload(String type) {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("token", RequestBody.create(MediaType.parse("text/plain"), Prefs.getToken()));
        parts.put("type", RequestBody.create(MediaType.parse("text/plain"), type));
        // The token and type travel as plain-text parts, and the image as an "uploadFile" part
        // named a.png. The returned id is the one the server assigned to the paper.
        return api.monthPaperPicture(parts, MultipartBody.Part.createFormData("uploadFile", "a.png",
                RequestBody.create(MediaType.parse("image/png"), PNG))).blockingFirst().getId();
    }

    /** 通过接口提交一份申请（周边居民 · 夜间月卡 ¥300 × 2），返回订单号 */
    private String apply(String userType, String product, String money) {
        LBUploadBean bean = new LBUploadBean();
        bean.setCarNo(PLATE);
        bean.setOwnerName("张三");
        bean.setUserTypeId(userType);
        bean.setCardTypeId(product);
        bean.setUseCount("2");
        bean.setPhone("13900000000");
        bean.setPhoneSpare("13900000001");
        bean.setMoney(money);
        // LocalDate prints as yyyy-MM-dd, so the start is tomorrow in Asia/Shanghai at midnight.
        bean.setCardStartDate(java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).plusDays(1) + " 00:00:00");
        // Three papers are uploaded with types 1, 2 and 5. The detail test reads photos back from
        // these.
        bean.setPaperIdList(Arrays.asList(upload("1"), upload("2"), upload("5")));
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token", Prefs.getToken());
        map.put("json", new Gson().toJson(bean));
        // Code "200" means the server accepted the application.
        assertEquals("200", api.insertMonthApply(map).blockingFirst().getCode());
        JsonArray applies = support.server.user(AppTestSupport.PHONE).getAsJsonArray("monthApplies");
        // The newest application is last in the user's monthApplies array, so this is the tradeNo
        // of the one just made.
        return applies.get(applies.size() - 1).getAsJsonObject().get("tradeNo").getAsString();
    }

    private LongBorrowAdapter.ViewHolder row(LongBorrowActivity list, int position) {
        // Returns null for rows that are not laid out. open idles first, so the first rows are
        // there.
        return (LongBorrowAdapter.ViewHolder) list.rvLongBorrow.findViewHolderForAdapterPosition(position);
    }

    /** 点击后跑完主线程（ButterKnife 的防连点要等主线程才恢复） */
    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void listShowsStatusAndCancelsAPendingApplication() {
        // The list shows the money with two decimals, so "600" is displayed as "600.00".
        apply("11", "102", "600");
        LongBorrowActivity list = open(LongBorrowActivity.class, new Intent());
        assertEquals("长租管理", text(list.tvTabTitle));
        assertEquals(1, list.rvLongBorrow.getAdapter().getItemCount());
        LongBorrowAdapter.ViewHolder row = row(list, 0);
        assertEquals(PLATE, text(row.tvLongBorrowCarNumber));
        assertEquals("人民广场地下停车场", text(row.tvLongBorrowAddress));
        assertEquals("600.00", text(row.tvLongBorrowMoney));
        assertEquals("待审核", text(row.tvLongBorrowStatus));
        assertEquals(ContextCompat.getColor(list, R.color.text_blue_color), row.tvLongBorrowStatus.getCurrentTextColor());

        // This opens row 0's right swipe menu. Its first child is the action that leads to the
        // cancel confirmation.
        list.rvLongBorrow.smoothOpenRightMenu(0);
        ViewGroup menu = row.itemView.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right);
        click(menu.getChildAt(0));
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms, and the row then shows the cancelled status in the c69
        // color.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Row 0 is looked up again instead of reusing row, so the check reads the holder bound
        // after the change.
        assertEquals("已取消", text(row(list, 0).tvLongBorrowStatus));
        assertEquals(ContextCompat.getColor(list, R.color.c69), row(list, 0).tvLongBorrowStatus.getCurrentTextColor());
    }

    @Test
    public void emptyListKeepsTheListOnScreen() {
        LongBorrowActivity list = open(LongBorrowActivity.class, new Intent());
        assertEquals(0, list.rvLongBorrow.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.sflLongBorrow.getVisibility());
    }

    private void submitToasts(LongBorrowCreateActivity form, String expected) {
        // Counting toasts proves the submit raised exactly one new toast, so a message left by an
        // earlier step cannot pass as this one.
        int before = ShadowToast.shownToastCount();
        click(form.findViewById(R.id.btn_long_borrow_create_submit));
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** 点行，在替身选择器里按“确定”（默认第一项） */
    private void pickFirst(YanField field) {
        click(field.contentView);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** 点行，在替身选择器里选第 index 项后按“确定” */
    private void pick(YanField field, int index) {
        click(field.contentView);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) dialog.getWindow().getDecorView().findViewWithTag("options1")).setValue(index);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** 点产品行，在弹窗里选第 index 项后确定 */
    private void pickProduct(LongBorrowCreateActivity form, int index) {
        click(form.yfLongBorrowCreateProduct.contentView);
        // The product list lives in a popup held by the presenter, and index counts the laid-out
        // rows of its picker.
        click(form.presenter.mProductPicker.rvPicker.getChildAt(index));
        click(form.presenter.mProductPicker.btnPickerChooseConfirm);
    }

    /** 申请表：两项已勾选，车、人民广场、周边居民、夜间月卡已选 */
    private LongBorrowCreateActivity formWithProduct() {
        LongBorrowCreateActivity form = open(LongBorrowCreateActivity.class, new Intent());
        // The read box is set directly, while the policy box is clicked. Both have to be checked
        // before the form looks at any later field.
        form.cbLongBorrowCreateRead.setChecked(true);
        click(form.cbLongBorrowCreatePolicy);
        pickFirst(form.yfLongBorrowCreateCarNumber);
        pickFirst(form.yfLongBorrowCreatePark);
        pickFirst(form.yfLongBorrowCreatePersonType);
        pickProduct(form, 1);
        assertEquals("夜间月卡", form.yfLongBorrowCreateProduct.getValue());
        return form;
    }

    /** 点照片行的添加位，选“相册”，以一张本机图片作答 */
    private void addPhoto(LongBorrowCreateActivity form, YanField field) throws Exception {
        // Child 0 of a photo row's list is the add slot.
        click(field.rvPhoto.getChildAt(0));
        ActionSheet sheet = (ActionSheet) ShadowDialog.getLatestDialog();
        for (int i = 0; i < sheet.mValueView.getChildCount(); i++) {
            View v = sheet.mValueView.getChildAt(i);
            // The sheet's items are scanned for the album label, since its position in mValueView
            // is not fixed here.
            if (v instanceof TextView && "相册".equals(text((TextView) v))) click(v);
        }
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), PNG);
        // Choosing the album started an activity for a result. Answering it with select_result
        // feeds back the temp file as if the user had picked it.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        idle();
        assertEquals(photo.getPath(), field.mPhoto.get(0));
    }

    @Test
    public void applyWalksTheFormChecksThenSubmits() throws Exception {
        LongBorrowActivity list = open(LongBorrowActivity.class, new Intent());
        click(list.tvRight);
        LongBorrowCreateActivity form = next(list, LongBorrowCreateActivity.class);
        assertEquals("长租申请", text(form.tvTabTitle));

        // Each submit stops at the first missing item. So these toasts, in turn, show the order
        // the form checks: agreements, car, park, user type, product, date, name, two phones, two
        // ID photos, count.
        submitToasts(form, "请同意包月手册");
        form.cbLongBorrowCreateRead.setChecked(true);
        submitToasts(form, "请同意承诺选项");
        click(form.cbLongBorrowCreatePolicy);
        submitToasts(form, "请选择车牌号");
        pickFirst(form.yfLongBorrowCreateCarNumber);
        assertEquals(PLATE, form.yfLongBorrowCreateCarNumber.getValue());
        submitToasts(form, "请选择停车场");
        pickFirst(form.yfLongBorrowCreatePark);
        submitToasts(form, "请选择用户类型");
        pickFirst(form.yfLongBorrowCreatePersonType);
        assertEquals("周边居民", form.yfLongBorrowCreatePersonType.getValue());
        submitToasts(form, "请选择产品");
        pickProduct(form, 1);
        assertEquals("夜间月卡", form.yfLongBorrowCreateProduct.getValue());
        submitToasts(form, "请选择开始日期");
        pickFirst(form.yfLongBorrowCreateDate);
        submitToasts(form, "请输入停车人姓名");
        form.yfLongBorrowCreateName.etValue.setText("张三");
        submitToasts(form, "请输入联系方式");
        form.yfLongBorrowCreatePhone.etValue.setText("13900000000");
        submitToasts(form, "请输入备用联系方式");
        form.yfLongBorrowCreatePhoneSpare.etValue.setText("13900000001");
        submitToasts(form, "请上传身份证正面照片");
        addPhoto(form, form.yfLongBorrowCreateIdCardFront);
        submitToasts(form, "请上传身份证反面照片");
        addPhoto(form, form.yfLongBorrowCreateIdCardBackground);
        // Clearing the stepper's text leaves the count empty and triggers the count message.
        form.yfLongBorrowCreateNumber.etStepper.etValue.setText("");
        submitToasts(form, "请输入购买数量");
        click(form.yfLongBorrowCreateNumber.etStepper.getChildAt(2));
        submitToasts(form, "申请成功");

        JsonObject sent = support.server.user(AppTestSupport.PHONE).getAsJsonArray("monthApplies").get(0)
                .getAsJsonObject().getAsJsonObject("request");
        assertEquals("600.0", sent.get("money").getAsString());
        // Only the two ID card photos were added, so paperIdList carries 2 ids.
        assertEquals(2, sent.getAsJsonArray("paperIdList").size());
        LongBorrowCreateSuccessActivity done = next(form, LongBorrowCreateSuccessActivity.class);
        assertEquals("提交成功", text(done.tvTabTitle));
        click(done.findViewById(R.id.btn_long_borrow_create_success_complete));
        // The complete button opens a fresh list, which shows the new application as pending.
        LongBorrowActivity reloaded = next(done, LongBorrowActivity.class);
        assertEquals("待审核", text(row(reloaded, 0).tvLongBorrowStatus));
    }

    @Test
    public void anotherParkDropsTheUserTypeAndProductOfTheFirst() {
        LongBorrowCreateActivity form = formWithProduct();
        // Index 1 is the second park. Changing the park clears user type and product, so submit
        // stops at user type again.
        pick(form.yfLongBorrowCreatePark, 1);
        assertEquals("南京东路商业停车场", form.yfLongBorrowCreatePark.getValue());
        assertEquals("", form.yfLongBorrowCreatePersonType.getValue());
        assertEquals("", form.yfLongBorrowCreateProduct.getValue());
        submitToasts(form, "请选择用户类型");
    }

    @Test
    public void anotherUserTypeDropsTheProductOfTheFirst() {
        LongBorrowCreateActivity form = formWithProduct();
        // Changing the user type clears only the product, so submit stops at product.
        pick(form.yfLongBorrowCreatePersonType, 1);
        assertEquals("周边单位职工", form.yfLongBorrowCreatePersonType.getValue());
        assertEquals("", form.yfLongBorrowCreateProduct.getValue());
        submitToasts(form, "请选择产品");
    }

    /** 列表 → 第一行详情 */
    private LongBorrowDetailActivity detail() {
        LongBorrowActivity list = open(LongBorrowActivity.class, new Intent());
        // Row 0 is the application made by the test, and clicking its contentView opens the
        // detail.
        click(row(list, 0).contentView);
        return next(list, LongBorrowDetailActivity.class);
    }

    @Test
    public void detailShowsRowsAndPhotosAndOffersPayAfterReview() {
        String tradeNo = apply("11", "102", "600");
        LongBorrowDetailActivity detail = detail();
        assertEquals(PLATE, detail.yfLongBorrowDetailCarNumber.getValue());
        assertEquals("周边居民", detail.yfLongBorrowDetailPersonType.getValue());
        assertEquals("夜间月卡", detail.yfLongBorrowDetailProduct.getValue());
        assertEquals("2", detail.yfLongBorrowDetailNumber.getValue());
        assertEquals("13900000001", detail.yfLongBorrowDetailPhoneSpare.getValue());
        assertTrue(detail.yfLongBorrowDetailIdCardBackground.mPhoto.get(0).endsWith(".png"));
        assertTrue(detail.yfLongBorrowDetailHouseLicense.mPhoto.get(0).startsWith(support.server.baseUrl() + "files/"));
        // The driver licence row holds one empty string rather than no entry.
        assertEquals("", detail.yfLongBorrowDetailDriverLicense.mPhoto.get(0));
        // Before review the bottom bar is GONE. After approval the same check finds it VISIBLE.
        assertEquals(View.GONE, detail.llLongBorrowDetailBottom.getVisibility());
        click(detail.yfLongBorrowDetailIdCardFront.rvPhoto.getChildAt(0));
        PreviewDialog preview = (PreviewDialog) ShadowDialog.getLatestDialog();
        // A photo previewed from the detail offers no delete.
        assertEquals(View.GONE, preview.llPreviewDelete.getVisibility());
        preview.dismiss();

        // detail() is called again after approval, building a new list and detail, because the
        // open detail still shows the state before approval.
        support.server.approveMonthApply(tradeNo);
        detail = detail();
        assertEquals(View.VISIBLE, detail.llLongBorrowDetailBottom.getVisibility());
        assertEquals("审核通过，请在3日内完成缴费", text(detail.tvLongBorrowDetailRemark));
        click(detail.btnLongBorrowDetailOperate);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(LongBorrowPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay page gets the application's tradeNo as the "tradeNo" extra.
        assertEquals(tradeNo, pay.getStringExtra("tradeNo"));
    }

    /** 审核通过的申请，从列表经详情进入缴费页 */
    private LongBorrowPayActivity payPage() {
        support.server.approveMonthApply(apply("11", "102", "600"));
        LongBorrowDetailActivity detail = detail();
        click(detail.btnLongBorrowDetailOperate);
        return next(detail, LongBorrowPayActivity.class);
    }

    private void choosePayType(LongBorrowPayActivity pay, boolean ali) {
        click(pay.findViewById(R.id.ll_long_borrow_pay_type));
        PayTypePopup popup = pay.presenter.payTypePopup;
        click(ali ? popup.llPayTypeAli : popup.llPayTypeWechat);
        click(popup.btnPayTypeChooseConfirm);
    }

    @Test
    public void payWithInvoiceIsAnsweredUnpaid() {
        LongBorrowPayActivity pay = payPage();
        assertEquals("我要支付", text(pay.tvTabTitle));
        assertEquals("600.00", pay.yfLongBorrowPayMoney.getValue());
        click(pay.findViewById(R.id.btn_long_borrow_pay));
        // Paying before a pay type is chosen only toasts.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        click(pay.yfLongBorrowPayOpenInvoice.contentView);
        OpenInvoicePopup invoice = pay.presenter.openInvoicePopup;
        // Child 1 of cvOpenInvoiceType is clicked before filling head and email. Confirming stores
        // an invoice request on the server, and its id is later sent as approvalId with the
        // payment.
        click(invoice.cvOpenInvoiceType.getChildAt(1));
        invoice.yfInvoiceHead.etValue.setText("张三");
        invoice.yfInvoiceEmail.etValue.setText("z@example.com");
        click(invoice.btnInvoiceConfirm);
        assertEquals("张三", pay.yfLongBorrowPayOpenInvoice.getValue());
        JsonObject user = support.server.user(AppTestSupport.PHONE);
        String invoiceId = user.getAsJsonArray("invoiceRequests").get(0).getAsJsonObject().get("id").getAsString();

        choosePayType(pay, false);
        assertEquals("微信支付", text(pay.tvLongBorrowPayType));
        click(pay.findViewById(R.id.btn_long_borrow_pay));
        // This path starts WXPayEntryActivity. Opening it with that intent delivers the result,
        // which is unpaid while paid is false, so a failure toast appears and the pay page stays
        // open.
        open(WXPayEntryActivity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        JsonObject payment = support.server.user(AppTestSupport.PHONE).getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals(invoiceId, payment.get("approvalId").getAsString());
        assertTrue(!pay.isFinishing());

        choosePayType(pay, true);
        click(pay.findViewById(R.id.btn_long_borrow_pay));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The PayTask path answers in place. Unpaid, it toasts failure and starts no screen.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void paidStandInShowsSuccessAndGoingBackRefreshesTheList() throws Exception {
        LongBorrowPayActivity pay = payPage();
        // payPage opened the list first, so opened.get(0) holds it.
        LongBorrowActivity list = (LongBorrowActivity) opened.get(0).get();
        // With paid set to true, the PayTask path succeeds: the pay page finishes and starts the
        // success page.
        setPaid(PayTask.class, true);
        choosePayType(pay, true);
        click(pay.findViewById(R.id.btn_long_borrow_pay));
        assertTrue(pay.isFinishing());
        LongBorrowPaySuccessActivity success = next(pay, LongBorrowPaySuccessActivity.class);
        // The validity runs from tomorrow for two months, minus one day. For example, a start on
        // the 10th ends on the 9th two months later.
        String endDate = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).plusDays(1).plusMonths(2).minusDays(1).toString();
        assertEquals("\n· 您办理的包月产品为：夜间月卡\n· 有效期至：" + endDate, text(success.tvLongBorrowPaySuccessRemark));

        // A second application is made while the success page is open, so going back must reload
        // the list to show 2 items.
        apply("21", "201", "1000");
        click(success.findViewById(R.id.iv_back));
        assertTrue(success.isFinishing());
        assertEquals(2, list.rvLongBorrow.getAdapter().getItemCount());
    }
}
