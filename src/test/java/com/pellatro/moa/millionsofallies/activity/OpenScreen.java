/*
 * Builds one of the two detail activities from system properties, then waits for the loading
 * dialog to close. It then walks the visible view tree printing non-empty texts and draws the
 * decor view into a PNG. Without screen=4 it opens GameDetailsActivity3 with taojin_id 1. NATIVE
 * graphics mode makes drawing produce real pixels in the picture. Unlike the tests, it never calls
 * Screens.startBackend, so a BackendServer must already be running where moa.backend points.
 */
package com.pellatro.moa.millionsofallies.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: the host's part when a person opens a screen here. It opens GameDetailsActivity3
 * (-Dscreen=3 -Dtaojin_id=N) or GameDetailsActivity4 (-Dscreen=4 -Dthirdid=N -Dtitle=T) against
 * the running backend stand-in (-Dmoa.backend=http://127.0.0.1:PORT/ if not 8080), waits for the
 * load, prints the texts the screen shows and saves a picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenScreen {

    @Test
    public void open() throws Exception {
        Screens.grantDeviceId();
        Intent intent = new Intent();
        Class<? extends Activity> screen;
        if ("4".equals(System.getProperty("screen"))) {
            screen = GameDetailsActivity4.class;
            // Integer.getInteger falls back to 7 when the property is missing or not a number.
            intent.putExtra("thirdid", Integer.getInteger("thirdid", 7)).putExtra("title", System.getProperty("title", ""));
        } else {
            screen = GameDetailsActivity3.class;
            intent.putExtra("taojin_id", Integer.getInteger("taojin_id", 1));
        }
        // setClass fills in the component after the extras, because the class is only known once
        // the branch has chosen it.
        Activity activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        Screens.waitUntil(Screens::loaded);
        View root = activity.getWindow().getDecorView();
        print(root);
        // The decor view's laid-out size is used; setup() has already measured it, and
        // createBitmap would throw if either side were 0.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/screen.png");
    }

    private static void print(View view) {
        // A view that is not visible hides its whole subtree, so returning here skips all of its
        // children too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so that only what the screen shows gets printed.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
