package com.lanlatro.smart_tasbeeh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import appserver.AppServer;

/**
 * Base of the app's tests: starts the server replacement of stubs/ on the port that the app's
 * server setting names, on a copy of its data that a test may change.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected AppServer server;
    protected File data;

    protected AppServer startServer(String... files) throws IOException {
        data = Files.createTempDirectory("server").toFile();
        try (Stream<Path> stream = Files.list(Paths.get("stubs/server/data"))) {
            for (Path path : (Iterable<Path>) stream::iterator) {
                Files.copy(path, new File(data, path.getFileName().toString()).toPath());
            }
        }
        for (int i = 0; i < files.length; i += 2) {
            Files.writeString(new File(data, files[i]).toPath(), files[i + 1]);
        }
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        server = new AppServer(port, data);
        return server;
    }

    /** AsyncTasks work as soon as they are started; their results still come through the main looper. */
    @Before
    public void runAsyncTasksAtOnce() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Presses a dialog button; the dialog handles the press through the main looper. */
    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }
}
