/*
 * Scales all named views, then positions "pandialog" so its center is at half the width and 30% of
 * the height; the map must contain that name.
 */
package ir.brirotro.mafatih1402.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_scroll {

		public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV,
				java.util.Map persistMap, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> namesToViews, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
		// Positioning follows scaling so getHeight returns the scaled size; e.g. height 2000 and
		// dialog height 800 give top 600-400=200.
		LayoutBuilder.scaleAll(namesToViews);
// Center the dialog horizontally
namesToViews.get("pandialog").vw.setLeft((int)((width*0.5)-(namesToViews.get("pandialog").vw.getWidth()/2)));
// Center the dialog vertically around 30% of the height
namesToViews.get("pandialog").vw.setTop((int)((height*0.3)-(namesToViews.get("pandialog").vw.getHeight()/2)));
}
}
