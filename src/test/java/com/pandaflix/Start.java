/*
 * Drives the app's launch chain under Robolectric: each intent returned by the launcher, or
 * started by the previous screen, is turned into a fully set-up activity until one starts nothing
 * more. The last activity's view tree is then printed recursively. That tree is also laid out and
 * rendered offscreen at a fixed phone size into a PNG.
 */
package com.pandaflix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the backend stand-in, opens the launcher under Robolectric, follows the screens it starts,
 * prints what the last one shows and draws it to target/screen.png. Surefire's default test run
 * passes this class over; it runs when named with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Started first so that it is already listening when the screens below are set up.
        System.out.println("backend at " + Backend.start().url());
        Activity activity = null;
        Intent next = LaunchTest.launch();
        while (next != null) {
            System.out.println("started " + next.getComponent().getClassName());
            // The component's class name is resolved reflectively, and asSubclass throws
            // ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // Only the latest screen is kept, so when it starts nothing the loop ends with
            // activity holding the last one.
            next = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // The decor view is never attached to a real window, so it is measured and laid out here
        // before drawing. The fixed 720×1280 makes the PNG that size whatever the device config.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    private static void print(View view, String indent) {
        // Hidden or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views without an id print no #name; the others print their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
