/*
 * Robolectric tests that drive ApiUtils against the local Backend server. Each test starts the
 * server with either a generated app record or the sample folder, then makes the asynchronous call
 * through BackendTest.call. It checks the returned data or error message and what UserUtils keeps
 * afterwards.
 */
package com.vellelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.example.api.ApiUtils;
import com.example.api.UserUtils;
import com.vellelor.app.ui.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class ApiUtilsTest extends BackendTest {
    /**
     * Built once per test, since JUnit creates a fresh instance for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void getJsonInfoFillsData() throws Exception {
        startBackend(1, 0, "http://app.test/page", "");

        // The record written by startBackend has id 7, so a filled result must carry that id and
        // the url passed in.
        assertNotNull(call(callback -> ApiUtils.getJsonInfo(activity, callback)).data);
        assertEquals(7, ApiUtils.getData().getId());
        assertEquals("http://app.test/page", ApiUtils.getData().getUrl());
    }

    @Test
    public void getJsonInfoReportsBackendMessageAndNetworkError() throws Exception {
        // The temporary folder is empty here, so Backend finds no <package>.json and answers with
        // code 400. The test expects ApiUtils to pass this message to onError unchanged.
        startBackend(records.getRoot().toPath());
        assertEquals("No app for this package", call(callback -> ApiUtils.getJsonInfo(activity, callback)).error);

        // With the server stopped the connection fails, and the fixed message 网络异常 is expected
        // instead of the exception text.
        backend.stop();
        // Cleared so the @After hook does not stop the server a second time.
        backend = null;
        assertEquals("网络异常", call(callback -> ApiUtils.getJsonInfo(activity, callback)).error);
    }

    @Test
    public void registerRejectsTheSamePhoneNumberTwice() throws Exception {
        startBackend(SAMPLE);

        assertEquals("Ann", registerAnn().data.getJSONObject("data").getString("nickname"));
        // Backend keeps users in memory for the life of the server, so a second registration of
        // phone 138 under the same app collides within this test.
        assertEquals("Phone number already registered", registerAnn().error);
    }

    @Test
    public void loginKeepsTheUserOnlyWithTheRightPassword() throws Exception {
        startBackend(SAMPLE);
        registerAnn();

        assertEquals("Wrong phone number or password", call(callback -> ApiUtils.login(app, "138", "wrong", callback)).error);
        // A rejected login must leave nothing stored.
        assertNull(UserUtils.getUser(app));
        Result<JSONObject> login = call(callback -> ApiUtils.login(app, "138", "secret", callback));
        // The stored user's id must equal the id the server returned in the login data.
        assertEquals(login.data.getJSONObject("data").getLong("id"), UserUtils.getUser(app).getId());
    }

    @Test
    public void logOutForgetsTheUser() throws Exception {
        startBackend(SAMPLE);
        registerAnn();
        assertNotNull(call(callback -> ApiUtils.login(app, "138", "secret", callback)).data);

        assertNotNull(BackendTest.<JSONObject>call(callback -> ApiUtils.logOut(app, callback)).data);
        // logOut is expected to clear the stored user as well as reach the server.
        assertNull(UserUtils.getUser(app));
    }

    private Result<JSONObject> registerAnn() throws InterruptedException {
        return call(callback -> ApiUtils.register(app, "138", "secret", "Ann", callback));
    }
}
