/*
 * Robolectric test that one online start copies M2.db into the files folder, loads the font
 * settings and shows the search screen with its views bound.
 */
package ir.brirotro.mafatih1402;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public SiteRule site = new SiteRule();

    @Test
    public void startCopiesTheDatabaseLoadsSettingsAndShowsTheSearchScreen() {
        App app = App.start(site.url);
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "M2.db").exists());
        assertEquals("15", starter._dfontsize);
        assertEquals("adobe.ttf", starter._dfontname);
        mafatihsearch search = (mafatihsearch) app.top();
        // assertSame checks that the wrappers hold the very views of the inflated layout, not
        // copies or other instances.
        assertSame(search.findViewById(R.id.etsearch), search._etsearch.getObject());
        assertSame(search.findViewById(R.id.clv3), search._clv3._asview().getObject());
    }
}
