/*
 * Exercises the electronic-invoice screens against the StubServer: the list of paid parking
 * records, the apply form, the invoice history, and the invoice detail with its PDF and trips. It
 * also tests DownloadUtils on its own. setUp logs in a new user and binds the seeded car whose two
 * paid records every test uses. invoiceBoth creates an invoice for both records through the API
 * when a test only needs one to exist. Screens are opened with open, which runs the main looper so
 * their first server replies are already shown. Each step from one screen to the next is checked
 * by reading the next started intent.
 */
package com.bravofen.sh.app.module.electronic_invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.electronic_invoice.activity.ElectronicInvoiceActivity;
import com.bravofen.sh.app.module.electronic_invoice.activity.InvoiceDetailActivity;
import com.bravofen.sh.app.module.electronic_invoice.activity.InvoiceHistoryActivity;
import com.bravofen.sh.app.module.electronic_invoice.activity.OpenInvoiceActivity;
import com.bravofen.sh.app.module.electronic_invoice.activity.TravelOrderActivity;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceDetailBean;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.DownloadUtils;
import com.bravofen.sh.app.util.Prefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 电子发票：可开票订单、开票申请、历史发票、发票详情与 PDF、发票的行程 */
@RunWith(RobolectricTestRunner.class)
public class ElectronicInvoiceTest {
    private AppTestSupport support;
    private RetrofitApi api;

    @Before
    public void setUp() {
        support = AppTestSupport.startLoggedIn();
        // Built from the same factory as the screens, so it talks to the StubServer that
        // AppTestSupport pointed the base URL at.
        api = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
        // 种子数据里这辆车有两笔已支付的停车记录：PK0002（40.00 元，较新）与 PK0001（30.00 元）
        assertEquals("200", AppTestSupport.bindCar("沪A12345", "0"));
        // 已存在的同名文件会被直接复用：删掉前一个测试下载的，让每个测试都真的下载
        new File(DownloadUtils.DOWNLOAD_DIR, "invoice-1.pdf").delete();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume, and the idle after it
        // applies the replies to requests made during those steps.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.idle();
        return a;
    }

