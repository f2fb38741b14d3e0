/*
 * Runs the search screen: the user types text into _etsearch and toggles up to four content types.
 * Matching rows from the MafatihS table, joined to Mafatih, are shown in the custom list _clv3,
 * and each item panel is filled only when it scrolls near the visible range. Android lifecycle
 * callbacks are forwarded to the BA runtime, which raises the activity_create, activity_resume and
 * activity_pause subs defined below. Creation waits for the first layout pass through
 * WaitForLayout. Static fields (mostCurrent, processBA, the type flags and strings) tie callbacks
 * to the current instance. Tapping an item stores the selection in starter fields and opens
 * MafatihListUp or DoaShow.
 */
package ir.brirotro.mafatih1402;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class mafatihsearch extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set; deferred runnables check it so late callbacks for a
	 * replaced instance do nothing.
	 */
	public static mafatihsearch mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width, and reset to false in each onCreate so the
	 * wait starts again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed as the
	 * firsttime argument and then cleared.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context that raises all event subs. Only the first onCreate creates it;
	 * later instances reuse it.
	 */
	public static BA processBA;
    /**
     * Per-instance context bound to the layout. It stays null until afterFirstLayout, and onResume
     * uses that to tell a create still in progress from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items collected by addMenuItem before onCreateOptionsMenu turns them into Android menu
     * entries; null means none were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing, so a new onCreate can
     * finish it; being weak, it does not keep that activity alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and
     * mostCurrent set.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and loads the subs and device
		// scale. A later creation instead finishes a leftover previous instance, so two copies do
		// not run together.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.brirotro.mafatih1402", "ir.brirotro.mafatih1402.mafatihsearch");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null && previousOne.get() != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mafatihsearch).");
				p.finish();
			}
		}
        // The runtime stays paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature before setContentView, so the title is removed here,
        	// ahead of the content view being set.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		// Clears the shared activity context until afterFirstLayout installs this instance's
		// context.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Creation continues only once the layout has a real size. When startFromActivity returns
        // true, polling starts here after 5 ms; wl is also handed to that helper.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins the layout params to the measured
	 * size and runs afterFirstLayout once. It stops quietly if creation already finished or no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, replacing their
			// previous sizing.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA for the measured layout, resets globals, then raises activity_create
	 * followed by activity_resume. The mostCurrent check at entry stops an instance that has been
	 * replaced from continuing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.brirotro.mafatih1402", "ir.brirotro.mafatih1402.mafatihsearch");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime first receives SHELL (first time only) and CREATE events
        // carrying the contexts, and _activity is re-bound before the normal subs run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.brirotro.mafatih1402.mafatihsearch", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);		
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals. _globals recreates every view wrapper
        // and list and resets the four type flags, so their values do not survive a recreation of
        // this screen.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mafatihsearch) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create loads the layout and computes strtype from the freshly reset flags.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Stops if onPause ran during activity_create and cleared mostCurrent, so no resume is
		// raised for a paused instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mafatihsearch) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and only on Honeycomb or later; a
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are appended in call order, and onCreateOptionsMenu adds them to the menu in that same
	 * order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists,
            // reaching ActionBar through reflection; any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises <eventname>_click, with the name lower-cased using BA.cul and the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
         // Only the action-bar home item is handled here; other items go to their click listeners
         // or to the default handling.
         if (item.getItemId() == android.R.id.home) {
        	 processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	 return true;
         }
         else
        	 return super.onOptionsItemSelected(item); 
     }  
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
	// The hook result is ignored and true is returned, so the menu is always shown.
	processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }  
 protected void onStart() {
    super.onStart();
	processBA.runHook("onstart", this, null);
    
}   
 protected void onStop() {
    super.onStop();
	processBA.runHook("onstop", this, null);
    
}   
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raises activity_windowfocuschanged only if that sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return mafatihsearch.class;
	}
	/**
	 * Null until the first key event, then caches whether activity_keypress exists, so subExists
	 * is asked once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and later, Back is consumed at once and the sub runs later on the handler, so
		// its result cannot decide the return value. Other keys run the sub synchronously and fall
		// through to the default if it returns false.
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result lets Back
		 * finish the activity and lets other keys pass through. Example: Back with the sub
		 * returning false calls finish() and still reports true.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
	            return true;
	        }
	        else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent from now on.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // There is nothing to report if the pause comes before afterFirstLayout created _activity,
        // or if this instance is no longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (mafatihsearch) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mafatihsearch) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the runtime paused and clears mostCurrent; pending ResumeMessage
        // or WaitForLayout runnables then return without acting.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference here means a later onCreate will not try to finish this instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly, and ResumeMessage raises it only if
        	// this instance is still current when the message runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the target activity weakly and compares it with mostCurrent at run time, so a resume
     * queued for an instance since paused or replaced is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mafatihsearch) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime receives the result first; the hook then gets the request and result codes,
		// without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which recreates this screen's wrappers and lists.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per permission, and grantResults must be at least as long as
            // permissions.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false}; 
            // Each event carries the permission name and whether it was granted.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, including
 * a missing class or method, is rethrown as an unchecked RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
public Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsearcleft = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgarabi = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgonvan = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtozihat = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtarjome = null;
/**
 * Result list. Each entry is a panel whose tag and value are its index into the parallel lists
 * below.
 */
