/*
 * Covers the first opening of the home screen: the privacy dialog, then the runtime permission
 * request. setUp starts the support and places the location at the HomeScreens fix. answerPrivacy
 * builds the activity and taps a dialog button. answerPermissions checks the requested permission
 * list and gives the same answer for every permission, granting through HomeScreens first when the
 * answer is granted. The tests then check whether the activity finishes, the showSecret preference
 * and the tab bar.
 */
package com.bravofen.sh.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.activity.HomeActivity;
import com.bravofen.sh.app.module.home.fragment.AroundFragment;
import com.bravofen.sh.app.module.home.fragment.HomeFragment;
import com.bravofen.sh.app.module.home.fragment.MineFragment;
import com.bravofen.sh.app.util.SPUtils;
import com.bravofen.sh.app.view.SecretDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 首次打开首页：隐私弹窗，不同意关闭；同意后申请权限，拒绝提示并关闭，允许后显示三个 tab */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private AppTestSupport support;

    @Before
    public void setUp() {
        support = AppTestSupport.start();
        HomeScreens.locateAt(HomeScreens.LAT, HomeScreens.LNG);
    }

    @After
    public void tearDown() {
        AppTestSupport.idle();
        support.stop();
    }

    /** 打开首页，在隐私弹窗上点 buttonId */
    private static HomeActivity answerPrivacy(int buttonId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The latest dialog must be a SecretDialog that is showing, so the screen has to open it
        // during setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SecretDialog && dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
        AppTestSupport.idle();
        return home;
    }

    /** 系统权限框的回答 */
    private static void answerPermissions(HomeActivity home, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Both the set and the order of the four requested permissions are part of the check.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting before delivering the callback keeps permission checks made from inside the
            // callback consistent with the result passed in.
            HomeScreens.grantPermissions();
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // The callback is called directly with the request's own code, since nothing answers the
        // request by itself under Robolectric.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        AppTestSupport.idle();
    }

    @Test
    public void disagreeingClosesTheAppAndAsksAgainNextTime() {
        HomeActivity home = answerPrivacy(R.id.tv_secret_not_agree);
        assertTrue(home.isFinishing());
        // With a default of true, this passes whether the key was left unset or written as true.
        assertTrue((boolean) SPUtils.get(home, "showSecret", true));
    }

    @Test
    public void agreeingAndAllowingShowsTheThreeTabs() {
        HomeActivity home = answerPrivacy(R.id.tv_secret_agree);
        answerPermissions(home, PackageManager.PERMISSION_GRANTED);

        assertFalse(home.isFinishing());
        // Here the default of true makes the check fail unless agreeing wrote false.
        assertFalse((boolean) SPUtils.get(home, "showSecret", true));
        assertEquals(3, home.ctlHome.getTabCount());
        assertEquals("首页", home.ctlHome.getTitleView(0).getText().toString());
        assertEquals("周边", home.ctlHome.getTitleView(1).getText().toString());
        assertEquals("我的", home.ctlHome.getTitleView(2).getText().toString());
        assertTrue(HomeScreens.tab(home, 0) instanceof HomeFragment);
        assertTrue(HomeScreens.tab(home, 1) instanceof AroundFragment);
        assertTrue(HomeScreens.tab(home, 2) instanceof MineFragment);
        assertTrue(((HomeFragment) HomeScreens.tab(home, 0)).isVisible());
        // Index 0 is the starting tab, and its fragment is the visible one.
        assertEquals(0, home.ctlHome.getCurrentTab());
    }

    @Test
    public void denyingThePermissionsToastsAndCloses() {
        HomeActivity home = answerPrivacy(R.id.tv_secret_agree);
        answerPermissions(home, PackageManager.PERMISSION_DENIED);

        assertEquals("没有定位服务会导致无法加载停车场位置", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        // A tab count of 0 shows that the tabs are not built when permission is refused.
        assertEquals(0, home.ctlHome.getTabCount());
    }
}
