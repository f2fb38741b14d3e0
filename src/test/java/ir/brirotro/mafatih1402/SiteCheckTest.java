/*
 * Robolectric tests of what a start asks of the site, and of how an error on the prayer screen is
 * reported. The tests vary the three starter site addresses and the network state in the Runnable
 * that App.start takes. They then check the fields that starter fills from the answer, or look at
 * the files the server writes into its data folder.
 */
package ir.brirotro.mafatih1402;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Site check and error report (myclass), run at start against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SiteCheckTest {
    @Rule
    public SiteRule site = new SiteRule();

    /**
     * Robolectric's shadow then reports no active network, which the app reads as being offline;
     * SettingsTest uses this too.
     */
    static void networkOff() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void theSiteGivesDataAndAnIdThatIsStoredAndCarried() {
        // The local server answers with data, last version 16 and hash H1. The hash is stored in
        // SetVar and appended to _urlend, so later requests carry it.
        App.start(site.url);
        assertEquals("1", starter._isdata);
        assertEquals("16", starter._lastversion);
        assertEquals("H1", starter._dhash);
        assertEquals("H1", App.sql("SELECT Val FROM SetVar WHERE Title='DHash'"));
        assertTrue(starter._urlend.endsWith("&Hash=H1"));
    }

    @Test
    public void theSecondAddressIsAskedWhenTheFirstGivesNoData() {
        App.start(() -> {
            // The first address gives no data, so the start falls back to _siteurlb and keeps it
            // as _siteurl.
            starter._siteurls = starter._siteurl = site.url + "/none";
            starter._siteurlb = site.url;
        });
        assertEquals("1", starter._isdata);
        assertEquals(site.url, starter._siteurl);
    }

    @Test
    public void withoutNetworkNothingIsAsked() {
        App.start(() -> {
            // All three addresses point to the live server, so any skipped request is due to the
            // network check and not to a bad address. The missing ids.txt in the site data shows
            // that no request arrived.
            starter._siteurls = starter._siteurl = starter._siteurlb = site.url;
            networkOff();
        });
        assertEquals("0", starter._isinternet);
        assertEquals("", starter._lastversion);
        assertFalse(new File(site.data, "ids.txt").exists());
    }

    /** An entry whose page numbers are missing makes the prayer screen report an error. */
    static void brokenEntry() {
        // PageNashr is NULL, and opening this entry leads doashow into a NullPointerException.
        starter._sql1.ExecNonQuery("INSERT INTO Mafatih (Id, Title, Text, PageNashr) VALUES (300, 'x', '@1-y', NULL)");
    }

    @Test
    public void anErrorIsSentToTheSiteWhenOnline() throws Exception {
        App app = App.start(site.url);
        brokenEntry();
        app.openPrayer(300, 0);
        // The report written to errors.log starts with the module name, a dash and the exception
        // class.
        String log = new String(Files.readAllBytes(new File(site.data, "errors.log").toPath()), "UTF-8");
        assertTrue(log, log.startsWith("doashow-java.lang.NullPointerException"));
        assertEquals("خطای پیش آمده ارسال گردید و بررسی می گردد . با پوزش فراوان", SearchTest.lastToast());
    }

    @Test
    public void anErrorIsShownAsAToastWhenOffline() throws Exception {
        App app = App.start(site.url);
        brokenEntry();
        // The network is cut after the start but before the prayer opens, so the report goes to a
        // toast instead of the site and no log file appears.
        networkOff();
        app.openPrayer(300, 0);
        assertTrue(SearchTest.lastToast().startsWith("doashow-java.lang.NullPointerException"));
        assertFalse(new File(site.data, "errors.log").exists());
    }
}
