/*
 * Runs the start screen, sign-in, password reset and sign-out through real activities against the
 * test server, checking both the screens and what the app and the server store. start() builds
 * LoginActivity and waits until OkGo has no running calls, so the version check has been answered
 * before a test looks for an update prompt. Role tests sign in through signInAgain, which clears
 * the login flag so that the form is used again. They read the bottom bar with tabs(), which
 * collects the content descriptions of visible CustomTabView views. Reset tests go through
 * clickForget and verifyAccount, which leave the new-password fragment showing.
 */
package com.zaldelor.steward.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.consts.RoleEnum;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.util.CipherUtils;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.login.LoginActivity;
import com.zaldelor.steward.ui.login.SetNewPassFrament;
import com.zaldelor.steward.ui.logistics.LogisticsMeFragment;
import com.zaldelor.steward.ui.transfer.TransFerMeFragment;
import com.zaldelor.steward.widget.CustomTabView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, sign in, forgotten password and sign out, run through the screens against the backend stand-in. */
public class StartAndSignInTest extends StewardTest {

    @Test
    public void startShowsTheFormAndPromptsOnlyForANewerVersion() {
        LoginActivity login = start();
        // The form's visible text must be exactly these four lines, and at first no update prompt
        // is showing.
        assertEquals("请输入账号\n请输入密码\n登录\n忘记密码", texts(login));
        assertNull("the seed's 1.0.0 is not newer than 4.0.0", updatePrompt());

        // Raising the record's latestVersion to 4.1.0 makes the next start show the prompt with
        // that version in its title.
        server.data().first("versions", "appName", "通洗商家版").addProperty("latestVersion", "4.1.0");
        LoginActivity again = start();
        AlertDialog prompt = waitFor(StartAndSignInTest::updatePrompt);
        assertEquals("是否升级到4.1.0版本？", shadowOf(prompt).getTitle().toString());
        click(prompt.getButton(AlertDialog.BUTTON_POSITIVE)); // 升级: the stand-in serves the download
        DownloadManager dm = (DownloadManager) again.getSystemService(Context.DOWNLOAD_SERVICE);
        // Request 0 is the first queued download; its URI must start with the server's base URL,
        // and the rest of it must be a key in the server's files.
        String apk = shadowOf(shadowOf(dm).getRequest(0)).getUri().toString();
        assertTrue(apk, apk.startsWith(server.baseUrl()) && server.data().files.containsKey(apk.substring(server.baseUrl().length())));
    }

