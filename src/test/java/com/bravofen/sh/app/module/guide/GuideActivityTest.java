/*
 * Drives the splash screen under Robolectric with RxJava's computation scheduler replaced by a
 * test clock, so the countdown ends only when a test advances it. Each test builds the splash,
 * moves the clock and reads which activity the splash started. That is the guide pages on a first
 * run, the home screen once the isFirst preference is false, and nothing if the splash is torn
 * down mid-countdown. The first-run test goes on into the guide pages and checks that tapping the
 * enter button clears isFirst.
 */
package com.bravofen.sh.app.module.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.guide.activity.GuideActivity;
import com.bravofen.sh.app.module.guide.activity.GuidePageActivity;
import com.bravofen.sh.app.module.home.activity.HomeActivity;
import com.bravofen.sh.app.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** 启动页：首次启动经引导页到首页，以后直接到首页；倒计时中离开不再跳转 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    /**
     * Time on this scheduler moves only through advanceTimeBy, so work scheduled on the
     * computation scheduler waits for the test.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Collects errors that RxJava routes to its global handler; the cancel test requires this list
     * to stay empty.
     */
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void setUp() {
        // 倒计时走测试时钟；交到主线程之外抛出的错误记下来
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Trampoline runs io work inline on the calling thread, so its results are ready without
        // extra waiting.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setErrorHandler(errors::add);
    }

    @After
    public void tearDown() {
        AppTestSupport.idle();
        // Reset restores the default schedulers and error handler, so these hooks do not carry
        // over into other test classes in the same JVM.
        RxJavaPlugins.reset();
    }

    /** 启动页倒计时走完后打开的页面 */
    private Intent afterCountdown(GuideActivity splash) {
        // Three seconds on the test clock is expected to complete the countdown; the idle that
        // follows lets queued main-thread work run before the finish check.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        AppTestSupport.idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesThroughTheGuidePagesToHome() {
        GuideActivity splash = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Intent next = afterCountdown(splash);
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());

        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, next).setup().get();
        assertEquals(3, guide.vpGuidePage.getAdapter().getCount());
        guide.vpGuidePage.setCurrentItem(2, false);
        AppTestSupport.idle();
        View enter = null;
        // Only the enter button's visibility tells the pages apart here, so the loop keeps the
        // last child whose button is visible, expected to belong to the third page after moving to
        // index 2.
        for (int i = 0; i < guide.vpGuidePage.getChildCount(); i++) {
            View button = guide.vpGuidePage.getChildAt(i).findViewById(R.id.tv_guide_page);
            if (button.getVisibility() == View.VISIBLE) {
                enter = button;
            }
        }
        enter.performClick();

        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The default of true makes this fail if the key was never written.
        assertFalse((boolean) SPUtils.get(guide, "isFirst", true));
    }

    @Test
    public void laterRunsGoStraightHome() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "isFirst", false);
        GuideActivity splash = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), afterCountdown(splash).getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashDuringTheCountdownStartsNothing() {
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        // The splash is destroyed one second into the countdown; three more seconds would complete
        // it if it had not been cancelled, and the errors list catches any failure from a callback
        // firing after destroy.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        controller.pause().stop().destroy();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        AppTestSupport.idle();

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
