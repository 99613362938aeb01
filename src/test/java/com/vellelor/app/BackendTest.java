/*
 * Shared base for the Robolectric tests. It runs the Backend HTTP server on the port taken from
 * R.string.host, writes single app records into a temporary folder, and turns OnCallback results
 * into values a test can assert on. await polls while idling the main looper, so callbacks posted
 * there get delivered; call and assertStarted are both built on it. The server is stopped after
 * each test.
 */
package com.vellelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.example.api.OnCallback;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubs.Backend;

/** Starts the backend stand-in on the port of R.string.host; waits for background calls. */
public abstract class BackendTest {
    /**
     * A relative path, so the tests must run from the directory that contains this sample folder.
     */
    static final Path SAMPLE = Path.of("stubs/apps");
    @Rule
    public TemporaryFolder records = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();
    Backend backend;

    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
    }

    void startBackend(Path records) throws IOException {
        backend = new Backend(Uri.parse(app.getString(R.string.host)).getPort(), records);
    }

    void startBackend(int status, int status2, String url, String url2) throws IOException {
        // Writes <package>.json, the file Backend looks up from the pkgName query, with id 7 and
        // info "New version" fixed. url and url2 are inserted into the JSON unescaped, so they
        // must not contain quotes or backslashes.
        Files.writeString(records.getRoot().toPath().resolve(app.getPackageName() + ".json"), String.format(
                "{\"id\":7,\"info\":\"New version\",\"appName\":\"\",\"pkgName\":\"\",\"createId\":1,\"createTime\":\"\","
                        + "\"status\":%d,\"status2\":%d,\"url\":\"%s\",\"url2\":\"%s\"}", status, status2, url, url2));
        startBackend(records.getRoot().toPath());
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Checked once first, so a condition that is already met costs no sleep.
        boolean isDone = done.getAsBoolean();
        // At most 250 rounds of 20 ms, about 5 seconds, before the assertion fails.
        for (int i = 0; i < 250 && !isDone; i++) {
            Thread.sleep(20);
            // Idling runs tasks posted to the main looper, which is where callbacks and activity
            // starts are expected to land.
            shadowOf(Looper.getMainLooper()).idle();
            isDone = done.getAsBoolean();
        }
        assertTrue(isDone);
    }

    Intent assertStarted(Class<?> activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand back the intent it polled. Each poll removes
        // the next started activity from Robolectric's queue, so consecutive assertStarted calls
        // check launch order.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(activity.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static <T> Result<T> call(Consumer<OnCallback<T>> call) throws InterruptedException {
        Result<T> result = new Result<>();
        call.accept(result);
        // Done once either field is set; an onSuccess(null) would never count and would run into
        // the timeout.
        await(() -> result.data != null || result.error != null);
        return result;
    }

    /**
     * Records whichever callback arrives, for the test thread to read after await.
     */
    static class Result<T> implements OnCallback<T> {
        T data;
        String error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onError(String error) {
            this.error = error;
        }
    }
}