    /** 点击后跑完主线程队列（ButterKnife 的防连点要靠它复位） */
    private static void click(View v) {
        v.performClick();
        AppTestSupport.idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Takes the next intent the activity started and fails unless that intent targets the
        // expected class.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** 提交一次，恰好弹出一条提示，返回它 */
    private static String submit(OpenInvoiceActivity form) {
        // Comparing the counts stops a toast left over from an earlier submit from being returned
        // as this one's.
        int shown = ShadowToast.shownToastCount();
        click(form.findViewById(R.id.btn_open_invoice_submit));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        return ShadowToast.getTextOfLatestToast();
    }

    private static void pickHeadType(OpenInvoiceActivity form, int index) {
        // Clicking the head-type row opens the presenter's option picker. Its wheel tagged
        // options1 is set to the index, where 0 gives the personal head and 1 gives 企业, and the
        // positive button confirms the choice.
        click(form.yfOpenInvoiceHeadType.contentView);
        AlertDialog dialog = form.presenter.mPvHeaderType.getDialog();
        ((NumberPicker) dialog.getWindow().getDecorView().findViewWithTag("options1")).setValue(index);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** 用接口把两笔订单开成一张企业发票 */
    private void invoiceBoth() {
        // Both seeded order ids go into one list, newer first, so the invoice totals 70.00 and the
        // tests find it under id "1".
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token", Prefs.getToken());
        map.put("json", "{\"companyName\":\"上海某某科技有限公司\",\"taxNo\":\"91310000MA1FL0000X\",\"bank\":\"工商银行\","
                + "\"email\":\"fp@example.com\",\"phone\":\"13900000004\",\"orderIdList\":\"PK0002,PK0001\"}");
        assertEquals("200", api.addInvoiceOrder(map).blockingFirst().getCode());
    }

    /** 用 DownloadUtils 下载，记下结果：finish:文件名 或 failure */
    private static List<String> download(String url) {
        List<String> events = new ArrayList<>();
        new DownloadUtils(url).downloadFile(url, new DownloadUtils.DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onFinish(String path) {
                events.add("finish:" + new File(path).getName());
            }

            @Override
            public void onFailure() {
                events.add("failure");
            }
        });
        // Returns only the events delivered by the time the looper has run, and the tests expect
        // exactly one.
        AppTestSupport.idle();
        return events;
    }

    @Test
    public void listsPaidRecordsAndNextCarriesTheTickedTotal() {
        ElectronicInvoiceActivity list = open(ElectronicInvoiceActivity.class, new Intent());
        assertEquals("电子发票", list.tvTabTitle.getText().toString());
        assertEquals(View.VISIBLE, list.tvRight.getVisibility());
        // Rows come newest first: PK0002 at 40.00, then PK0001 at 30.00.
        assertEquals(2, list.rvElectronicInvoiceList.getAdapter().getItemCount());
        View first = list.rvElectronicInvoiceList.getChildAt(0);
        assertEquals("沪A12345", text(first, R.id.tv_electronic_invoice_title));
        assertEquals("南京东路商业停车场", text(first, R.id.tv_electronic_invoice_address));
        assertEquals("40.00", text(first, R.id.tv_electronic_invoice_money));

        // Ticking only the second row sends PK0001 and its 30.0 to the form.
        click(list.rvElectronicInvoiceList.getChildAt(1).findViewById(R.id.cb_electronic_invoice));
        click(list.findViewById(R.id.btn_electronic_invoice_next));
        Intent form = next(list, OpenInvoiceActivity.class);
        assertEquals("PK0001", form.getStringExtra("orderIdList"));
        assertEquals(30.0, form.getDoubleExtra("totalMoney", -1), 0.001);

        // Choose-all ticks every row, so the ids follow list order and the total adds up to 70.0.
        click(list.cbElectronicInvoiceChooseAll);
        assertTrue(((CheckBox) first.findViewById(R.id.cb_electronic_invoice)).isChecked());
        click(list.findViewById(R.id.btn_electronic_invoice_next));
        form = next(list, OpenInvoiceActivity.class);
        assertEquals("PK0002,PK0001", form.getStringExtra("orderIdList"));
        assertEquals(70.0, form.getDoubleExtra("totalMoney", -1), 0.001);

        click(list.tvRight);
        next(list, InvoiceHistoryActivity.class);
    }

    @Test
    public void companyApplyChecksEachFieldThenInvoicesAndTheListKeepsNoStaleTick() {
        ElectronicInvoiceActivity list = open(ElectronicInvoiceActivity.class, new Intent());
        click(list.rvElectronicInvoiceList.getChildAt(0).findViewById(R.id.cb_electronic_invoice));
        click(list.findViewById(R.id.btn_electronic_invoice_next));
        OpenInvoiceActivity form = open(OpenInvoiceActivity.class, next(list, OpenInvoiceActivity.class));
        // The form prints the total as a double, ¥ 40.0, while the list shows 40.00.
        assertEquals("¥ 40.0", form.yfOpenInvoiceMoney.tvValue.getText().toString());
        assertEquals(View.GONE, form.llOpenInvoiceIsCompany.getVisibility());

        // The company rows stay hidden until the company head type is picked.
        pickHeadType(form, 1);
        assertEquals("企业", form.yfOpenInvoiceHeadType.tvValue.getText().toString());
        assertEquals(View.VISIBLE, form.llOpenInvoiceIsCompany.getVisibility());
        assertEquals("请输入发票抬头", submit(form));
        form.yfOpenInvoiceHead.etValue.setText("上海某某科技有限公司");
        assertEquals("请输入纳税人识别号", submit(form));
        form.yfOpenInvoiceTaxpayerId.etValue.setText("91310000MA1FL0000X");
        assertEquals("请输入电子邮箱", submit(form));
        form.yfOpenInvoiceEmail.etValue.setText("fp@example");
        assertEquals("请输入正确的电子邮箱", submit(form));
        form.yfOpenInvoiceEmail.etValue.setText("fp@example.com");
        form.yfOpenInvoiceBank.etValue.setText("工商银行");
        form.yfOpenInvoicePhone.etValue.setText("13900000002");
        assertEquals("开票成功", submit(form));
        assertTrue(form.isFinishing());

        JsonObject invoice = support.server.user(AppTestSupport.PHONE).getAsJsonArray("invoices").get(0).getAsJsonObject();
        // The server's record keeps two decimals, along with the bank and phone typed into the
        // company rows.
        assertEquals("40.00", invoice.get("money").getAsString());
        assertEquals("91310000MA1FL0000X", invoice.get("taxNo").getAsString());
        assertEquals("工商银行", invoice.get("bank").getAsString());
        assertEquals("13900000002", invoice.get("phone").getAsString());

        // 列表随事件刷新：只剩 PK0001，它移到第一行，不能继承原来的勾选
        assertEquals(1, list.rvElectronicInvoiceList.getAdapter().getItemCount());
        View row = list.rvElectronicInvoiceList.getChildAt(0);
        assertEquals("30.00", text(row, R.id.tv_electronic_invoice_money));
        assertFalse(((CheckBox) row.findViewById(R.id.cb_electronic_invoice)).isChecked());
        // With nothing ticked, the next step still opens the form, with an empty id list and a
        // zero total, and submit refuses that total.
        click(list.findViewById(R.id.btn_electronic_invoice_next));
        Intent empty = next(list, OpenInvoiceActivity.class);
        assertEquals("", empty.getStringExtra("orderIdList"));
        assertEquals("发票金额为0，无法开票", submit(open(OpenInvoiceActivity.class, empty)));
    }

    @Test
    public void personalApplyLeavesOutTheCompanyRows() {
        // The form is opened directly with the extras the list would pass.
        Intent intent = new Intent().putExtra("orderIdList", "PK0001").putExtra("totalMoney", 30.0);
        OpenInvoiceActivity form = open(OpenInvoiceActivity.class, intent);
        pickHeadType(form, 1);
        // A taxpayer id typed while company is picked is not sent once the head is switched back
        // to personal (index 0).
        form.yfOpenInvoiceTaxpayerId.etValue.setText("91310000MA1FL0000X");
        pickHeadType(form, 0);
        assertEquals(View.GONE, form.llOpenInvoiceIsCompany.getVisibility());
        form.yfOpenInvoiceHead.etValue.setText("张三");
        form.yfOpenInvoiceEmail.etValue.setText("zs@example.com");
        form.yfOpenInvoicePhone.etValue.setText("13900000003");
        assertEquals("开票成功", submit(form));

        JsonObject invoice = support.server.user(AppTestSupport.PHONE).getAsJsonArray("invoices").get(0).getAsJsonObject();
        // For a personal invoice the head name goes into companyName, taxNo is empty and
        // peopleOrCompany is 个人.
        assertEquals("张三", invoice.get("companyName").getAsString());
        assertEquals("", invoice.get("taxNo").getAsString());
        assertEquals("个人", invoice.get("peopleOrCompany").getAsString());
        assertEquals("13900000003", invoice.get("phone").getAsString());
    }

    @Test
    public void historyRowOpensTheDetailWithItsTripsAndPdf() throws Exception {
        invoiceBoth();
        // The server's copy of the invoice supplies the datetime and trade times that the screens
        // are expected to show.
        JsonObject invoice = support.server.user(AppTestSupport.PHONE).getAsJsonArray("invoices").get(0).getAsJsonObject();
        JsonArray trades = invoice.getAsJsonArray("trades");

        InvoiceHistoryActivity history = open(InvoiceHistoryActivity.class, new Intent());
        assertEquals("历史发票", history.tvTabTitle.getText().toString());
        assertEquals(1, history.rvInvoiceHistory.getAdapter().getItemCount());
        View row = history.rvInvoiceHistory.getChildAt(0);
        assertEquals(invoice.get("datetime").getAsString(), text(row, R.id.tv_invoice_history_time));
        // The history row shows the total of both orders, 70.00, and passes the invoice id on as a
        // string extra.
        assertEquals("70.00", text(row, R.id.tv_invoice_history_money));
        click(row);

        Intent intent = next(history, InvoiceDetailActivity.class);
        assertEquals("1", intent.getStringExtra("invoiceId"));
        InvoiceDetailActivity detail = open(InvoiceDetailActivity.class, intent);
        assertEquals("发票详情", detail.tvTabTitle.getText().toString());
        assertEquals("上海某某科技有限公司", detail.yfInvoiceDetailHeader.tvValue.getText().toString());
        assertEquals(View.VISIBLE, detail.llInvoiceDetailCompany.getVisibility());
        assertEquals("91310000MA1FL0000X", detail.yfInvoiceDetailTaxpayerId.tvValue.getText().toString());
        assertEquals("工商银行", detail.yfInvoiceDetailBank.tvValue.getText().toString());
        assertEquals("¥ 70.00", detail.yfInvoiceDetailMoney.tvValue.getText().toString());
        assertEquals("fp@example.com", detail.yfInvoiceDetailEmail.tvValue.getText().toString());
        assertEquals("13900000004", detail.yfInvoiceDetailPhone.tvValue.getText().toString());
        assertEquals(View.VISIBLE, detail.llInvoiceDetailTrade.getVisibility());
        // The trip count and the time span both come from the invoice's two trades.
        assertEquals("共2个行程", detail.tvInvoiceDetailTradeTitle.getText().toString());
        // PK0001 先付款，所以时间段从它开始
        assertEquals(trades.get(1).getAsJsonObject().get("createTime").getAsString() + " 至 "
                + trades.get(0).getAsJsonObject().get("createTime").getAsString(), detail.tvInvoiceTime.getText().toString());

        // The detail screen downloads the PDF into a file named invoice-1.pdf. Reading it as
        // ISO-8859-1 maps each byte to one char, so the %PDF header can be checked.
        File pdf = detail.pvInvoiceDetailPhoto.getFile();
        assertEquals("invoice-1.pdf", pdf.getName());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void pdfOpensThePreviewAndTheTripsListTheInvoicedRecords() {
        invoiceBoth();
        InvoiceDetailActivity detail = open(InvoiceDetailActivity.class, new Intent().putExtra("invoiceId", "1"));

        // Tapping the PDF view opens the preview with the absolute file URL on the StubServer, and
        // the preview downloads a file of the same name.
        click(detail.pvInvoiceDetailPhoto);
        Intent preview = next(detail, PreviewHomeActivity.class);
        assertEquals(support.server.baseUrl() + "files/invoice-1.pdf", preview.getStringExtra("pdfUrl"));
        assertEquals("invoice-1.pdf", open(PreviewHomeActivity.class, preview).pdfPreview.getFile().getName());

        // The trip list gets the invoice id under the extra "id". Its rows reuse the invoice-list
        // row layout with the checkbox hidden and show the money as 40.0 rather than 40.00.
        click(detail.llInvoiceDetailTrade);
        Intent trips = next(detail, TravelOrderActivity.class);
        assertEquals("1", trips.getStringExtra("id"));
        TravelOrderActivity travel = open(TravelOrderActivity.class, trips);
        assertEquals("行程订单", travel.tvTabTitle.getText().toString());
        assertEquals(2, travel.rvTradeOrderList.getAdapter().getItemCount());
        ViewGroup row = (ViewGroup) travel.rvTradeOrderList.getChildAt(0);
        assertEquals("沪A12345", text(row, R.id.tv_electronic_invoice_title));
        assertEquals("南京东路商业停车场", text(row, R.id.tv_electronic_invoice_address));
        assertEquals("40.0", text(row, R.id.tv_electronic_invoice_money));
        assertEquals(View.GONE, row.findViewById(R.id.cb_electronic_invoice).getVisibility());
    }

    @Test
    public void anEmptyHistoryKeepsTheListShownAndALaterRefreshFillsIt() {
        InvoiceHistoryActivity history = open(InvoiceHistoryActivity.class, new Intent());
        // An empty first reply leaves the adapter empty but keeps the refresh layout visible.
        assertEquals(0, history.rvInvoiceHistory.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.sflInvoiceHistory.getVisibility());
        invoiceBoth();
        // Asks the presenter's contract for the list again, now that the invoice exists.
        history.presenter.getContract().getList(false);
        AppTestSupport.idle();
        assertEquals(1, history.rvInvoiceHistory.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.sflInvoiceHistory.getVisibility());
    }

    @Test
    public void aFullDownloadAddressWithItsSchemeIsDownloadedToo() throws Exception {
        // 发票还没开出，详情页先是空的
        InvoiceDetailActivity detail = open(InvoiceDetailActivity.class, new Intent().putExtra("invoiceId", "1"));
        invoiceBoth();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token", Prefs.getToken());
        map.put("id", "1");
        InvoiceDetailBean bean = api.getInvoiceDetail(map).blockingFirst();
        // The detail is fetched through the API, and its download address is replaced by the full
        // http URL of the same file before the reply is handed to the screen.
        bean.getBody().setDownload(support.server.baseUrl() + "files/invoice-1.pdf");
        detail.presenter.getContract().responseGetDetail(bean);
        AppTestSupport.idle();
        assertEquals("invoice-1.pdf", detail.pvInvoiceDetailPhoto.getFile().getName());
    }

    @Test
    public void aPdfWhoseEarlierDownloadFailedIsDownloadedAgain() throws Exception {
        // 先前一次下载同名 PDF 失败（本机 1 号端口连不上）
        assertEquals(Arrays.asList("failure"), download("http://127.0.0.1:1/files/invoice-1.pdf"));
        invoiceBoth();
        InvoiceDetailActivity detail = open(InvoiceDetailActivity.class, new Intent().putExtra("invoiceId", "1"));
        // A file already present under that name would be reused, so the %PDF check shows the
        // failed attempt left no invoice-1.pdf behind.
        File pdf = detail.pvInvoiceDetailPhoto.getFile();
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void aDownloadCutOffMidwayIsAFailure() throws Exception {
        // Removed first so that no earlier cut.pdf is reused in place of a download.
        new File(DownloadUtils.DOWNLOAD_DIR, "cut.pdf").delete();
        // 本机服务器答应 1000 字节，只发出 8 个就断开
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // Accepts a single connection and reads the request header up to its blank line. It
            // then sends a response that promises 1000 bytes but carries only the 8 of %PDF-1.4,
            // and closing the socket cuts the body short.
            try (Socket s = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                while (!in.readLine().isEmpty()) {
                    // 读完请求头
                }
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n%PDF-1.4".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();
        try {
            // A short body must end in onFailure alone, with no onFinish event.
            assertEquals(Arrays.asList("failure"), download("http://127.0.0.1:" + server.getLocalPort() + "/files/cut.pdf"));
        } finally {
            // Closed in finally so the port is freed even when the assertion fails.
            server.close();
        }
    }
}