public b4a.example3.customlistview _clv3 = null;
/**
 * _lsttitr, _lstid, _lsttext, _lsttype and _lstitem are filled together by _loaddata, one entry
 * per shown result, so index i in each list describes the same row.
 */
public anywheresoftware.b4a.objects.collections.List _lsttitr = null;
public anywheresoftware.b4a.objects.collections.List _lstid = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblmenu1 = null;
/**
 * Selection flags for the four searchable types, which _getatype maps to SType codes: onvan 1,
 * tozihat 2, arabi 3, tarjome 4.
 */
public static boolean _istarjome = false;
public static boolean _istozihat = false;
public static boolean _isarabi = false;
public static boolean _isonvan = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.collections.List _lstsearch = null;
public anywheresoftware.b4a.objects.collections.List _lstmatn = null;
public anywheresoftware.b4a.objects.collections.List _lsttext = null;
public anywheresoftware.b4a.objects.collections.List _lsttype = null;
public anywheresoftware.b4a.objects.collections.List _lstitem = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etsearch = null;
public static String _strmatn = "";
public static String _strmatn0 = "";
public static String _strmatn1 = "";
public static String _strmatn2 = "";
public static String _strlast = "";
/**
 * Comma-separated SType codes placed into the IN clause of the search query.
 */
public static String _strtype = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvspace = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsearchleft = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitleitem = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgiconitem = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmatnitem = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitr = null;
public ir.brirotro.mafatih1402.main _main = null;
public ir.brirotro.mafatih1402.doashow _doashow = null;
public ir.brirotro.mafatih1402.starter _starter = null;
public ir.brirotro.mafatih1402.mafatihmenu _mafatihmenu = null;
public ir.brirotro.mafatih1402.mafatihlist1 _mafatihlist1 = null;
public ir.brirotro.mafatih1402.mafatihlist2 _mafatihlist2 = null;
public ir.brirotro.mafatih1402.mafatihlistup _mafatihlistup = null;
public ir.brirotro.mafatih1402.myfunc _myfunc = null;
public ir.brirotro.mafatih1402.polling _polling = null;
public ir.brirotro.mafatih1402.abilitymenu _abilitymenu = null;
public ir.brirotro.mafatih1402.mafatihsetting _mafatihsetting = null;
public ir.brirotro.mafatih1402.pollanswers _pollanswers = null;
public ir.brirotro.mafatih1402.spec _spec = null;
public ir.brirotro.mafatih1402.httputils2service _httputils2service = null;
/**
 * Loads the MafatihSearchL layout and shows the title stored in the starter module. It then builds
 * strtype from the current flags, so a search works without toggling anything first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("MafatihSearchL",mostCurrent.activityBA);
mostCurrent._lbltitr.setText(BA.ObjectToCharSequence(mostCurrent._starter._strtitrmenu));
_getatype();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Picks the background, panel colour and divider image from two starter settings on each resume.
 * disshab equal to "1" selects the bgms images, divi0.png and a grey panel; otherwise the bgm
 * images, divi1.png and a light orange panel are used. In both cases, dissefid equal to "1"
 * selects the variant ending in 0.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if ((mostCurrent._starter._disshab).equals("1")) { 
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),((mostCurrent._starter._dissefid).equals("1") ? "bgms0.jpg" : "bgms.jpg")).getObject());
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(213,208,208));
_bw = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"divi0.png");
 }else {
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),((mostCurrent._starter._dissefid).equals("1") ? "bgm0.jpg" : "bgm.jpg")).getObject());
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(249,220,177));
_bw = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"divi1.png");
 };
mostCurrent._activity.setBackground(_bd.getObject());
mostCurrent._imgvspace.setBitmap(_bw.getObject());
// Bit.Or of BOTTOM and RIGHT places the search text at the bottom right of the box.
mostCurrent._etsearch.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
return "";
}
/**
 * Searches only when the box has text.
 */
