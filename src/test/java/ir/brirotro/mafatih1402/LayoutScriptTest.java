/*
 * Checks the designer script on a 640 by 960 dp screen, once through the real list screen and once
 * by calling LS_scroll.LS_general directly on a single view named pandialog. In both, the dialog's
 * size is multiplied by 1.3, it is centred horizontally, and its middle sits at 30% of the height.
 */
package ir.brirotro.mafatih1402;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsoluteLayout;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;
import ir.brirotro.mafatih1402.designerscripts.LS_scroll;

/** On a screen twice the design size, rate 0.3 scales the layouts by 1.3. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h960dp")
@SuppressWarnings("deprecation")
public class LayoutScriptTest {
    @Rule
    public SiteRule site = new SiteRule();

    @Test
    public void theSubListLayoutIsScaledAndItsDialogCentred() throws Exception {
        App app = App.start(site.url);
        starter._upid = 200;
        anywheresoftware.b4a.keywords.Common.StartActivity(mafatihsearch.processBA, "MafatihListUp");
        app.idle();
        mafatihlistup list = (mafatihlistup) app.top();
        AbsoluteLayout.LayoutParams dialog = (AbsoluteLayout.LayoutParams) list.findViewById(R.id.pandialog).getLayoutParams();
        // 364 by 208 is 280 by 160 multiplied by 1.3.
        assertEquals(364, dialog.width);
        assertEquals(208, dialog.height);
        assertEquals(640 / 2 - 364 / 2, dialog.x);
        // The top sits half the dialog's height, 104, above 30% of the layout's height.
        assertEquals((int) (list.layout.getLayoutParams().height * 0.3 - 104), dialog.y);
    }

    @Test
    public void theScrollScriptCentresTheScaledDialog() throws Exception {
        View v = new View(RuntimeEnvironment.getApplication());
        v.setLayoutParams(new AbsoluteLayout.LayoutParams(400, 400, 10, 10));
        ViewWrapper<View> w = new ViewWrapper<>();
        w.setObject(v);
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = new HashMap<>();
        views.put("pandialog", new LayoutBuilder.ViewWrapperAndAnchor(w));
        // Called with a 1000 by 1000 screen at scale 1; the 400 by 400 view grows to 520, which is
        // 1.3 times as large.
        LS_scroll.LS_general(null, null, null, new HashMap<>(), views, 1000, 1000, 1);
        assertEquals(520, w.getWidth());
        // Left is the centre, 500, minus half of 520; top is 30% of 1000, which is 300, minus 260.
        assertEquals(500 - 260, w.getLeft());
        assertEquals(300 - 260, w.getTop());
    }
}
