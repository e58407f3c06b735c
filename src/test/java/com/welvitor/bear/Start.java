/*
 * Starts the back end on a free port (start(0)) and sets the rxhttp.domain property to its
 * loopback address. It then builds the app's launcher activity under Robolectric with native
 * graphics and draws the window's decor view into a PNG. The launcher class is read from the
 * package's launch intent, so the manifest decides which screen is captured.
 */
package com.welvitor.bear;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;

/** The start (README, `mvn -B test -Pstart`; not part of the tests): the stand-in back end on a free
 *  loopback port, then the launcher activity under Robolectric, its first screen written to screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  @Test
  public void start() throws Exception {
    server.AikanServer backEnd = server.AikanServer.start(0);
    System.setProperty("rxhttp.domain", "http://127.0.0.1:" + backEnd.port());
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
    // Idling the main looper runs the work posted during setup, so the drawn frame includes it.
    shadowOf(Looper.getMainLooper()).idle();
    View decor = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    // The image is written to the folder named by the buildDir system property, or to target when
    // that property is unset.
    File png = new File(System.getProperty("buildDir", "target"), "screen.png").getAbsoluteFile();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen: " + png);
    backEnd.stop();
  }
}
