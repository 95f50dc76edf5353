/*
 * Finds the activity whose manifest entry has both the MAIN action and the LAUNCHER category, and
 * starts it under Robolectric on a fixed 360x640dp hdpi screen with native graphics. The main
 * looper then runs for a second so layout settles. The decor view is drawn into a PNG under
 * target, and the launcher name is printed with every shown, non-empty text in view tree order.
 * The test asserts that at least one such text was found.
 */
package com.lanviren.taxi.newdriver;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the launcher activity, draws it to target/start-app.png and prints its texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")));
        String launcher = null;
        // Splitting on "<activity" gives one chunk per activity element, plus the text before the
        // first one; if several chunks match, the last one wins.
        for (String activity : manifest.split("<activity")) {
            if (activity.contains("action.MAIN") && activity.contains("category.LAUNCHER")) {
                // (?s) lets .* cross line breaks, and the lazy prefix makes $1 the first
                // android:name in the chunk, which is the activity's own name. The name is used as
                // written, so it must be fully qualified for Class.forName. If no chunk matches,
                // launcher stays null and the lookup below fails.
                launcher = activity.replaceAll("(?s).*?android:name=\"([^\"]+)\".*", "$1");
            }
        }
        Activity a = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
        // Advancing the paused main looper by one second runs the tasks posted during setup, so
        // the views have real sizes before they are drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = a.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view, so a zero-sized window makes
        // createBitmap fail rather than produce an empty image.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-app.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(screen, texts);
        System.out.println(launcher + " (target/start-app.png): " + String.join(" | ", texts));
        assertFalse(texts.isEmpty());
    }

    static void visibleTexts(View view, List<String> texts) {
        // isShown also requires every ancestor to be visible, and the length check skips empty
        // labels.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The loop condition doubles as the ViewGroup test, so leaf views recurse no further; the
        // walk is depth-first pre-order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
