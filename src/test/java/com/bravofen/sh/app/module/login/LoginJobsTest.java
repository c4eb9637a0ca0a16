/*
 * Drives password login, code login, registration and password reset through their activities
 * against the test server, which setUp starts fresh for each test and tearDown stops. next follows
 * a screen change by taking the intent a click started, checking its class and building that
 * activity from it. Sent codes are read back from the server with lastCode. Success is judged by
 * the activity finishing, the stored login prefs and the latest toast. The last test points the
 * base URL at a local HttpServer that records each request and always answers with a failure code.
 */
package com.bravofen.sh.app.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.login.activity.ForgetPasswordActivity;
import com.bravofen.sh.app.module.login.activity.LoginActivity;
import com.bravofen.sh.app.module.login.activity.RegisterActivity;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.util.SPUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 密码登录、验证码登录、注册、找回密码：经由页面与替身服务器 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static final String PHONE = AppTestSupport.PHONE;
    private AppTestSupport app;

    @Before
    public void setUp() {
        app = AppTestSupport.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** 倒计时在计算线程上走，等第一下到达主线程 */
    private static void awaitCountdown(TextView code) throws InterruptedException {
        // The countdown shows seconds from 0 to 59 followed by "s", such as "59s" or "7s".
        // "[1-5]?[0-9]s" matches exactly that range.
        AppTestSupport.await(() -> code.getText().toString().matches("[1-5]?[0-9]s"));
        // The match is asserted again after the wait, so the test fails here if the text never
        // matched. While counting, the button is not clickable.
        assertTrue(code.getText().toString().matches("[1-5]?[0-9]s"));
        assertFalse(code.isClickable());
    }

    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the main looper, so work the click posted there, toasts included, is done before
        // the caller checks anything.
        AppTestSupport.idle();
    }

    /** 点击后启动的下一个页面 */
    private <T extends Activity> ActivityController<T> next(Activity a, int id, Class<T> cls) {
        click(a, id);
        // This consumes the started intent, so a later call does not see it again.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The controller is returned rather than the activity, so tests can destroy the screen
        // when they are done with it.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private void assertLoggedInAfterSubmit(LoginActivity a, String password) {
        a.etLoginAccount.setText(PHONE);
        a.etLoginPassword.setText(password);
        click(a, R.id.tv_login_submit);
        // A successful submit finishes LoginActivity and stores the isLogin flag, the user id and
        // a non-empty token.
        assertTrue(a.isFinishing());
        assertTrue((boolean) SPUtils.get(a, "isLogin", false));
        // The expected id is the "id" of the first entry in the "users" array of the server's
        // record for PHONE.
        assertEquals(app.server.user(PHONE).getAsJsonArray("users").get(0).getAsJsonObject().get("id").getAsString(),
                SPUtils.get(a, "userId", ""));
        assertFalse(Prefs.getToken().isEmpty());
    }

    @Test
    public void passwordLoginStoresTheLoginAndAWrongPasswordFails() throws Exception {
        app.register(PHONE, AppTestSupport.PASSWORD);
        LoginActivity a = openLogin();
        assertEquals("登录", a.tvTabTitle.getText().toString());
        a.etLoginAccount.setText(PHONE);
        // The wrong password is tried first on the same activity that later logs in. This shows
        // that a failed attempt leaves the screen usable.
        a.etLoginPassword.setText("wrong11");
        click(a, R.id.tv_login_submit);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse((boolean) SPUtils.get(a, "isLogin", false));
        assertLoggedInAfterSubmit(a, AppTestSupport.PASSWORD);
    }

    @Test
    public void aLoginThatCannotReachTheServerSaysItFailed() {
        LoginActivity a = openLogin();
        a.etLoginAccount.setText(PHONE);
        a.etLoginPassword.setText(AppTestSupport.PASSWORD);
        // The server is stopped after the screen opens but before submit, so only the login
        // request meets a closed server.
        app.server.stop();
        click(a, R.id.tv_login_submit);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void codeLoginAsksForAPhoneCountsDownAndLogsIn() throws Exception {
        app.register(PHONE, AppTestSupport.PASSWORD);
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = c.get();
        // Switching to code mode shows the code layout, hides the password layout, and the switch
        // label then offers password login.
        click(a, R.id.tv_login_by_code);
        assertEquals(View.VISIBLE, a.llLoginCode.getVisibility());
        assertEquals(View.GONE, a.llLoginPassword.getVisibility());
        assertEquals("账号密码登录", a.tvLoginByCode.getText().toString());
        // With an empty account, send only toasts, and no countdown starts.
        click(a, R.id.tv_login_code_send);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        a.etLoginAccount.setText(PHONE);
        click(a, R.id.tv_login_code_send);
        awaitCountdown(a.tvLoginCodeSend);
        // The server keeps the last code it issued for each phone, so the test reads that code
        // instead of receiving a message.
        a.etLoginCode.setText(app.server.lastCode(PHONE));
        click(a, R.id.tv_login_submit);
        assertTrue(a.isFinishing());
        assertTrue((boolean) SPUtils.get(a, "isLogin", false));
        // The activity is destroyed at the end because its countdown keeps ticking off the main
        // thread.
        c.destroy();
    }

    @Test
    public void registerWithACodeThenLogInWithIt() throws Exception {
        LoginActivity a = openLogin();
        // LoginActivity a stays open during registration and is reused at the end to log in with
        // the new password.
        ActivityController<RegisterActivity> c = next(a, R.id.tv_login_register, RegisterActivity.class);
        RegisterActivity r = c.get();
        assertEquals("注册", r.tvTabTitle.getText().toString());
        // The law link starts PreviewHomeActivity, and only its url extra is checked.
        Intent law = next(r, R.id.tv_register_law, PreviewHomeActivity.class).getIntent();
        assertEquals("https://app.parking.example/app/h5/lawRule.html", law.getStringExtra("url"));
        r.etRegisterAccount.setText(PHONE);
        click(r, R.id.tv_register_send_code);
        awaitCountdown(r.tvRegisterSendCode);
        r.etRegisterCode.setText(app.server.lastCode(PHONE));
        r.etRegisterPassword.setText("secret2");
        r.etRegisterRePassword.setText("secret2");
        // Clicking the read row toggles the checkbox, which registration needs checked.
        click(r, R.id.ll_register_read);
        assertTrue(r.cbRegisterRead.isChecked());
        click(r, R.id.tv_register_submit);
        assertTrue(r.isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        c.destroy();
        // Logging in with secret2 passes only if the server stored the new account.
        assertLoggedInAfterSubmit(a, "secret2");
    }

    @Test
    public void resetThePasswordFromLoginThenLogInWithTheNewOne() throws Exception {
        // The account starts with PASSWORD. After the reset, only secret3 is tried.
        app.register(PHONE, AppTestSupport.PASSWORD);
        LoginActivity a = openLogin();
        ActivityController<ForgetPasswordActivity> c = next(a, R.id.tv_login_forget_pwd, ForgetPasswordActivity.class);
        ForgetPasswordActivity f = c.get();
        assertEquals("找回密码", f.tvTabTitle.getText().toString());
        f.etRegisterAccount.setText(PHONE);
        click(f, R.id.tv_register_send_code);
        awaitCountdown(f.tvRegisterSendCode);
        f.etRegisterCode.setText(app.server.lastCode(PHONE));
        f.etRegisterPassword.setText("secret3");
        f.etRegisterRePassword.setText("secret3");
        click(f, R.id.tv_register_submit);
        assertTrue(f.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        c.destroy();
        assertLoggedInAfterSubmit(a, "secret3");
    }

    @Test
    public void aResetThatCannotReachTheServerSaysItFailed() {
        ForgetPasswordActivity f = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        f.etRegisterAccount.setText(PHONE);
        // A fixed code is enough because the server is stopped before submit.
        f.etRegisterCode.setText("123456");
        f.etRegisterPassword.setText("secret3");
        f.etRegisterRePassword.setText("secret3");
        app.server.stop();
        click(f, R.id.tv_register_submit);
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
    }

    /** 密码放在 POST 表单体里，不进请求地址（服务器、代理的日志会记下地址）：登录、注册、找回密码，经一个只记录请求的本机服务器 */
    @Test
    public void passwordsGoInThePostBodyNotInTheUrl() throws Exception {
        List<String> uris = new ArrayList<>();
        List<String> bodies = new ArrayList<>();
        // Port 0 lets the system choose a free loopback port, which is read back from getAddress
        // when the base URL is set.
        HttpServer recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        recorder.createContext("/", ex -> {
            uris.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            // Only the first line is kept. A form-encoded body encodes line breaks, so that line
            // is the whole body. String.valueOf turns the null from an empty body into "null",
            // which then fails the password check.
            bodies.add(String.valueOf(new BufferedReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).readLine()));
            // Every request gets HTTP 200 with code "500" in the JSON, so each submit is treated
            // as failed while the flow can go on.
            byte[] reply = "{\"code\":\"500\",\"msg\":\"失败\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply);
            }
        });
        recorder.start();
        // The base URL is set before any screen opens, so all three submits reach the recorder.
        CtfoRetrofitFactory.setBaseUrl("http://127.0.0.1:" + recorder.getAddress().getPort() + "/");
        try {
            LoginActivity a = openLogin();
            a.etLoginAccount.setText(PHONE);
            a.etLoginPassword.setText("secret4");
            click(a, R.id.tv_login_submit);
            // Register and forget-password are both opened from LoginActivity a, not from the
            // screen that last submitted.
            RegisterActivity r = next(a, R.id.tv_login_register, RegisterActivity.class).get();
            r.etRegisterAccount.setText(PHONE);
            r.etRegisterCode.setText("123456");
            r.etRegisterPassword.setText("secret4");
            r.etRegisterRePassword.setText("secret4");
            click(r, R.id.tv_register_submit);
            ForgetPasswordActivity f = next(a, R.id.tv_login_forget_pwd, ForgetPasswordActivity.class).get();
            f.etRegisterAccount.setText(PHONE);
            f.etRegisterCode.setText("123456");
            f.etRegisterPassword.setText("secret4");
            f.etRegisterRePassword.setText("secret4");
            click(f, R.id.tv_register_submit);
        } finally {
            // stop(0) closes at once. It sits in finally, so the port is released even if a step
            // throws.
            recorder.stop(0);
        }
        // Exactly three requests must arrive, in this order and all as POST. A password carried in
        // the URL or an extra request breaks this list.
        assertEquals(Arrays.asList("POST /app/v1/login.html", "POST /app/v1/register.html", "POST /app/v1/findPassword.html"), uris);
        for (String body : bodies) {
            // The body is the failure message, so a failing run shows what was sent.
            assertTrue(body, body.contains("password=secret4"));
        }
    }
}
