/*
 * Launcher that forwards straight to the search screen, and holds the once-per-process run of the
 * starter, search and prayer-screen process globals that each screen's first layout calls.
 */
package ir.brirotro.mafatih1402;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// The launcher activity. It owns the process globals, which every module starts through
// initializeProcessGlobals, and opens the search screen.
public class main extends Activity {
    private static boolean processGlobalsRun = false;

    public static void initializeProcessGlobals() {
        // Runs once per process, whichever module starts first.
        if (processGlobalsRun)
            return;
        processGlobalsRun = true;
        try {
            starter._process_globals();
            mafatihsearch._process_globals();
            doashow._process_globals();
        } catch (Exception e) {
            // A failure is rethrown unchecked, and because processGlobalsRun is already true it is
            // not retried.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, mafatihsearch.class));
        // Finished so that main is not left under the search screen.
        finish();
    }
}
