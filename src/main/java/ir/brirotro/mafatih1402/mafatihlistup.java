/*
 * Shows the entries whose UpId is starter._upid as a tappable list ordered by NoRow; a tap opens
 * either the prayer screen or another copy of this screen one level down. The lifecycle methods
 * hold back the module's create event until the layout has a size, then run the process globals,
 * the globals and activity_create in that order. Tapping an entry with no text writes its Id to
 * starter._upid and starts this screen again. The new copy's onCreate finishes the old one, so
 * levels replace each other instead of stacking.
 */
package ir.brirotro.mafatih1402;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

// Activity module: the entries under one entry (starter._upid), opened from the search for an
// entry that has no text of its own.
public class mafatihlistup extends Activity {
	public static mafatihlistup mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA is built once per process; on later creates, a different instance
		// remembered by onPause is finished, leaving one list screen alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.brirotro.mafatih1402", "ir.brirotro.mafatih1402.mafatihlistup");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null && previousOne.get() != null && previousOne.get() != this) {
			previousOne.get().finish();
		}
        // The screen stays marked paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Width stays 0 until Android has laid the screen out, so this polls again every 5 ms
			// until then.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so that later layout work uses these
			// numbers.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.brirotro.mafatih1402", "ir.brirotro.mafatih1402.mafatihlistup");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views that this screen's layouts create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (mafatihlistup) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the screen was paused or replaced during activity_create, it stays marked paused.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // The instance is kept only when it pauses without finishing, so that the next onCreate
        // can finish it.
        if (!isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Before the first layout there is no activity BA yet, so the screen stays paused.
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    public static Class<?> getObject() {
		return mafatihlistup.class;
	}

public b4a.example3.customlistview _clv3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmenu1 = null;
public ir.brirotro.mafatih1402.starter _starter = null;
public ir.brirotro.mafatih1402.myfunc _myfunc = null;

public static String  _globals() throws Exception{
mostCurrent._clv3 = new b4a.example3.customlistview();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._lblmenu1 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ListMenu2L",mostCurrent.activityBA);
_loaddata();
return "";
}
// One item per entry under starter._upid, in NoRow order; the item's value is the entry's Id.
public static String  _loaddata() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
try { 
// Cleared first so that a repeated load does not add the rows twice.
mostCurrent._clv3._clear();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._starter._sql1.ExecQuery2("SELECT Id,Title FROM Mafatih WHERE UpId=? ORDER BY NoRow",new String[]{BA.NumberToString(mostCurrent._starter._upid)}));
while (_rs.NextRow()) {
// Each row starts as a panel 100% of the screen wide and 40 dip tall, then is resized to fit its
// label.
_p = mostCurrent._xui.CreatePanel(processBA,"");
_p.SetLayoutAnimated(0,0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(40));
_p.LoadLayout("ListDoaL",mostCurrent.activityBA);
// _lblmenu1 now points to the label of the panel just loaded, so it is filled and measured before
// the next row replaces it.
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lblmenu1,_rs.GetString("Title"),17);
mostCurrent._lblmenu1.setHeight(mostCurrent._myfunc._gethightlabel(mostCurrent.activityBA,mostCurrent._lblmenu1));
// A label measured at 52 px tall gives a panel of 52 px plus 10 dip.
_p.setHeight(mostCurrent._lblmenu1.getHeight()+Common.DipToCurrent(10));
mostCurrent._clv3._add(_p,_rs.GetInt("Id"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// A failure goes to _seterror as "mafatihlistup-" followed by the exception's text; the list keeps
// whatever rows were already added.
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),true);
 };
return "";
}
// Opens the entry in doashow from its start, or the entries under it when it has no text.
public static String  _clv3_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
try { 
// The item value is the entry's Id that _loaddata stored with the row.
mostCurrent._myfunc._setdoaid(mostCurrent.activityBA,(int) BA.ObjectToNumber(_value));
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._starter._sql1.ExecQuery2("SELECT LenText,Id FROM Mafatih WHERE Id=?",new String[]{BA.NumberToString(mostCurrent._starter._doaid)}));
if (_rs.NextRow()) { 
// LenText 0 marks an entry that has only sub-entries; when no row matches, nothing opens.
if (_rs.GetInt("LenText")==0) { 
mostCurrent._starter._upid = _rs.GetInt("Id");
Common.StartActivity(processBA,"MafatihListUp");
 }else {
// The prayer starts from its first row.
mostCurrent._starter._doarow = 0;
Common.StartActivity(processBA,"DoaShow");
 };
 };
_rs.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),true);
 };
return "";
}
}
