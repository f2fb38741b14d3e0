/*
 * Robolectric tests for the prayer screen doashow, opened on prayer 100 before each test and run
 * against the local SiteServer that SiteRule starts. Each test clicks images through the App
 * helper and then checks three things: files downloaded into the app's private files folder, the
 * MediaPlayer's state, and static fields that starter and doashow share. Since those fields are
 * static, the tests read them straight after a click rather than through the screen object.
 */
package ir.brirotro.mafatih1402;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sound, sound list and page pictures of the prayer screen, against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * SiteRule gives each test a fresh server over a new copy of the site data, so files one test
     * changes on the site side never reach another test.
     */
    @Rule
    public SiteRule site = new SiteRule();
    App app;
    doashow d;

    @Before
    public void open() throws Exception {
        app = App.start(site.url);
        // Every test starts from this open prayer screen, so its clicks refer to views of prayer
        // 100.
        d = app.openPrayer(100, 0);
    }

    /**
     * Downloads and the cached sound list are looked for here, in the app's private files folder,
     * by bare file name.
     */
    static File internal(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    /** The user drags the seek bar to value. */
    void drag(int value) {
        SeekBar bar = d._barsound.getObject();
        bar.setProgress(value);
        // setProgress alone reports the change with fromUser false; calling the listener again
        // with true delivers what a real finger drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, value, true);
        app.run(0);
    }

    @Test
    public void soundDownloadsPlaysPausesSeeksAndEnds() {
        app.click(d._imgsound.getObject());
        assertTrue(internal("M5.mp3").length() > 0);
        assertTrue(d._mediaplayer1.IsPlaying());
        assertTrue(d._pansound.getVisible());
        app.click(d._imgpause.getObject());
        assertFalse(d._mediaplayer1.IsPlaying());
        assertTrue(d._imgdel.getVisible());
        app.click(d._imgpause.getObject());
        assertTrue(d._mediaplayer1.IsPlaying());
        drag(50);
        // The numbers fit a 60000 ms sound on a 0 to 100 bar: 50 gives 30000 ms, and after 2000 ms
        // more the position is about 32000 ms, which on the bar is 32000 / 600 = 53.3, read as 53.
        assertEquals(30000, d._mediaplayer1.getPosition());
        app.run(2000);
        assertEquals(53, d._barsound.getValue());
        assertTrue(starter._mediapos > 30000);
        // A value of 99 puts the position at about 59400 ms, so the next 1000 ms runs past the end
        // and the end-of-play handling clears _issound, hides the panel and resets _mediapos to 0.
        drag(99);
        app.run(1000);
        assertFalse(doashow._issound);
        assertFalse(d._pansound.getVisible());
        assertEquals(0, starter._mediapos);
    }

    @Test
    public void deletingTheSoundEndsThePlay() {
        app.click(d._imgsound.getObject());
        // The delete image was seen to show once the play is paused, so the play is paused before
        // it is clicked.
        app.click(d._imgpause.getObject());
        app.click(d._imgdel.getObject());
        assertFalse(internal("M5.mp3").exists());
        assertFalse(doashow._issound);
    }

    @Test
    public void theDialogAsksFirst() {
        // With _disask set to "1", both the sound and the picture images first show _pandialog.
        // "No" downloads nothing and starts no sound, while "yes" goes on to the download.
        starter._disask = "1";
        app.click(d._imgsound.getObject());
        assertTrue(d._pandialog.getVisible());
        assertFalse(internal("M5.mp3").exists());
        app.click(d.findViewById(R.id.butno));
        assertFalse(d._pandialog.getVisible());
        assertFalse(doashow._issound);
        app.click(d._imgpic.getObject());
        assertTrue(d._pandialog.getVisible());
        app.click(d.findViewById(R.id.butyes));
        assertTrue(internal("p10.jpg").exists());
    }

    @Test
    public void theSoundListShowsItsPicksPlaysAndIsCached() throws Exception {
        // The first open fetches the list from the site and stores it as T100.txt, the cache that
        // the later clicks read.
        app.click(d._imglist.getObject());
        assertEquals(3, d._clv1._getsize());
        assertTrue(d._clv1._asview().getVisible());
        assertTrue(internal("T100.txt").exists());
        app.clickItem(d._clv1, 1);
        assertEquals("قرائت دوم", d._lbltag.getText());
        assertTrue(internal("M31.mp3").length() > 0);
        assertTrue(d._mediaplayer1.IsPlaying());
        // Overwriting the cache with a single entry shows that the next open reads the file and
        // not the site, since the list then has 1 row instead of 3.
        Files.writeString(internal("T100.txt").toPath(), "[{\"Id\":40,\"Title\":\"از حافظه\"}]");
        app.click(d._imglist.getObject());
        assertEquals(1, d._clv1._getsize());
        app.click(d._imglist.getObject());
        // An empty JSON array in the cache leads to the file being removed on the next open, as
        // asserted below.
        Files.writeString(internal("T100.txt").toPath(), "[]");
        app.click(d._imglist.getObject());
        assertFalse(internal("T100.txt").exists());
    }

    @Test
    public void aSoundTheSiteHasNotGivesItsToastAndTheDefaultSoundAgain() {
        app.click(d._imglist.getObject());
        // Row 2 is a sound the site has no file for. The app shows its toast, saves no M32.mp3,
        // and falls back to the default sound, whose id "5" matches the M5.mp3 that the play image
        // fetches.
        app.clickItem(d._clv1, 2);
        assertEquals("فایل صوتی در سایت مزبور قابل استفاده نبود !", SearchTest.lastToast());
        assertFalse(internal("M32.mp3").exists());
        assertTrue(starter._isdefaultsound);
        assertEquals("5", starter._mediaid);
    }

    @Test
    public void picturesDownloadShowAndTurnOffAgain() {
        // p10 and p11 download, while p12 fails and its toast names it. The toast text has two
        // spaces before the number and none before the word after it, and it must match exactly.
        app.click(d._imgpic.getObject());
        assertTrue(internal("p11.jpg").exists());
        assertFalse(internal("p12.jpg").exists());
        assertTrue(App.toasts().contains("تصویر شماره  12دانلود نشد"));
        String html = shadowOf(d._wvpic.getObject()).getLastLoadDataWithBaseURL().data;
        // Testing indexOf > 0 rather than >= 0 also requires some markup before p10.jpg, and p11
        // must come after p10 in the page.
        assertTrue(html, html.indexOf("p10.jpg") > 0 && html.indexOf("p11.jpg") > html.indexOf("p10.jpg"));
        assertTrue(d._wvpic.getVisible());
        assertFalse(d._clv3._asview().getVisible());
        // A second click on the picture image toggles back, hiding the web view and showing the
        // _clv3 list again.
        app.click(d._imgpic.getObject());
        assertFalse(d._wvpic.getVisible());
        assertTrue(d._clv3._asview().getVisible());
    }
}
