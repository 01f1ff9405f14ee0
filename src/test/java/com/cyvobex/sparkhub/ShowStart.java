/*
 * Launches the app against a server shared by the whole class, then prints the class of the
 * activity the launch settles on and each visible text. It then draws that activity's window into
 * a PNG and prints the file's path. NATIVE graphics mode lets Robolectric render real pixels.
 */
package com.cyvobex.sparkhub;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import com.cyvobex.sparkhub.stub.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start: the stand-in server, then the launcher, and what the user sees where it settles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowStart {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheStart() throws Exception {
        Activity shown = AppStart.launch();
        System.out.println("Reached: " + shown.getClass().getName());
        for (String text : AppStart.visibleTexts(shown)) {
            System.out.println("  " + text);
        }
        View screen = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // The path resolves against the working directory, and the folder must already exist or
        // the stream fails to open.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
