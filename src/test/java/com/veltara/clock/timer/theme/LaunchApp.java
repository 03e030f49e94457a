package com.veltara.clock.timer.theme;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does: Robolectric creates the application that the manifest names,
 * then the launcher activity is launched. It prints the texts on the screen and writes a PNG of it
 * to the file named by the system property {@code start.png}. Not a test of its own: StartApp and
 * StartAppTest run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, and
        // the test then fails with a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher is found from the manifest at run time, so it is cast rather than named;
        // Class.forName throws if the class is not on the test classpath.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Idling runs the posted layout passes before the window size is read. Without it the size
        // can still be 0 x 0.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("started " + intent.getComponent().flattenToShortString()
                + ", window " + root.getWidth() + "x" + root.getHeight());
        printTexts(root);
        String png = System.getProperty("start.png");
        // With no property, nothing is written. A zero-sized window is skipped too, because
        // createBitmap rejects a width or height of 0.
        if (png != null && root.getWidth() > 0 && root.getHeight() > 0) {
            // At w360dp-h640dp-xhdpi (2 px per dp) a full screen is 720 x 1280 px. At 4 bytes a
            // pixel that is 3,686,400 bytes.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to " + png);
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all its children, so only texts on
        // screen are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first in child order, so texts print in the order of the layout tree.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
