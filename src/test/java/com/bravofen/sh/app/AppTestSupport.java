package com.bravofen.sh.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.bravofen.sh.app.module.login.bean.LoginResultBean;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.util.SPUtils;
import com.bravofen.sh.app.view.ActionSheet;
import com.bravofen.sh.stub.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared set-up of the screen tests: the stand-in server on a free port of this machine, the app's
 * base URL pointed at it, RxJava's io work run in place (so a reply is waiting on the main looper
 * after a click), and a registered user logged in as LoginPresenter stores it.
 */
public final class AppTestSupport {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc123";

    public final StubServer server;

    private AppTestSupport() {
        server = StubServer.start(0);
        CtfoRetrofitFactory.setBaseUrl(server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** The server, the app pointed at it, no user logged in. */
    public static AppTestSupport start() {
        return new AppTestSupport();
    }

    /** The server and a user registered with PHONE / PASSWORD and logged in. */
    public static AppTestSupport startLoggedIn() {
        AppTestSupport support = start();
        support.login(support.register(PHONE, PASSWORD));
        return support;
    }

    /**
     * Also runs the main looper, which re-arms ButterKnife's click guard for the next test, and drops
     * the default EventBus, so screens that a test left open get no events of the next tests.
     */
    public void stop() {
        idle();
        RxJavaPlugins.reset();
        server.stop();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a user through the app's API with the code the server "sent". */
    public LoginResultBean register(String phone, String password) {
        RetrofitApi api = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("phone", phone);
        api.getValidateCode(map).blockingFirst();
        map.put("validateCode", server.lastCode(phone));
        map.put("password", password);
        map.put("rePassword", password);
        return api.register(map).blockingFirst();
    }

    /**
     * Binds a car (energy type "0" fuel, "1" new energy) to the logged-in user through the app's API;
     * the seed's parking records go by plate. Gives the reply's code.
     */
    public static String bindCar(String plate, String energyType) {
        RetrofitApi api = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token", Prefs.getToken());
        map.put("carNum", plate);
        map.put("energyType", energyType);
        return api.bindCarToCarOwner(map).blockingFirst().getCode();
    }

    /** Stores the login state as LoginPresenter does after a successful login. */
    public void login(LoginResultBean result) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "isLogin", true);
        SPUtils.put(RuntimeEnvironment.getApplication(), "userId", result.getBody().getAppUserId() + "");
        SPUtils.put(RuntimeEnvironment.getApplication(), "carNum", result.getBody().getCarNum());
        Prefs.saveToken(result.getBody().getToken());
    }

    /** Taps the item with this text on the ActionSheet that is showing, then runs the main looper. */
    public static void pickInSheet(String item) {
        ActionSheet sheet = (ActionSheet) ShadowDialog.getLatestDialog();
        for (int i = 0; i < sheet.mValueView.getChildCount(); i++) {
            View v = sheet.mValueView.getChildAt(i);
            if (v instanceof TextView && item.equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
        idle();
    }

    /** Waits (20 s at most) for work of other threads, such as Glide's or a countdown's, running the main looper. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    /** Runs what is waiting on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
