/*
 * Robolectric tests of the settings that starter loads into its static D fields from the SetVar
 * table of M2.db, and of the upgrade of an older M2.db. Most tests start the app offline so that
 * only the local database decides the outcome. The upgrade tests first build an older database,
 * then start again so the upgrade runs on it.
 */
package ir.brirotro.mafatih1402;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings (starter._varstarts) and the upgrade of M2.db (starter._updateversion). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public SiteRule site = new SiteRule();

    /**
     * Cuts the network in the Runnable passed to App.start, so no site is asked and no hash can be
     * fetched.
     */
    static App offlineStart() {
        return App.start(() -> SiteCheckTest.networkOff());
    }

    @Test
    public void aFreshStartHasEveryDefault() {
        offlineStart();
        // These are the defaults in the order of the starter fields listed below; a change in
        // either list must keep the two lined up.
        assertEquals(Arrays.asList("0", "20", "2688", "0", "0", "1", "1", "0", "0", "", "15", "adobe.ttf", "101"),
                Arrays.asList(starter._dmenuwide, starter._dmenusize, starter._ddoaid, starter._disshab, starter._disask,
                        starter._disroshan, starter._disvasl, starter._dissefid, starter._distranslate, starter._dhash,
                        starter._dfontsize, starter._dfontname, starter._dproductid));
        assertEquals("15", App.sql("SELECT Val FROM SetVar WHERE Title='DVersionCode'"));
    }

    @Test
    public void changedDeviceDetailsClearTheHashAndStoreTheNewDetails() {
        // An online start stores the device details in DHttp and the hash H1, which the next,
        // offline start reads back from SetVar.
        App.start(site.url);
        String details = App.sql("SELECT Val FROM SetVar WHERE Title='DHttp'");
        offlineStart();
        assertEquals("H1", starter._dhash);
        // Editing DHttp makes the stored details differ from the device's own. The next start then
        // empties the hash in memory and in SetVar and writes the current details back.
        starter._sql1.ExecNonQuery("UPDATE SetVar SET Val='_Model-old' WHERE Title='DHttp'");
        offlineStart();
        assertEquals("", starter._dhash);
        assertEquals("", App.sql("SELECT Val FROM SetVar WHERE Title='DHash'"));
        assertEquals(details, App.sql("SELECT Val FROM SetVar WHERE Title='DHttp'"));
    }

    /** An M2.db of an older version, with the user's rows and a changed title. */
    static void olderDatabase(String text11178) {
        // After the setup start the database is set to version 10, below the 15 that a start
        // writes. A user font size, a MafatihP row, a renamed entry 101 and an entry 11178 are
        // added, and the second start runs the upgrade on them.
        offlineStart();
        starter._sql1.ExecNonQuery("UPDATE SetVar SET Val='10' WHERE Title='DVersionCode'");
        starter._sql1.ExecNonQuery("INSERT INTO SetVar (Title, Val) VALUES ('DFontSize', '20')");
        starter._sql1.ExecNonQuery("INSERT INTO MafatihP (DoaId, DateIn, No) VALUES (101, '1402-01-01', 1)");
        starter._sql1.ExecNonQuery("UPDATE Mafatih SET Title='قدیمی' WHERE Id=101");
        // text11178 is spliced in as a raw SQL expression, so callers pass a quoted literal or an
        // SQL function call.
        starter._sql1.ExecNonQuery("INSERT INTO Mafatih (Id, Title, Text) VALUES (11178, 'x', " + text11178 + ")");
        offlineStart();
    }

    @Test
    public void anOlderDatabaseWithAShortTextIsRebuiltKeepingTheUsersRows() {
        // With a short text in 11178, the data is rebuilt: 11178 is gone and 101 has its shipped
        // title again. The user's MafatihP row and DFontSize of 20 survive, and the version
        // becomes 15.
        olderDatabase("'@1-کوتاه'");
        assertEquals(" بروزرسانی داده ها ", SearchTest.lastToast());
        assertNull(App.sql("SELECT Id FROM Mafatih WHERE Id=11178"));
        assertEquals("نمونه دوم", App.sql("SELECT Title FROM Mafatih WHERE Id=101"));
        assertEquals("1402-01-01", App.sql("SELECT DateIn FROM MafatihP WHERE DoaId=101"));
        assertEquals("20", starter._dfontsize);
        assertEquals("15", App.sql("SELECT Val FROM SetVar WHERE Title='DVersionCode'"));
    }

    @Test
    public void aLongTextLeavesTheDatabaseAsItWas() {
        // hex(zeroblob(29000)) gives 58000 '0' characters, turned into 58000 'a'. With that long
        // text the data rows stay as they were, yet DVersionCode is still raised to 15.
        olderDatabase("replace(hex(zeroblob(29000)), '0', 'a')");
        assertEquals("قدیمی", App.sql("SELECT Title FROM Mafatih WHERE Id=101"));
        assertEquals("15", App.sql("SELECT Val FROM SetVar WHERE Title='DVersionCode'"));
    }
}
