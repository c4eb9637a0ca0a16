/*
 * Walks the first-launch path once against the test server and prints what it finds instead of
 * asserting. After granting permissions and setting a location, it builds the splash GuideActivity
 * and waits for its launch. It then builds GuidePageActivity from that intent and clicks the
 * visible enter view on the third page. Finally it builds HomeActivity from the guide's intent and
 * agrees in the latest dialog. Each activity is built from the intent the one before started, so
 * the steps only work in this order. After a short real-time wait, print reads the home tab and
 * screenshot renders the window to a PNG at the configured size.
 */
package com.bravofen.sh.app.module.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.guide.activity.GuideActivity;
import com.bravofen.sh.app.module.guide.activity.GuidePageActivity;
import com.bravofen.sh.app.module.home.activity.HomeActivity;
import com.bravofen.sh.app.module.home.bean.HomeFuncBean;
import com.bravofen.sh.app.module.home.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * 启动示例，不是某项功能的测试（名字不以 Test 结尾，平常的 mvn test 不跑它）。在本机起替身服务器，像用户第一次
 * 打开应用那样走一遍：允许权限、启动页倒计时、引导页、同意隐私，然后打印首页显示的内容，并把首页截图存为
 * target/start-home.png。运行：mvn -q -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        // The server is stopped in the finally block, so it goes down even when a step throws.
        AppTestSupport server = AppTestSupport.start();
        try {
            HomeScreens.grantPermissions();
            HomeScreens.locateAt(HomeScreens.LAT, HomeScreens.LNG);

            GuideActivity splash = Robolectric.buildActivity(GuideActivity.class).setup().get();
            // The splash launches only after its countdown, so await polls for a queued intent.
            // Peek leaves that intent in place for getNextStartedActivity on the next line.
            AppTestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("启动页倒计时结束，打开 " + next.getComponent().getShortClassName());

            GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, next).setup().get();
            // Index 2 is the third page, reached without animation. idle lets the pager create and
            // lay out its children.
            guide.vpGuidePage.setCurrentItem(2, false);
            AppTestSupport.idle();
            // The pager holds only the pages it has created, and their child order is not their
            // page order. So the loop finds the page by its VISIBLE enter view instead of using an
            // index.
            for (int i = 0; i < guide.vpGuidePage.getChildCount(); i++) {
                View enter = guide.vpGuidePage.getChildAt(i).findViewById(R.id.tv_guide_page);
                if (enter.getVisibility() == View.VISIBLE) {
                    System.out.println("引导页第 3 页，点“" + ((TextView) enter).getText() + "”");
                    enter.performClick();
                }
            }

            // The guide's enter click is what queued this intent.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
            System.out.println("首页弹出隐私协议，点“同意”");
            // The latest dialog is taken as the one opened during HomeActivity setup, and
            // tv_secret_agree is clicked inside it.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_secret_agree).performClick();
            // 轮播图由 Glide 从替身服务器取图，稍等片刻
            for (int i = 0; i < 20; i++) {
                // Twenty rounds make about 1 s. Each round gives 50 ms of real sleep for
                // background loading and 50 ms of looper time to run what that work posts to the
                // main thread.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            print(home);
            screenshot(home, new File("target/start-home.png"));
        } finally {
            server.stop();
        }
    }

    private static void print(HomeActivity home) {
        // Tab 0 is cast to HomeFragment, the first entry in the presenter's list.
        HomeFragment f = HomeScreens.tab(home, 0);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < home.ctlHome.getTabCount(); i++) {
            // The current tab's title is wrapped in brackets. For titles A, B and C with B
            // current, this prints " A [B] C".
            tabs.append(i == home.ctlHome.getCurrentTab() ? " [" : " ").append(home.ctlHome.getTitleView(i).getText())
                    .append(i == home.ctlHome.getCurrentTab() ? "]" : "");
        }
        System.out.println("\n======== 首页 ========");
        System.out.println("底部 tab：" + tabs);
        System.out.println("搜索栏：" + f.tvHomeCity.getText() + " | " + f.etHomeAddress.getHint());
        System.out.println("地图：中心 " + f.aMap.getCameraPosition().target.latitude + ","
                + f.aMap.getCameraPosition().target.longitude + "，车场标记 " + f.aMap.getMapScreenMarkers().size() + " 个");
        System.out.println("附近停车场：" + f.tvNearParkNumber.getText() + " 个");
        StringBuilder cars = new StringBuilder();
        for (int i = 0; i < f.vpCarManage.getChildCount(); i++) {
            View card = f.vpCarManage.getChildAt(i);
            // A card with the add-car layout is the add placeholder. Any other card is read for
            // its plate number and car type.
            cars.append(card.findViewById(R.id.ll_home_add_car) != null ? " [+ 添加车辆]"
                    : " [" + HomeScreens.text(card, R.id.tv_home_car_number) + " " + HomeScreens.text(card, R.id.tv_home_car_type) + "]");
        }
        System.out.println("我的车辆：" + cars);
        // The count is printed only when its row is VISIBLE. Otherwise a "none" marker is printed.
        System.out.println("在场/待支付记录：" + (f.rlHomeUnDone.getVisibility() == View.VISIBLE ? f.tvHomeUnDone.getText() + " 条" : "无"));
        StringBuilder grid = new StringBuilder();
        for (int i = 0; i < f.mgvHomeOperate.getAdapter().getCount(); i++) {
            grid.append(" ").append(((HomeFuncBean) f.mgvHomeOperate.getAdapter().getItem(i)).getName());
        }
        System.out.println("功能：" + grid);
        System.out.println("轮播图：" + (f.llBannerHome.getVisibility() == View.VISIBLE ? f.bannerHome.getRealCount() + " 张" : "无"));
        System.out.println(f.tvHomeRecommend.getText() + "：");
        for (int i = 0; i < f.rvHomeRecommend.getAdapter().getItemCount(); i++) {
            // Rows come from HomeScreens.row, so every adapter item prints, including items the
            // RecyclerView has not laid out.
            View row = HomeScreens.row(f.rvHomeRecommend, i);
            System.out.println("  " + (i + 1) + ". " + HomeScreens.text(row, R.id.tv_home_recommend_title)
                    + "  " + HomeScreens.text(row, R.id.tv_home_recommend_money)
                    + "  " + HomeScreens.text(row, R.id.tv_home_recommend_rest)
                    + "  " + HomeScreens.text(row, R.id.tv_home_recommend_distance)
                    + (row.findViewById(R.id.tv_home_recommend_pay_online).getVisibility() == View.VISIBLE ? "  在线支付" : "")
                    + "  " + HomeScreens.text(row, R.id.tv_home_recommend_pay));
        }
    }

    private static void screenshot(HomeActivity home, File file) throws Exception {
        View root = home.getWindow().getDecorView();
        // Measure and layout at the window's own size fix every child's position before draw. At
        // xxhdpi one dp is 3 px, so the configured 360 dp width gives 1080 px.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates target/ if it is missing. If the folder already exists it returns false,
        // and that result is ignored.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("\n首页截图：" + file.getAbsolutePath() + "（" + bitmap.getWidth() + "x" + bitmap.getHeight() + "）");
    }
}
