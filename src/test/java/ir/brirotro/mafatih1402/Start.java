/*
 * A manual run: it starts the app against the address given by -Dsite and prints the views of the
 * screen on top and every toast shown during the start.
 */
package ir.brirotro.mafatih1402;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): runs the app in Robolectric, its host, with -Dsite=URL pointing it at a
 * site, and prints the showing screen's views and the toasts. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        App app = App.start(System.getProperty("site"));
        System.out.println(app.describe());
        for (String t : App.toasts())
            System.out.println("toast: " + t);
    }
}
