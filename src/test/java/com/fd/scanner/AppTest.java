/*
 * Gives every app test the same setup and helpers. Before each test, the baidu.api setting points
 * at a local BaiduAiServer. After each test, the database singleton is closed and the camera.scene
 * and baidu.refuse settings are cleared. Screens start through Robolectric's full lifecycle, every
 * tap runs the main looper dry afterwards, and scene writes the image that later shots return. The
 * helpers are static so that nested shadow classes and lambdas can call them.
 */
package com.fd.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.aip.standin.BaiduAiServer;
import com.fd.scanner.dao.DaoManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app's tests share: starting screens as the app does, taps, time, screenshots. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** BaiduOcrHelper reads baidu.api once, when it loads: point it at the stand-in before any test. */
    @Before
    public void pointBaiduAtTheStandIn() {
        // Runs before every test, but the server is started and the property set only on the first
        // call in a JVM.
        useBaiduStandIn();
    }

    /** The database helper is a process-wide singleton; each test starts a new app. */
    @After
    public void closeDatabase() {
        DaoManager.getInstance().closeGreenDao();
        // System properties outlive the test's app, so clearing them here keeps one test's scene
        // or baidu.refuse setting out of the next.
        System.clearProperty("camera.scene");
        System.clearProperty("baidu.refuse");
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        // setup() drives create, start, post-create, resume and visible, so the returned screen is
        // laid out and ready to tap.
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that from started last, opened with the Intent it was given. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the Intent from the queue, so each started screen can be
        // followed only once; the screen is launched with that same Intent so that its extras
        // arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from, intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }

    public static void tap(View view) {
        assertNotNull(view);
        // performClick runs the listener at once, and idle then runs whatever the listener posted
        // to the main looper.
        view.performClick();
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the list row that holds the view. */
    public static void tapRow(View inRow) {
        View row = inRow;
        // Climbs parents until one has a click listener; if no ancestor has one, the climb leaves
        // the view tree and throws.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    /** Waits for background work: idles the main looper until ok holds, for 30 s at most. */
    public static void waitUntil(BooleanSupplier ok) {
        // The deadline is wall-clock time because background threads run in real time while the
        // main looper moves only when idled; a condition that already holds returns on the first
        // round without sleeping.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (ok.getAsBoolean()) {
                return;
            }
            // Fails with "timed out" once 30 s have passed and ok still does not hold.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The views with this id under root, in layout order. */
    @SuppressWarnings("unchecked")
    public static <T extends View> List<T> all(View root, int id) {
        List<T> found = new ArrayList<>();
        // The root counts if it carries the id; children are searched depth first after their
        // parent.
        if (root.getId() == id) {
            found.add((T) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(AppTest.<T>all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * idleFor moves the looper's clock forward by millis and runs whatever comes due, so delayed
     * posts fire without real waiting; an int argument selects this static method over
     * Object.wait(long).
     */
    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the Baidu stand-in once per JVM and points the app at it (the baidu.api setting). */
    public static void useBaiduStandIn() {
        // Later calls find the property already set and reuse its URL, so all tests in the JVM
        // share one server.
        if (System.getProperty("baidu.api") == null) {
            try {
                System.setProperty("baidu.api", BaiduAiServer.start().baseUrl());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Writes a page of printed lines (black on white, large type) as a JPEG under the app's files
     * and makes it the camera's scene (the camera.scene setting). Returns the file.
     */
    public static File scene(String name, String... lines) throws IOException {
        return scene(name, (canvas, paint) -> {
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], 80, 200 + i * 120, paint);
            }
        });
    }

    /** The same for a page that draw paints in black with the large type. */
    public static File scene(String name, BiConsumer<Canvas, Paint> draw) throws IOException {
        // A 1200x1600 portrait page, the 3:4 shape the camera tests expect for their pictures.
        Bitmap page = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        draw.accept(canvas, paint);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The property is set only after the file is written, so a write failure leaves the
        // previous scene in place.
        System.setProperty("camera.scene", file.getPath());
        return file;
    }

    /** Draws the screen at phone size into target/screens/name.png. */
    public static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // An exact 1080x1920 measure and layout makes every screenshot the same phone size,
        // whatever size the views had before.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the screenshots land under the directory the tests run in.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