public static String  _button1_click() throws Exception{
if ((mostCurrent._etsearch.getText()).equals("") == false) { 
_loaddata();};
return "";
}
/**
 * value is the item's index into the parallel lists, set in _createarraynew, so it selects both
 * the id passed to setdoaid and the item number stored in doarow. The query then reads the Mafatih
 * row for starter._doaid and opens MafatihListUp or DoaShow.
 */
public static String  _clv3_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
try { 
mostCurrent._myfunc._setdoaid(mostCurrent.activityBA,(int) BA.ObjectToNumber(mostCurrent._lstid.Get((int) BA.ObjectToNumber(_value))));
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._starter._sql1.ExecQuery("SELECT LenText,Title,Id  FROM Mafatih WHERE Id="+BA.NumberToString(mostCurrent._starter._doaid)+" ORDER BY Id\t   "));
while (_rs.NextRow()) {
// entries without text open the sub-list instead of the prayer itself
if (_rs.GetInt("LenText")==0) { 
// upid is set only on the sub-list path; both paths set doarow from _lstitem.
mostCurrent._starter._upid = _rs.GetInt("Id");
mostCurrent._starter._doarow = (int) BA.ObjectToNumber(mostCurrent._lstitem.Get((int) BA.ObjectToNumber(_value)));
Common.StartActivity(processBA,"MafatihListUp");
 }else {
mostCurrent._starter._doarow = (int) BA.ObjectToNumber(mostCurrent._lstitem.Get((int) BA.ObjectToNumber(_value)));
Common.StartActivity(processBA,"DoaShow");
 };
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			// Errors are not rethrown: the module name and exception text go to _seterror, and the
			// handler returns normally.
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),true);
 };
return "";
}
/**
 * Fills item panels in a window from 10 before the first visible index to 10 after the last,
 * clamped to the list bounds. Example: with 50 items and visible range 20..25, indices 10 to 35
 * are checked. With first 3 and last 8 in a list of 12, the window is 0..11. Panels that already
 * hold views are skipped, so each panel is filled once.
 */
public static String  _clv3_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _id = 0;
try { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step = 1;
final int limit = (int) (Common.Min(_lastindex+10,mostCurrent._clv3._getsize()-1));
_i = (int) (Common.Max(0,_firstindex-10)) ;
for (;_i <= limit ;_i = _i + step ) {
_p = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._clv3._getpanel(_i).getObject()));
// fill only panels whose item layout has not been loaded yet
if (_p.getNumberOfViews()==0) { 
// The tag set in _createarraynew is the index into the parallel lists.
_id = (int)(BA.ObjectToNumber(_p.getTag()));
_p.LoadLayout("SearchItemsL",mostCurrent.activityBA);
// SType picks the icon: 1 onvan.png, 2 Tozihat.png, 3 Arabic.png, 4 Farsi.png. Any other value
// leaves the icon as loaded.
if ((mostCurrent._lsttype.Get(_id)).equals("1")) { 
mostCurrent._imgiconitem.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"onvan.png").getObject());
 }else if((mostCurrent._lsttype.Get(_id)).equals("2")) { 
mostCurrent._imgiconitem.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Tozihat.png").getObject());
 }else if((mostCurrent._lsttype.Get(_id)).equals("3")) { 
mostCurrent._imgiconitem.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arabic.png").getObject());
 }else if((mostCurrent._lsttype.Get(_id)).equals("4")) { 
mostCurrent._imgiconitem.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Farsi.png").getObject());
 };
// The title is set at size 17 and the text at size 14 through myfunc._setlabeltexts, on the label
// fields the code styles right after loading SearchItemsL into _p.
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lbltitleitem,BA.ObjectToString(mostCurrent._lsttitr.Get(_id)),17);
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lblmatnitem,BA.ObjectToString(mostCurrent._lsttext.Get(_id)),14);
// Heights are measured from the text. An empty text label gets height 0, so the title alone sets
// the panel size.
mostCurrent._lbltitleitem.setHeight(mostCurrent._myfunc._gethightlabel(mostCurrent.activityBA,mostCurrent._lbltitleitem));
if ((mostCurrent._lblmatnitem.getText()).equals("")) { 
mostCurrent._lblmatnitem.setHeight(0);
 }else {
mostCurrent._lblmatnitem.setHeight(mostCurrent._myfunc._gethightlabel(mostCurrent.activityBA,mostCurrent._lblmatnitem));
 };
