/*
 * Checks the prayer screen doashow against the site from SiteRule. Each test starts the app afresh
 * and opens an entry with openPrayer. It then reads the list items, the settings stored in SetVar,
 * the wake lock and the favourites table MafatihP. Settings changed in starter fields before
 * opening take effect when the screen loads. One test restarts the app to show which values M2.db
 * keeps across a new start.
 */
package ir.brirotro.mafatih1402;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.PowerManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class DoaShowTest {
    @Rule
    public SiteRule site = new SiteRule();
    App app;

    @Before
    public void start() {
        app = App.start(site.url);
    }

    static TextView item(doashow d, int i) {
        // The list stores each row's panel, and the row's label has the id lblmenu1.
        return ((ViewGroup) d._clv3._getpanel(i).getObject()).findViewById(R.id.lblmenu1);
    }

    static String text(doashow d, int i) {
        return item(d, i).getText().toString();
    }

    @Test
    public void thePiecesShowWithTheSizeAndColourOfTheirType() throws Exception {
        // With the default settings, entry 100 gives four items with the three Arabic lines joined
        // into one, and the opened id is stored as DDoaId.
        doashow d = app.openPrayer(100, 0);
        assertEquals("نمونه نخست", d._lbltitr.getText());
        assertEquals(4, d._clv3._getsize());
        assertEquals("آغاز نمونه نخست", text(d, 0));
        assertEquals(25f, item(d, 0).getTextSize(), 0);
        assertEquals(0xFF1E3FC2, item(d, 0).getCurrentTextColor());
        assertEquals(15f, item(d, 1).getTextSize(), 0);
        assertEquals(0xFF3F1665, item(d, 1).getCurrentTextColor());
        assertEquals(" سطر عربی یکم،سطر عربی دوم سطر عربی سوم", text(d, 2));
        assertEquals(22f, item(d, 2).getTextSize(), 0);
        assertEquals(0xFF26380E, item(d, 2).getCurrentTextColor());
        assertEquals("پایان نمونه نخست", text(d, 3));
        assertEquals("100", App.sql("SELECT Val FROM SetVar WHERE Title='DDoaId'"));
    }

    @Test
    public void vaslSplitsTheArabicRunAndTranslationShowsEveryPiece() throws Exception {
        // Turning vasl off splits that Arabic item in two, making five items; translation then
        // adds a sixth at size 12.
        starter._disvasl = "0";
        doashow d = app.openPrayer(100, 0);
        assertEquals(5, d._clv3._getsize());
        assertEquals(" سطر عربی یکم", text(d, 2));
        assertEquals("سطر عربی دوم سطر عربی سوم", text(d, 3));
        starter._distranslate = "1";
        d = app.openPrayer(100, 0);
        assertEquals(6, d._clv3._getsize());
        assertEquals("ترجمه سطرهای عربی", text(d, 4));
        assertEquals(12f, item(d, 4).getTextSize(), 0);
        assertEquals(0xFF930F0D, item(d, 4).getCurrentTextColor());
    }

    @Test
    public void theSavedRowIsJumpedTo() throws Exception {
        doashow d = app.openPrayer(101, 5);
        // Row 5 at 40 px per row is a scroll of 200.
        assertEquals(5 * 40, d._clv3._sv.getObject().getScrollY());
    }

    @Test
    public void anUnknownEntryClosesTheScreenWithItsToast() throws Exception {
        // Entry 999 has no data, so the screen shows its toast and closes, leaving another screen
        // on top.
        app.openPrayer(999, 0);
        assertEquals("اطلاعات موجود نیست !", SearchTest.lastToast());
        assertNotSame(doashow.class, app.top().getClass());
    }

    @Test
    public void nightSettingPicksTheBackgroundAndRoshanKeepsTheScreenOn() throws Exception {
        starter._disshab = "1";
        doashow d = app.openPrayer(100, 0);
        BitmapDrawable bg = (BitmapDrawable) d._activity.getObject().getBackground();
        // Only the colour bits of the first pixel are compared; the alpha bits are masked out.
        assertEquals(0x1F1F1F, bg.getBitmap().getPixel(0, 0) & 0xFFFFFF);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // Pausing the screen releases the wake lock it took.
        app.screens.peek().pause();
        assertFalse(lock.isHeld());
        // After the reset, opening with roshan off takes no lock at all, so the latest lock is
        // null.
        ShadowPowerManager.reset();
        starter._disroshan = "0";
        app.openPrayer(100, 0);
        assertNull(ShadowPowerManager.getLatestWakeLock());
    }

    @Test
    public void fontSizeStepsWithinItsBoundsAndIsStored() throws Exception {
        doashow d = app.openPrayer(100, 0);
        // From the default 15, plus gives 18 and minus then gives 14, each saved under DFontSize;
        // at 50 plus leaves 50, and at 10 minus leaves 10.
        app.click(d._imgplus.getObject());
        assertEquals(18, doashow._nfontsize);
        assertEquals("18", App.sql("SELECT Val FROM SetVar WHERE Title='DFontSize'"));
        assertEquals(18f, item(d, 1).getTextSize(), 0);
        app.click(d._imgminus.getObject());
        assertEquals(14, doashow._nfontsize);
        doashow._nfontsize = 50;
        app.click(d._imgplus.getObject());
        assertEquals(50, doashow._nfontsize);
        doashow._nfontsize = 10;
        app.click(d._imgminus.getObject());
        assertEquals(10, doashow._nfontsize);
    }

    @Test
    public void translationToggleIsStoredAndKeptByANewStart() throws Exception {
        doashow d = app.openPrayer(100, 0);
        app.click(d._imgtrans.getObject());
        assertEquals(6, d._clv3._getsize());
        assertEquals("1", App.sql("SELECT Val FROM SetVar WHERE Title='DIsTranslate'"));
        // The key is stored with this exact casing, and the lookup with the other casing finds
        // nothing.
        assertNull(App.sql("SELECT Val FROM SetVar WHERE Title='DIstranslate'"));
        // A new start reads the stored value back into starter._distranslate.
        app = App.start(site.url);
        assertEquals("1", starter._distranslate);
        d = app.openPrayer(100, 0);
        assertTrue(doashow._istranslate);
        app.click(d._imgtrans.getObject());
        assertEquals("0", App.sql("SELECT Val FROM SetVar WHERE Title='DIsTranslate'"));
    }

    @Test
    public void favouriteMarkAddsAtTheEndAndRemovesRenumberingTheRest() throws Exception {
        // With 101 at No 1 and 202 at No 2, marking 100 appends it as No 3.
        starter._sql1.ExecNonQuery("INSERT INTO MafatihP (DoaId, No) VALUES (101, 1), (202, 2)");
        doashow d = app.openPrayer(100, 0);
        app.click(d._imgpick.getObject());
        assertEquals("3", App.sql("SELECT No FROM MafatihP WHERE DoaId=100"));
        assertEquals(0xFFC000, SearchTest.color(d._imgpick.getObject()));
        d = app.openPrayer(101, 0);
        assertTrue(doashow._ispick);
        // Unmarking 101 deletes its row and moves each later entry up by one: 202 to No 1 and 100
        // to No 2.
        app.click(d._imgpick.getObject());
        assertNull(App.sql("SELECT No FROM MafatihP WHERE DoaId=101"));
        assertEquals("1", App.sql("SELECT No FROM MafatihP WHERE DoaId=202"));
        assertEquals("2", App.sql("SELECT No FROM MafatihP WHERE DoaId=100"));
        assertEquals(0xF2E6BF, SearchTest.color(d._imgpick.getObject()));
    }
}
