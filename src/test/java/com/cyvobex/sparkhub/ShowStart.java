package com.cyvobex.sparkhub;

import android.app.Activity;
import com.cyvobex.sparkhub.stub.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start: the stand-in server, then the launcher, and what the user sees where it settles. */
@RunWith(RobolectricTestRunner.class)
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
    public void showsTheStart() {
        Activity shown = AppStart.launch();
        System.out.println("Reached: " + shown.getClass().getName());
        for (String text : AppStart.visibleTexts(shown)) {
            System.out.println("  " + text);
        }
    }
}
