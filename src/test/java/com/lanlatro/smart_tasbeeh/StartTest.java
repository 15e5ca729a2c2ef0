/*
 * Launches the app as a launcher would, from the launch intent of the manifest, and asserts that
 * the intent resolves to Home. It then waits for the ad slot to fill and renders the whole window
 * into a bitmap. The class annotations select native graphics and a fixed 360x640 dp xhdpi screen,
 * so the picture is drawn with real rendering at a known size.
 */
package com.lanlatro.smart_tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does: the server replacement, then the manifest's launcher activity;
 * writes the screen to target/screen/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void launcherStartsHomeAndShowsTheCounter() throws Exception {
        startServer();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity; with none declared it
        // returns null and the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        assertEquals(Home.class, launcher);

        // The controller is AutoCloseable, so leaving the block ends the activity even when an
        // assertion fails.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup()) {
            Activity home = controller.get();
            View adContent = home.findViewById(R.id.adContent);
            // The ad slot is filled after setup, so the test polls until it has at least one child
            // before drawing.
            waitFor(() -> ((android.view.ViewGroup) adContent).getChildCount() > 0);
            View decor = home.getWindow().getDecorView();
            // Measuring and laying out at the decor's own size gives every child its final bounds;
            // at xhdpi (density 2) a 360 dp width is 720 pixels.
            decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, decor.getWidth(), decor.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screen/home.png");
            // The result of mkdirs is ignored, so a directory that cannot be made shows up as an
            // exception from the stream.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless and ignores the quality of 100; compress returns false if the
                // bitmap could not be written.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
            }
        }
    }
}
