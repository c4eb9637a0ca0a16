/*
 * Robolectric tests of the personal-info screen, run against the server that AppTestSupport starts
 * with a logged-in user. setUp starts that server for each test and tearDown stops it. The main
 * test edits the nickname, gender and birthday, using the picker dialogs for the last two. It
 * saves, then checks both the server's user record and a freshly opened screen. It then answers
 * the album picker with a real PNG file and checks the uploaded file's URL in preferences and the
 * header image. The second test only checks the titles of two other screens.
 */
package com.bravofen.sh.app.module.personal_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.appoint_park.activity.AppointParkActivity;
import com.bravofen.sh.app.module.personal_info.activity.PersonalInfoActivity;
import com.bravofen.sh.app.module.resident_cert.activity.ResidentCertActivity;
import com.bravofen.sh.app.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

/** 个人信息：读取、用选择器修改并保存、上传头像；居住认证与储位预约的标题 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    private static final String PHONE = AppTestSupport.PHONE;
    private AppTestSupport app;

    @Before
    public void setUp() {
        app = AppTestSupport.startLoggedIn();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Runs the full activity lifecycle and lets queued work finish through AppTestSupport.idle. It
     * then asserts that the phone row shows PHONE, so callers know the user's data is on screen
     * before they read or change other rows.
     */
    private PersonalInfoActivity open() {
        PersonalInfoActivity p = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        AppTestSupport.idle();
        assertEquals(PHONE, p.yfPersonalInfoPhone.getValue());
        return p;
    }

    /** 在选择器对话框里选定各列的值，再点确定 */
    private void pick(View row, Supplier<AlertDialog> dialog, Object... tagValues) {
        ((ViewGroup) row).getChildAt(0).performClick();
        AlertDialog d = dialog.get();
        // tagValues alternates a view tag and an int value. For example, "year", 1990, "month", 3,
        // "day", 5 sets three NumberPickers found by tag in the dialog. An odd count fails at
        // tagValues[i + 1], and a value that is not an Integer fails the cast.
        for (int i = 0; i < tagValues.length; i += 2) {
            ((NumberPicker) d.getWindow().getDecorView().findViewWithTag(tagValues[i])).setValue((int) tagValues[i + 1]);
        }
        // The positive button commits the chosen values, and idle lets the row's text update
        // before the caller asserts.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
    }

    @Test
    public void editWithThePickersSaveAndUploadAnAvatar() throws Exception {
        PersonalInfoActivity p = open();
        assertEquals("个人信息", p.tvTabTitle.getText().toString());
        p.yfPersonalInfoNickName.setValue("小林");
        // Gender option index 1 shows as "女" and is stored by the server as sex 2, so the saved
        // code is not the picker index.
        pick(p.yfPersonalInfoGender, () -> p.presenter.pvGender.getDialog(), "options1", 1);
        // Month 3 and day 5 come back zero-padded, giving "1990-03-05" on the row and on the
        // server.
        pick(p.yfPersonalInfoBirthday, () -> p.presenter.pvBirthday.getDialog(), "year", 1990, "month", 3, "day", 5);
        assertEquals("女", p.yfPersonalInfoGender.getValue());
        assertEquals("1990-03-05", p.yfPersonalInfoBirthday.getValue());
        p.findViewById(R.id.btn_add_car_save).performClick();
        AppTestSupport.idle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server keeps a "users" array per phone; only its first entry is checked here.
        JsonObject user = app.server.user(PHONE).getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("小林", user.get("name").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        assertEquals("1990-03-05", user.get("birthDate").getAsString());

        // A second, new activity must load the saved values rather than keep local edits.
        PersonalInfoActivity again = open();
        assertEquals("小林", again.yfPersonalInfoNickName.getValue());
        assertEquals("女", again.yfPersonalInfoGender.getValue());
        assertEquals("1990-03-05", again.yfPersonalInfoBirthday.getValue());

        again.findViewById(R.id.iv_personal_info_header).performClick();
        // The header tap shows an action sheet as the latest dialog. Its "相册" item is found by its
        // text.
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> album = new ArrayList<>();
        sheet.findViewsWithText(album, "相册", View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        // The album item starts an activity for result. The test answers that same intent with
        // RESULT_OK and one path in "select_result", which is the extra the activity reads.
        Intent pickIntent = shadowOf(again).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("avatar", ".png");
        // ImageIO writes a real 4x4 PNG so the file can be decoded and uploaded.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(again).receiveResult(pickIntent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        AppTestSupport.idle();
        JsonObject file = app.server.user(PHONE).getAsJsonArray("files").get(0).getAsJsonObject();
        // The stored headerUrl must be the server base URL plus "files/" plus the name the server
        // gave the upload.
        assertEquals(app.server.baseUrl() + "files/" + file.get("name").getAsString(), SPUtils.get(again, "headerUrl", ""));
        // 头像框换成刚上传的图（布局里它没有图）
        AppTestSupport.await(() -> again.ivPersonalInfoHeader.getDrawable() != null);
        assertNotNull(again.ivPersonalInfoHeader.getDrawable());
    }

    @Test
    public void residentCertAndAppointParkOpenWithTheirTitles() {
        // Each screen is built with no extras, and only its title is checked.
        TextView cert = Robolectric.buildActivity(ResidentCertActivity.class).setup().get().findViewById(R.id.tv_tab_title);
        TextView appoint = Robolectric.buildActivity(AppointParkActivity.class).setup().get().findViewById(R.id.tv_tab_title);
        assertEquals("居住认证", cert.getText().toString());
        assertEquals("储位预约", appoint.getText().toString());
    }
}
