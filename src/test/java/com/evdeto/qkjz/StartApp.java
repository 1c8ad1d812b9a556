package com.evdeto.qkjz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn test -Dtest=StartApp): the server stand-in, then the app the way the platform
 * starts it (the Application, then the launcher activity). It passes the first-run consent, prints the
 * screen that is then shown and writes a screenshot of it to target/screenshots/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // setup runs create, start and resume, so the first-run consent dialog is already showing
        // when the next line looks for it.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        System.out.println("screen: WelcomeActivity, first-run consent shown");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idleFor(1500);
        Intent[] next = new Intent[1];
        // Robolectric records a started activity without launching it, so this polls until the
        // welcome screen has asked for the next screen and keeps that intent.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The next screen is not fixed here; it is whatever class the intent names, which must be
        // an Activity.
        Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next[0]).setup().get();
        idleFor(1000);
        System.out.println("screen: " + screen.getSimpleName());

        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs the decor view laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + screen.getSimpleName() + ".png");
        // The folder may not exist yet on a first run.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
