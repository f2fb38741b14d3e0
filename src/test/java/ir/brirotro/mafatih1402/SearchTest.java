/*
 * Robolectric tests for the search screen mafatihsearch, which App shows first after a start. Each
 * test types into _etsearch and clicks one of three search views, then reads the result from the
 * last toast and from the rows of _clv3. Clicking a result moves on to doashow or to the sub-list
 * screen mafatihlistup, and the tests check the starter fields that the click sets.
 */
package ir.brirotro.mafatih1402;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public SiteRule site = new SiteRule();
    App app;
    mafatihsearch search;

    @Before
    public void start() {
        app = App.start(site.url);
        // The top screen right after start is the search screen, the same screen StartTest checks,
        // so the cast holds.
        search = (mafatihsearch) app.top();
    }

    /** The colour of the image's placeholder, which tells the images apart. */
    static int color(ImageView v) {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // Masking with 0xFFFFFF drops the alpha byte so only RGB is compared. A drawable that is
        // not a BitmapDrawable would throw ClassCastException here.
        return b.getPixel(0, 0) & 0xFFFFFF;
    }

    void search(String text, int viewId) {
        search._etsearch.getObject().setText(text);
        app.click(search.findViewById(viewId));
    }

    static String lastToast() {
        List<String> t = App.toasts();
        // Gives null when no toast has shown yet and otherwise the latest one; MediaTest and
        // SettingsTest reuse it.
        return t.isEmpty() ? null : t.get(t.size() - 1);
    }

    @Test
    public void searchShowsTheCountAndFillsTheItemsInView() {
        search("نمونه", R.id.button1);
        // The count toast has two spaces after the colon, and the comparison is exact.
        assertEquals("تعداد در لیست :  4", lastToast());
        assertEquals(4, search._clv3._getsize());
        // _getpanel(2) is the third row. Its title, text and icon being set shows that rows in
        // view are filled in.
        ViewGroup third = (ViewGroup) search._clv3._getpanel(2).getObject();
        assertEquals("نمونه دوم", ((TextView) third.findViewById(R.id.lbltitleitem)).getText().toString());
        assertEquals("سطر عربی نمونه دوم", ((TextView) third.findViewById(R.id.lblmatnitem)).getText().toString());
        // The icon colour marks the entry's type: the third row's brown 0x8B4513 differs from the
        // first row's blue 0x1E3FC2.
        assertEquals(0x8B4513, color(third.findViewById(R.id.imgiconitem)));
        assertEquals(0x1E3FC2, color(((ViewGroup) search._clv3._getpanel(0).getObject()).findViewById(R.id.imgiconitem)));
    }

    @Test
    public void emptyTextIsIgnoredByTwoButtonsAndSearchesAllByTheThird() {
        // Empty text makes button1 and imgsearchleft do nothing, so no toast shows, while
        // imgsearcleft (the id as it stands in R) lists all 7 entries.
        search("", R.id.button1);
        search("", R.id.imgsearchleft);
        assertEquals(0, App.toasts().size());
        search("", R.id.imgsearcleft);
        assertEquals("تعداد در لیست :  7", lastToast());
    }

    @Test
    public void textThatMatchesNothingGivesItsToast() {
        search("ناموجود", R.id.imgsearchleft);
        assertEquals("نتیجه ای یافت نشد !", lastToast());
    }

    @Test
    public void togglesFlipTheTypeFilterAndTheirImage() {
        // The _imgtozihat toggle adds type 1, giving "1,2,3,4" and a green image, and a search
        // then finds its 1 entry. The _imgonvan toggle removes 1 again, giving "2,3,4" and a grey
        // image, and the next search finds nothing.
        app.click(search._imgtozihat.getObject());
        assertEquals("1,2,3,4", mafatihsearch._strtype);
        assertEquals(0x22AA22, color(search._imgtozihat.getObject()));
        search("توضیح", R.id.button1);
        assertEquals("تعداد در لیست :  1", lastToast());
        app.click(search._imgonvan.getObject());
        assertEquals("2,3,4", mafatihsearch._strtype);
        assertEquals(0xBBBBBB, color(search._imgonvan.getObject()));
        search("آغاز", R.id.button1);
        assertEquals("نتیجه ای یافت نشد !", lastToast());
    }

    @Test
    public void aResultOpensThePrayerAtItsRow() {
        search("سطر عربی یکم", R.id.button1);
        // Clicking the first result stores its prayer id 100 in starter._doaid and opens doashow
        // with that prayer's title.
        app.clickItem(search._clv3, 0);
        assertEquals(100, starter._doaid);
        assertSame(doashow.class, app.top().getClass());
        assertEquals("نمونه نخست", doashow._strtitle);
    }

    @Test
    public void anEntryWithoutTextOpensItsSubListWhoseItemsOpenThePrayer() {
        search("گروه", R.id.button1);
        // The group entry has no text, so clicking it sets _upid 200 and opens mafatihlistup with
        // its 2 rows; the first of those rows opens prayer 202.
        app.clickItem(search._clv3, 0);
        assertEquals(200, starter._upid);
        mafatihlistup list = (mafatihlistup) app.top();
        assertEquals(2, list._clv3._getsize());
        app.clickItem(list._clv3, 0);
        assertEquals(202, starter._doaid);
        assertSame(doashow.class, app.top().getClass());
    }
}