    @Test
    public void signInOpensTheCourierTabsAndTheNextStartGoesStraightThere() {
        MainActivity main = signIn(COURIER, PASSWORD);
        JsonObject courier = server.data().first("workers", "phone", COURIER);
        // Sign-in stores a token that the server maps to the courier's id. It also stores the role
        // ordinal, the account and a push alias of "wk_" plus the id.
        assertEquals(courier.get("id").getAsInt(), (int) server.data().tokens.get(SaveParamets.getToken()));
        assertEquals(RoleEnum.COURIER.ordinal(), SaveParamets.getRoleId());
        assertEquals(COURIER, SaveParamets.getAccount());
        assertEquals("wk_" + courier.get("id").getAsInt(), JPushInterface.getAlias());
        assertEquals("接单 取送 功能 我的", tabs(main));

        // A second start while signed in skips the form: it starts MainActivity and finishes
        // itself.
        LoginActivity again = start();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void eachRoleGetsItsTabs() {
        // The logistics and transfer roles share the same tab labels, so each is also told apart
        // by its me-page fragment.
        MainActivity logistics = signInAgain("13800000013");
        assertEquals("入厂 出厂 我的", tabs(logistics));
        assertTrue(hasPage(logistics, LogisticsMeFragment.class));
        MainActivity transfer = signInAgain("13800000012");
        assertEquals("入厂 出厂 我的", tabs(transfer));
        assertTrue(hasPage(transfer, TransFerMeFragment.class));
        // The number ending in 20 gets only 功能 and 我的; SHOP gets the same four tabs as the
        // courier.
        assertEquals("功能 我的", tabs(signInAgain("13800000020")));
        assertEquals("接单 取送 功能 我的", tabs(signInAgain(SHOP)));
    }

    @Test
    public void signInRefusalsKeepTheForm() {
        LoginActivity login = start();
        click(login.findViewById(R.id.signin_btn));
        // This is checked right after the click, so the empty-form refusal must happen without
        // waiting on the server.
        assertEquals("请输入账号密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.phone, COURIER);
        type(login, R.id.password, "654321");
        click(login.findViewById(R.id.signin_btn));
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password must start no activity, leave the login flag false and issue no token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SaveParamets.isLogin());
        assertTrue(server.data().tokens.isEmpty());
        assertTrue(texts(login).contains("忘记密码"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Activity verify = verifyAccount(COURIER);
        // The confirmation shows the phone number with its middle digits masked.
        assertTrue(texts(verify).contains("验证码已发送至138****0003"));
        // smsCode returns the code the server generated for this phone.
        type(verify, R.id.code, server.data().smsCode(COURIER));
        type(verify, R.id.password, "654321");
        click(verify.findViewById(R.id.signin_btn));
        assertEquals(LoginActivity.class.getName(),
                waitFor(() -> shadowOf(verify).getNextStartedActivity()).getComponent().getClassName());
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The server keeps the new password as a lowercase MD5 hex string, and signing in with it
        // gives the courier's tabs.
        assertEquals(CipherUtils.md5("654321").toLowerCase(), server.data().first("workers", "phone", COURIER).get("password").getAsString());
        assertEquals("接单 取送 功能 我的", tabs(signIn(COURIER, "654321")));
    }

    @Test
    public void resetRefusesAWrongCodeOrAnUnknownAccount() {
        Activity verify = verifyAccount(COURIER);
        String sent = server.data().smsCode(COURIER);
        // Picks a code that always differs from the one sent, whatever the server generated.
        type(verify, R.id.code, "000000".equals(sent) ? "111111" : "000000");
        type(verify, R.id.password, "654321");
        click(verify.findViewById(R.id.signin_btn));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verify).getNextStartedActivity());
        // After the refusal the stored password is still the MD5 of the original one.
        assertEquals(CipherUtils.md5(PASSWORD).toLowerCase(), server.data().first("workers", "phone", COURIER).get("password").getAsString());

        // A fresh start through clickForget tries an unknown number; the account form must stay
        // shown after the refusal.
        Activity unknown = next(clickForget());
        type(unknown, R.id.account, "13900000000");
        click(unknown.findViewById(R.id.verify_btn));
        waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(unknown.findViewById(R.id.verify_form).isShown());
    }

    @Test
    public void signOutReturnsToTheFormForGood() {
        MainActivity main = signIn(COURIER, PASSWORD);
        String token = SaveParamets.getToken();
        click(main.findViewById(R.id.tab_me));
        click(main.findViewById(R.id.me_set_rl));
        Activity setting = next(main);
        click(setting.findViewById(R.id.setting_logout));
        assertEquals(LoginActivity.class.getName(),
                waitFor(() -> shadowOf(setting).getNextStartedActivity()).getComponent().getClassName());
        // Signing out must remove the token on the server and clear the push alias. The next start
        // then stays on the form with the phone number filled in.
        assertFalse(server.data().tokens.containsKey(token));
        assertNull(JPushInterface.getAlias());
        LoginActivity login = start();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(COURIER, ((TextView) login.findViewById(R.id.phone)).getText().toString());
    }

    private static LoginActivity start() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the update check has been answered once OkGo's calls are done; its answer then runs on the main looper
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        texts(login);
        return login;
    }

    private static AlertDialog updatePrompt() {
        // Returns the latest alert dialog only while it is showing and null otherwise, so waitFor
        // keeps polling until the prompt appears.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static Activity clickForget() {
        // Returns the login activity itself; the caller reads the screen started by the forget
        // click through next.
        LoginActivity login = start();
        click(login.findViewById(R.id.forget_btn));
        return login;
    }

    /** Forgot password on a device that never signed in: the account check opens the new-password form. */
    private Activity verifyAccount(String phone) {
        Activity verify = next(clickForget());
        type(verify, R.id.account, phone);
        click(verify.findViewById(R.id.verify_btn));
        // Waits until SetNewPassFrament has replaced the account form in a_common_fragment.
        waitFor(() -> ((FragmentActivity) verify).getSupportFragmentManager()
                .findFragmentById(R.id.a_common_fragment) instanceof SetNewPassFrament);
        return verify;
    }

    private static MainActivity signInAgain(String phone) {
        // With the login flag cleared, the next start shows the form instead of going straight to
        // MainActivity, as it does when already signed in.
        SaveParamets.setLogin(false);
        return signIn(phone, PASSWORD);
    }

    private static boolean hasPage(MainActivity main, Class<?> type) {
        // Returns true if any fragment in the activity's manager is of the given class.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return true;
            }
        }
        return false;
    }

    /** The labels of the bottom bar's tabs. */
    private static String tabs(MainActivity main) {
        StringBuilder out = new StringBuilder();
        collectTabs(main.findViewById(R.id.main_layout), out);
        // Labels are joined with single spaces, and trim removes the one left after the last
        // label.
        return out.toString().trim();
    }

    private static void collectTabs(View view, StringBuilder out) {
        // Only shown tabs count, so tabs hidden for a role are left out; once a CustomTabView
        // matches, its own children are not searched.
        if (view instanceof CustomTabView && view.isShown()) {
            out.append(view.getContentDescription()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTabs(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
