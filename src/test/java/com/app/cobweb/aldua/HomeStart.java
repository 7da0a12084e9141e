/*
 * Starts HomeActivity with native graphics and prints the text views of the custom action bar and
 * the visible home rows. It then draws the window into target/home.png.
 */
package com.app.cobweb.aldua;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/** The start: runs HomeActivity under Robolectric, prints the home screen and saves a picture of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeStart {

    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Assumes the action bar holds a custom view that is a ViewGroup; otherwise this cast or
        // call throws.
        ViewGroup bar = (ViewGroup) activity.getActionBar().getCustomView();
        for (int child = 0; child < bar.getChildCount(); child++) {
            if (bar.getChildAt(child) instanceof TextView) {
                System.out.println("Action bar: " + ((TextView) bar.getChildAt(child)).getText());
            }
        }
        ListView list = activity.findViewById(R.id.listview_product);
        // The child count covers only the rows laid out on screen, not the adapter's count, so
        // rows below the fold are not printed.
        for (int row = 0; row < list.getChildCount(); row++) {
            View item = list.getChildAt(row);
            System.out.println(((TextView) item.findViewById(android.R.id.text1)).getText()
                    + "  " + ((TextView) item.findViewById(android.R.id.text2)).getText());
        }
        View window = activity.getWindow().getDecorView();
        // Uses the decor view's size from the layout done in setup; the NATIVE graphics mode makes
        // draw give real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must exist, or opening
        // the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }
}