mostCurrent._lbltitleitem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(30,63,194));
mostCurrent._lblmatnitem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(38,56,14));
// Stacks the text below the title and makes the panel end 15 dip below the text. Example: a title
// at top 0 with height 60 and a text of height 120 give a panel height of 180 px plus 15 dip.
mostCurrent._lblmatnitem.setTop(mostCurrent._lbltitleitem.getTop()+mostCurrent._lbltitleitem.getHeight());
_p.setHeight(mostCurrent._lblmatnitem.getTop()+mostCurrent._lblmatnitem.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(15));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// A view can have only one parent, so the panel is detached before _insertat adds it again.
_p.RemoveView();
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// re-insert the panel so the list picks up its new height
mostCurrent._clv3._insertat(_i,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _p.getObject())),_i);
// Inserting at i pushed the old entry to i+1, which is removed here, so the list size and indices
// stay unchanged.
mostCurrent._clv3._removeat(_i+1);
};
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),true);
 };
return "";
}
/**
 * Rebuilds _clv3 with one empty placeholder panel per result, 95% of the width and 10 dip tall,
 * whose tag and value are its index. _clv3_visiblerangechanged later loads the real content,
 * finding these placeholders by their zero view count.
 */
public static String  _createarraynew() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _i = 0;
mostCurrent._strmatn0 = "";
mostCurrent._clv3._clear();
try { 
{
final int step = 1;
final int limit = mostCurrent._lsttitr.getSize()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._strmatn0 = BA.ObjectToString(mostCurrent._lsttitr.Get(_i));
_p = mostCurrent._xui.CreatePanel(processBA,"");
// Positioned with a 100 ms animation at a 2 dip offset from the left and top.
_p.SetLayoutAnimated(1*100,Common.DipToCurrent(2),Common.DipToCurrent(2),Common.PerXToCurrent(95,mostCurrent.activityBA),Common.DipToCurrent(10));
_p.setTag(_i);
mostCurrent._clv3._add(_p,_i);
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),true);
 };
// The inner scroll panel is made transparent so the activity background shows behind the items.
mostCurrent._clv3._sv.getScrollViewInnerPanel().setColor(mostCurrent._xui.Color_Transparent);
return "";
}
/**
 * Example: the defaults from _globals (onvan, arabi and tarjome on, tozihat off) build ",1,3,4",
 * which becomes "1,3,4". With every flag off, strtype stays empty.
 */
public static String  _getatype() throws Exception{
try { 
// comma-separated list of the selected search types
mostCurrent._strtype = "";
if (_isonvan) { 
mostCurrent._strtype = mostCurrent._strtype+",1";};
if (_istozihat) { 
mostCurrent._strtype = mostCurrent._strtype+",2";};
if (_isarabi) { 
mostCurrent._strtype = mostCurrent._strtype+",3";};
if (_istarjome) { 
mostCurrent._strtype = mostCurrent._strtype+",4";};
if (Common.Not(mostCurrent._strtype.equals(""))) { 
// substring(1) drops the leading comma added by the first selected type.
mostCurrent._strtype = mostCurrent._strtype.substring(1);};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),true);
 };
return "";
}
/**
 * Runs on each creation of the screen, so all wrappers, lists and strings start fresh. The default
 * selection is onvan, arabi and tarjome on, tozihat off.
 */
public static String  _globals() throws Exception{
mostCurrent._imgsearcleft = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgarabi = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgonvan = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtozihat = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtarjome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clv3 = new b4a.example3.customlistview();
mostCurrent._lsttitr = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstid = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._lblmenu1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._istarjome = true;
mostCurrent._istozihat = false;
mostCurrent._isarabi = true;
mostCurrent._isonvan = true;
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lstsearch = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstmatn = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lsttext = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lsttype = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstitem = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstid = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._etsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._strmatn = "";
mostCurrent._strmatn0 = "";
mostCurrent._strmatn1 = "";
mostCurrent._strmatn2 = "";
mostCurrent._strlast = "";
mostCurrent._strtype = "";
mostCurrent._imgvspace = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsearchleft = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbltitleitem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmatnitem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgiconitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltitr = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Flips the arabi flag and shows radio_btn_hover.png when it is cleared or radio_btn.png when it
 * is set. It then rebuilds strtype so the next search uses the new selection.
 */
public static String  _imgarabi_click() throws Exception{
try { 
if (_isarabi==Common.True) { 
_isarabi = Common.False;
mostCurrent._imgarabi.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"radio_btn_hover.png").getObject());
 }else {
_isarabi = Common.True;
mostCurrent._imgarabi.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"radio_btn.png").getObject());
 };
