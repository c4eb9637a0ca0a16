/*
 * Tests shared widgets inside a plain Activity whose content is a vertical LinearLayout. It covers
 * YanField built from Robolectric attribute sets for each field_type, a YanField with no type,
 * WindowsUtil measuring a view that has not been laid out, and the ActionSheet, PayTypePopup and
 * OpenInvoicePopup popups. Fields and popups append their callbacks to the shared events list.
 * Most tests end by comparing that list, so both which callbacks fire and their order are checked.
 */
package com.bravofen.sh.app.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.long_borrow.bean.LBPhotoBean;
import com.bravofen.sh.app.util.WindowsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 共用控件：YanField 各类型、ActionSheet、PayTypePopup、OpenInvoicePopup */
@RunWith(RobolectricTestRunner.class)
public class SharedWidgetsTest {
    private Activity activity;
    private LinearLayout root;
    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(root);
    }

    /**
     * Sets field_type and field_title both to type. more holds pairs of attribute ids written as
     * decimal strings, parsed back with Integer.parseInt, and their values, for example
     * String.valueOf(R.attr.field_photo_number) then "3". The listeners record link clicks as
     * "mType:isGetCode", photos as "photo:pos:path" and text changes as "value:text".
     */
    private YanField field(String type, String... more) {
        Robolectric.AttributeSetBuilder b = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.field_type, type).addAttribute(R.attr.field_title, type);
        for (int i = 0; i < more.length; i += 2) {
            b.addAttribute(Integer.parseInt(more[i]), more[i + 1]);
        }
        AttributeSet attrs = b.build();
        YanField f = new YanField(activity, attrs);
        f.setOnClickLinkListener((v, isGetCode) -> events.add(((YanField) v).mType + ":" + isGetCode));
        f.setOnClickPhotoListener((v, pos, path) -> events.add("photo:" + pos + ":" + path));
        f.setOnValueChangeListener(s -> events.add("value:" + s));
        // Adding the field to root attaches it to the activity window.
        root.addView(f);
        return f;
    }

    private void idle() {
        // Runs tasks posted to the main looper, such as the layout that creates the photo list's
        // children after setPhotos.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void yanFieldOfEachTypeGivesBackWhatIsTypedOrSet() {
        YanField show = field("cell_show");
        show.setValue("沪A12345");
        assertEquals("沪A12345", show.getValue());
        assertEquals("沪A12345", show.tvValue.getText().toString());
        assertEquals(View.VISIBLE, show.tvValue.getVisibility());
        assertEquals(View.GONE, show.etValue.getVisibility());

        YanField edit = field("cell_edit");
        // getValue trims this to "张三", but the value listener recorded the untrimmed text, as the
        // final list shows with "value: 张三 ".
        edit.etValue.setText(" 张三 ");
        assertEquals("张三", edit.getValue());

        YanField link = field("cell_isLink");
        // This yields "cell_isLink:false". The get-code button below yields "cell_get_code:true".
        // Typing "123456" into that field adds no value event to the list.
        link.contentView.performClick();

        YanField code = field("cell_get_code", String.valueOf(R.attr.field_input_type), "number");
        code.etValue.setText("123456");
        code.tvGetCode.performClick();
        assertEquals("123456", code.getValue());

        YanField stepper = field("cell_stepper");
        // Child 0 is minus and child 2 is plus. Two plus taps give "3", so the count starts at 1.
        // Three minus taps stop at "1", so it does not go below 1.
        TextView minus = (TextView) stepper.etStepper.getChildAt(0);
        TextView plus = (TextView) stepper.etStepper.getChildAt(2);
        plus.performClick();
        plus.performClick();
        assertEquals("3", stepper.getStepperValue());
        minus.performClick();
        minus.performClick();
        minus.performClick();
        assertEquals("1", stepper.getStepperValue());

        YanField photo = field("cell_photo", String.valueOf(R.attr.field_photo_number), "3",
                String.valueOf(R.attr.field_height), "90");
        LBPhotoBean bean = new LBPhotoBean();
        bean.setPath("/sdcard/a.png");
        // With one photo and a limit of 3, mPhoto holds the path plus one "" slot, two entries in
        // all.
        photo.setPhotos(new ArrayList<>(Arrays.asList(bean)));
        idle();
        assertEquals(Arrays.asList("/sdcard/a.png", ""), photo.mPhoto);
        // Tapping both slots gives "photo:0:/sdcard/a.png" and "photo:1:", where the empty slot
        // reports an empty path.
        photo.rvPhoto.getChildAt(0).performClick();
        photo.rvPhoto.getChildAt(1).performClick();

        assertEquals(Arrays.asList("value: 张三 ", "cell_isLink:false", "cell_get_code:true",
                "photo:0:/sdcard/a.png", "photo:1:"), events);
    }

    @Test
    public void yanFieldWithoutAFieldTypeIsBuiltWithItsTitle() {
        // The attribute set has only field_title, yet construction succeeds and the title is
        // shown.
        YanField f = new YanField(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.field_title, "车牌").build());
        assertEquals("车牌", f.tvTitle.getText().toString());
    }

    @Test
    public void windowsUtilGivesTheMeasuredSizeOfAViewNotYetLaidOut() {
        // The view is never laid out, so the expected 40 and 60 can only come from measuring it
        // with its minimum sizes.
        View v = new View(activity);
        v.setMinimumHeight(40);
        v.setMinimumWidth(60);
        assertEquals(40, WindowsUtil.getInstance(activity).getViewHeight(v));
        assertEquals(60, WindowsUtil.getInstance(activity).getViewWidth(v));
    }

    /**
     * Searches only the group's direct children for a TextView with exactly this text, and fails
     * the test naming the text if none matches.
     */
    private View childWithText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void actionSheetReportsTheTappedItem() {
        ActionSheet sheet = new ActionSheet(activity);
        sheet.setItems("拍照", "相册");
        sheet.setOnItemClickListener(position -> events.add("item:" + position));
        sheet.showMenu();
        idle();
        // Taps are made in reverse order. Positions follow the setItems order, so "相册" reports 1
        // and "拍照" reports 0.
        childWithText(sheet.mValueView, "相册").performClick();
        childWithText(sheet.mValueView, "拍照").performClick();
        assertEquals(Arrays.asList("item:1", "item:0"), events);
    }

    @Test
    public void payTypePopupReportsTheChosenType() {
        PayTypePopup popup = new PayTypePopup(activity, -1);
        popup.setOnItemClickListener(position -> events.add("pay:" + position));
        popup.showMenu();
        idle();
        // A type is reported only on confirm: Ali then confirm gives 0, Wechat then confirm gives
        // 1.
        popup.llPayTypeAli.performClick();
        popup.btnPayTypeChooseConfirm.performClick();
        popup.llPayTypeWechat.performClick();
        popup.btnPayTypeChooseConfirm.performClick();
        assertEquals(Arrays.asList("pay:0", "pay:1"), events);
    }

    @Test
    public void openInvoicePopupReportsTheChosenInvoice() {
        OpenInvoicePopup popup = new OpenInvoicePopup(activity);
        popup.setOnClickConfirmListener((type, headType, head, taxId, phone, email) ->
                events.add(String.join("|", type, headType, head, taxId, phone, email)));
        popup.showMenu();
        idle();
        // The detail fields stay hidden until a type is picked. Picking child 1 of both the
        // invoice type and the head type shows them, including the taxpayer id field.
        assertEquals(View.GONE, popup.llOpenInvoiceLayout.getVisibility());
        popup.cvOpenInvoiceType.getChildAt(1).performClick();
        popup.cvOpenInvoiceHeadType.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, popup.llOpenInvoiceLayout.getVisibility());
        assertEquals(View.VISIBLE, popup.yfInvoiceTaxpayerId.getVisibility());
        popup.yfInvoiceHead.etValue.setText("某某科技有限公司");
        popup.yfInvoiceTaxpayerId.etValue.setText("91310000MA1K000000");
        popup.yfInvoicePhone.etValue.setText("13800000000");
        // The trailing space is trimmed in the reported email. The type and head type come back as
        // "1" each.
        popup.yfInvoiceEmail.etValue.setText("a@b.cn ");
        popup.btnInvoiceConfirm.performClick();
        assertEquals(Arrays.asList("1|1|某某科技有限公司|91310000MA1K000000|13800000000|a@b.cn"), events);
    }
}
