/*
 * Launches the resolved launcher activity under native graphics, then follows up to five further
 * screens the app starts by itself, waiting six simulated seconds on each, and stops when no
 * activity with a component was started. The final screen must be Splash; its visible texts and a
 * drawing of its decor view are the output.
 */
package com.pelnemex.wrap.scan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way Android would: the application from the manifest, then the activity
 * that the manifest's MAIN/LAUNCHER filter names, following each screen it opens. Prints the
 * screen that is up with its visible texts and saves a PNG of it as target/start.png.
 * README: mvn -B test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void startsFromTheManifest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("START application " + app.getClass().getName());
        assertTrue(app instanceof AppClass);
        // Restricting the query to the app's own package keeps other packages' launchers out of
        // the result.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertTrue("no MAIN/LAUNCHER activity in the manifest", !launchers.isEmpty());
        // The first match is used; setting the class name makes the intent name one activity
        // instead of a filter.
        main.setClassName(app, launchers.get(0).activityInfo.name);
        Activity activity = launch(main);
        // Follow the screens the app opens by itself (splash ad, splash, ...).
        for (int step = 0; step < 5; step++) {
            // Six seconds of simulated time lets delayed work posted by the screen run before the
            // next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // No further screen, or an intent without a component such as an implicit action, ends
            // the walk.
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = launch(next);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("START screen " + activity.getClass().getName() + " texts " + texts);
        assertTrue("the start did not land on Splash", activity instanceof com.pelnemex.wrap.scan.activities.Splash);
        // Width and height are at least 1, since createBitmap throws for a zero size when the view
        // has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START picture " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so only explicit intents can be launched;
        // both callers pass only those.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("START opens " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with all its children, so only texts a user could
        // see are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out; ViewGroups are then walked depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