_getatype();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),true);
 };
return "";
}
/**
 * Same toggle pattern for onvan, SType 1.
 */
public static String  _imgonvan_click() throws Exception{
try { 
if (_isonvan==Common.True) { 
_isonvan = Common.False;
mostCurrent._imgonvan.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"radio_btn_hover.png").getObject());
 }else {
_isonvan = Common.True;
mostCurrent._imgonvan.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"radio_btn.png").getObject());
 };
_getatype();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),true);
 };
return "";
}
/**
 * Searches only when the box has text.
 */
public static String  _imgsearchleft_click() throws Exception{
if ((mostCurrent._etsearch.getText()).equals("") == false) { 
_loaddata();};
return "";
}
/**
 * Calls _loaddata without checking the search box.
 */
public static String  _imgsearcleft_click() throws Exception{
_loaddata();
return "";
}
/**
 * Same toggle pattern for tarjome, SType 4.
 */
public static String  _imgtarjome_click() throws Exception{
try { 
if (_istarjome==Common.True) { 
_istarjome = Common.False;
mostCurrent._imgtarjome.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"radio_btn_hover.png").getObject());
 }else {
_istarjome = Common.True;
mostCurrent._imgtarjome.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"radio_btn.png").getObject());
 };
_getatype();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),true);
 };
return "";
}
/**
 * Same toggle pattern for tozihat, SType 2.
 */
public static String  _imgtozihat_click() throws Exception{
try { 
if (_istozihat==Common.True) { 
_istozihat = Common.False;
mostCurrent._imgtozihat.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"radio_btn_hover.png").getObject());
 }else {
_istozihat = Common.True;
mostCurrent._imgtozihat.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"radio_btn.png").getObject());
 };
_getatype();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),true);
 };
return "";
}
/**
 * Searches MafatihS rows whose Matn contains the box text and whose SType is in strtype. It joins
 * them to Mafatih on RId for the title and DoaId, and orders them by Mafatih Id, type and No.
 * Non-empty matches fill the parallel lists, which _createarraynew turns into placeholder panels.
 */
public static String  _loaddata() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
String _s = "";
try { 
mostCurrent._clv3._asview().setVisible(Common.True);
mostCurrent._clv3._clear();
mostCurrent._clv3._sv.getScrollViewInnerPanel().setColor(mostCurrent._xui.Color_Transparent);
// strtype is inserted into the SQL text, while the typed text is bound as the parameter. Wrapping
// it in % matches the text anywhere in Matn; example: typing abc binds %abc%.
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._starter._sql1.ExecQuery2("Select a.Id AS Id,a.Matn AS Matn,a.No AS No,a.RId As RId,b.Title As Titr,b.NoRow As NoRow,a.SType AS SType,b.Id As DoaId \tFROM MafatihS As a LEFT OUTER JOIN Mafatih As b on a.RId=b.RId \tWHERE a.Matn LIKE ? AND a.SType IN ("+mostCurrent._strtype+") ORDER BY b.Id,a.SType,a.No", new String[] {"%"+mostCurrent._etsearch.getText()+"%"}));
// The lists are reset only when the query returns rows. With zero rows, the previous lists stay as
// they were and the cleared list stays visible.
if (_rs.getRowCount()>0) { 
mostCurrent._lsttitr.Initialize();
mostCurrent._lstid.Initialize();
mostCurrent._lsttext.Initialize();
mostCurrent._lsttype.Initialize();
mostCurrent._lstitem.Initialize();
while (_rs.NextRow()) {
_s = ""+_rs.GetString("Matn");
// Rows with an empty Matn are skipped. Each kept row drops the first character of Matn for display
// and stores DoaId, title, type and No at the same index.
if (Common.Not(_s.equals(""))) { 
mostCurrent._lstid.Add(_rs.GetString("DoaId"));
mostCurrent._lsttitr.Add(""+_rs.GetString("Titr"));
mostCurrent._lsttext.Add(""+_rs.GetString("Matn").substring(1));
mostCurrent._lsttype.Add(""+_rs.GetString("SType"));
mostCurrent._lstitem.Add(""+_rs.GetString("No"));
 };
 }
;
// The toast shows the query's row count. If every row was skipped, the list is hidden instead.
if (mostCurrent._lstid.getSize()>0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("تعداد در لیست :  "+BA.NumberToString(_rs.getRowCount())),Common.False);
_createarraynew();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("یافت نشد"),Common.False);
mostCurrent._clv3._asview().setVisible(Common.False);
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("نتیجه ای یافت نشد !"),Common.False);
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
