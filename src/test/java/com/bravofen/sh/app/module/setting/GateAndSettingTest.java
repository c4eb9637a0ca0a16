/*
 * Tests the login gate on the Mine tab's edit action, and the settings screen. setUp starts
 * AppTestSupport without logging in, opens home and takes tab 2 as the MineFragment. gatedAction
 * reports where the edit click leads: LoginActivity while logged out, PersonalInfoActivity once
 * logged in. The first test logs in through the login form. The second logs in through app.login,
 * checks the settings rows and version, then logs out and checks that the stored login state is
 * cleared and the gate is back.
 */
package com.bravofen.sh.app.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.HomeScreens;
import com.bravofen.sh.app.module.home.activity.HomeActivity;
import com.bravofen.sh.app.module.home.fragment.MineFragment;
import com.bravofen.sh.app.module.login.activity.LoginActivity;
import com.bravofen.sh.app.module.personal_info.activity.PersonalInfoActivity;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;
import com.bravofen.sh.app.module.setting.activity.SettingActivity;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.util.SPUtils;
import com.bravofen.sh.app.view.YanField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 登录拦截与设置页（关于我们、法律条款、隐私条约、版本、退出登录） */
@RunWith(RobolectricTestRunner.class)
public class GateAndSettingTest {
    private AppTestSupport app;
    private HomeActivity home;
    private MineFragment mine;

    @Before
    public void setUp() {
        app = AppTestSupport.start();
        home = HomeScreens.openHome();
        mine = HomeScreens.tab(home, 2);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** 我的页的“编辑资料”（@CheckLoginBehavior）：返回它打开的页面 */
    private String gatedAction() {
        mine.tvMineEdit.performClick();
        AppTestSupport.idle();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gateOpensLoginWhileLoggedOutAndRunsTheActionAfterLogin() {
        assertEquals(LoginActivity.class.getName(), gatedAction());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The account is registered only after the first gated click, and the form is filled with
        // that same phone and password.
        app.register(AppTestSupport.PHONE, AppTestSupport.PASSWORD);
        login.etLoginAccount.setText(AppTestSupport.PHONE);
        login.etLoginPassword.setText(AppTestSupport.PASSWORD);
        login.findViewById(R.id.tv_login_submit).performClick();
        AppTestSupport.idle();
        // A finishing login screen marks success. A new gated click then reaches the personal-info
        // screen.
        assertTrue(login.isFinishing());
        assertEquals(PersonalInfoActivity.class.getName(), gatedAction());
    }

    @Test
    public void settingsOpenTheirPagesShowTheVersionAndLogoutClosesTheGate() {
        app.login(app.register(AppTestSupport.PHONE, AppTestSupport.PASSWORD));
        assertEquals(PersonalInfoActivity.class.getName(), gatedAction());
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", s.tvTabTitle.getText().toString());
        assertEquals("1.0.0", s.yfSettingCurrentVersion.getValue());
        // Each row holds the field, the expected title and the page name. The expected URL is the
        // fixed h5 prefix, then the name, then ".html", so "private" must give ".../private.html".
        Object[][] rows = {{s.yfSettingAboutUs, "关于我们", "aboutUs"}, {s.yfSettingLaw, "法律条款", "lawRule"},
                {s.yfSettingPrivacyTreaty, "隐私条约", "private"}};
        for (Object[] row : rows) {
            ((YanField) row[0]).getChildAt(0).performClick();
            Intent preview = shadowOf(s).getNextStartedActivity();
            assertEquals(PreviewHomeActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals(row[1], preview.getStringExtra("title"));
            assertEquals("https://app.parking.example/app/h5/" + row[2] + ".html", preview.getStringExtra("url"));
        }
        s.findViewById(R.id.tv_setting_logout).performClick();
        AppTestSupport.idle();
        assertTrue(s.isFinishing());
        // The defaults (true, "x") are the opposite of the expected values, so these asserts pass
        // only if logout actually wrote false and an empty userId.
        assertFalse((boolean) SPUtils.get(s, "isLogin", true));
        assertEquals("", SPUtils.get(s, "userId", "x"));
        assertEquals("", Prefs.getToken());
        // After logout the same edit click leads to the login screen again.
        assertEquals(LoginActivity.class.getName(), gatedAction());
    }
}
