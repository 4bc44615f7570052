/*
 * Walks the app's first screens in one run and records each of them. It builds the launcher
 * activity from the PackageManager's launch intent, follows every intent a screen starts by using
 * TestApp.nextScreen, taps sign-in on the main screen, and then opens the Compose home directly.
 * After each screen, record writes the visible texts and a drawing of the decor view to numbered
 * files in target/start, so the file names sort in the order the screens were visited.
 */
package com.zalranix.taxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The host's part of starting the app (README, "Start"): starts the backend stand-in, launches the
 * activity the manifest marks as launcher, lets the screens run, and writes what each screen shows
 * (its texts, and a picture) to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    /**
     * The path is relative to the working directory. screens counts the recorded screens and
     * supplies the numeric prefix of each file name.
     */
    private final File out = new File("target/start");
    private int screens;

    @Test
    public void start() throws IOException {
        // The result is ignored, because an existing directory is fine.
        out.mkdirs();
        TestApp.backend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume, so it runs its startup code
        // before it is recorded.
        Activity splash = Robolectric.buildActivity(launcherClass(launch), launch).setup().get();
        record(splash);

        Activity main = open(TestApp.nextScreen(splash));
        record(main);
        // The click starts the next screen, which nextScreen then reads from main's started
        // intents.
        main.findViewById(R.id.btnSignIn).performClick();
        record(open(TestApp.nextScreen(main)));

        // The Compose home, which the host opens by Intent, on a device at the Grand Mall.
        TestApp.placeDevice(23.5903, 58.3897);
        record(open(new Intent(RuntimeEnvironment.getApplication(), com.zalranix.taxi.ui.screens.home.ComposeMainActivity.class)));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) {
        try {
            // An intent without an explicit component throws NullPointerException here. A class
            // that cannot be found becomes an unchecked exception, so callers need not declare it.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity open(Intent intent) {
        // The intent is passed through, so the built activity sees its extras.
        return Robolectric.buildActivity(launcherClass(intent), intent).setup().get();
    }

    /** Writes the screen's texts and a PNG of it. */
    private void record(Activity activity) throws IOException {
        // A condition that is already true makes waitFor idle the main looper once, which runs
        // pending posts before the screen is captured.
        TestApp.waitFor(() -> true);
        // For example, the third screen, if it is MainActivity, becomes "03-MainActivity".
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        Files.write(new File(out, name + ".txt").toPath(),
                String.join("\n", TestApp.texts(root)).getBytes(StandardCharsets.UTF_8));
        // createBitmap rejects a zero width or height, which a decor view that was never laid out
        // would have, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // The same texts go to the console, so a run can be followed without opening the files.
        System.out.println("[start] " + name + ": " + TestApp.texts(root));
    }
}
