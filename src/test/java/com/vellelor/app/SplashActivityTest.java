/*
 * Robolectric tests of the startup path through SplashActivity. The user first agrees to the first
 * dialog. Then, depending on the status and status2 of the record Backend serves, the app opens
 * url in WebActivity, opens DialogActivity, or offers url2 in a download dialog, and finally
 * starts MainActivity. Each test clicks the latest dialog's buttons, checks launch order with
 * assertStarted, and drives launched activities by building them from the captured intents.
 */
package com.vellelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.api.DialogActivity;
import com.example.api.DialogUtils;
import com.example.api.WebActivity;
import com.vellelor.app.ui.MainActivity;
import com.vellelor.app.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends BackendTest {
    private static final String URL = "http://app.test/page";

    /** The start, as the README gives it. */
    @Test
    public void launcherAgreesAndReachesMain() throws Exception {
        startBackend(SAMPLE);
        // Resolves the launcher activity from the manifest instead of naming SplashActivity
        // directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        Dialog first = agree();
        assertFalse(first.isShowing());
        assertStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
        // Nothing else may be started after MainActivity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Agreement is stored by now, so a second call returns false without using the null
        // listener.
        assertFalse(DialogUtils.showDialog(splash, null));
    }

    @Test
    public void disagreeFinishesEveryActivity() {
        // Two live activities let the test show that declining finishes more than the splash
        // screen itself.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // No server is started, yet the agreement dialog still appears; declining it must close
        // both activities.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_agree_tv).performClick();
        assertTrue(main.isFinishing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void statusOpensUrlInWebActivity() throws Exception {
        startBackend(1, 0, URL, "");
        Robolectric.buildActivity(SplashActivity.class).setup();
        agree();

        // Built from the intent the splash screen sent, so its url and hideTitle extras are the
        // real ones.
        Activity web = Robolectric.buildActivity(WebActivity.class, assertStarted(WebActivity.class)).setup().get();
        assertStarted(MainActivity.class);
        WebView webView = web.findViewById(R.id.webview);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.GONE, web.findViewById(R.id.layout_title).getVisibility());

        // Two history entries make canGoBack true once, so the first back stays on the page and
        // the second finishes.
        shadowOf(webView).pushEntryToHistory(URL);
        shadowOf(webView).pushEntryToHistory(URL + "/next");
        web.onBackPressed();
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void status2OpensDialogActivity() throws Exception {
        // status2 of 1 with an empty url makes the splash open DialogActivity carrying url2.
        startBackend(0, 1, "", URL);
        Robolectric.buildActivity(SplashActivity.class).setup();
        agree();
        Intent launch = assertStarted(DialogActivity.class);
        assertStarted(MainActivity.class);

        Activity dialog = Robolectric.buildActivity(DialogActivity.class, launch).setup().get();
        dialog.findViewById(R.id.iv_image).performClick();
        // The image click sends a view intent whose data is url2.
        assertEquals(URL, shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(dialog.isFinishing());

        // A second instance from the same intent checks the close button, which finishes without
        // starting anything.
        Activity closed = Robolectric.buildActivity(DialogActivity.class, launch).setup().get();
        closed.findViewById(R.id.iv_close).performClick();
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void neitherStatusOffersUrl2InADialog() throws Exception {
        // With both statuses at 0 and url2 set, a download dialog follows the agreement dialog.
        startBackend(0, 0, "", URL);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog first = agree();
        // Waits until a dialog other than the agreement one becomes the latest.
        await(() -> ShadowDialog.getLatestDialog() != first);
        Dialog download = ShadowDialog.getLatestDialog();
        assertEquals("New version", ((TextView) download.findViewById(R.id.text_tv)).getText().toString());

        // Accepting opens url2 in WebActivity and still continues to MainActivity.
        download.findViewById(R.id.agree_tv).performClick();
        assertEquals(URL, assertStarted(WebActivity.class).getStringExtra("url"));
        assertStarted(MainActivity.class);

        // A fresh splash run finds agreement stored and shows only the download dialog; if the
        // agreement dialog appeared instead, no_agree_tv would finish everything and MainActivity
        // would never start.
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() != download);
        ShadowDialog.getLatestDialog().findViewById(R.id.no_agree_tv).performClick();
        assertStarted(MainActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Accepts the newest dialog, which callers expect to be the agreement dialog, and returns it
     * so later waits can tell it apart from new dialogs.
     */
    private static Dialog agree() {
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.agree_tv).performClick();
        return first;
    }
}
