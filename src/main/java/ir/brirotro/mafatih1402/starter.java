/*
 * Runs as the app's starter service: it brings up the B4A runtime for the process, keeps
 * process-wide settings and shared objects in static fields, and prepares the local database at
 * startup. onCreate builds the shared BA once per process, runs main's initializeProcessGlobals by
 * reflection, then raises service_create, which runs _service_create. That method sets the
 * connectivity flag, opens the database, initializes myclass, loads stored settings in _varstarts,
 * rebuilds data in _updateversion and finally calls _checkinternet. _varstarts must run before
 * _updateversion, because the version comparison reads _dversioncode. The nested receiver turns
 * broadcasts into starts of this service.
 */
package ir.brirotro.mafatih1402;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;

public class starter extends Service{

    /**
     * Most of these strings are filled in _varstarts from stored values and hold text flags or
     * numbers such as "0", "1" or "15", not typed values.
     */
    public static String _ddoaid = "";
    public static String _dfontname = "";
    public static String _dfontsize = "";
    public static String _dhash = "";
    public static String _dhttp = "";
    public static String _disask = "";
    public static String _dispicture = "";
    public static String _disroshan = "";
    public static String _dissefid = "";
    public static String _disshab = "";
    public static String _distranslate = "";
    public static String _disvasl = "";
    public static String _dmenusize = "";
    public static String _dmenuwide = "";
    public static int _doaid;
    public static int _doarow;
    public static String _dproductid = "";
    public static String _dversioncode = "";
    public static String _isdata = "";
    public static boolean _isdefaultsound;
    public static String _isinternet = "";
    public static boolean _ismontakhab;
    public static String _issound = "";
    public static String _lastversion = "";
    public static String _mediaid = "";
    public static int _mediapos;
    public static int _menulevel;
    public static myclass _myclass1;
    public static Phone _p2;
    public static SocketWrapper.ServerSocketWrapper _server;
    public static String _siteurl = "";
    public static String _siteurlb = "";
    public static String _siteurls = "";
    public static SQL _sql1;
    public static String _strhttp = "";
    public static String _strsqlmenu = "";
    public static String _strtitrmenu = "";
    public static String _uniqid = "";
    public static int _upid;
    public static int _upupid;
    public static String _urlend = "";
    public static B4XViewWrapper.XUI _xui;
    /**
     * Set in every onCreate, so it always refers to the most recently created instance.
     */
    static starter mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public main _main = null;
    public doashow _doashow = null;
    public mafatihmenu _mafatihmenu = null;
    public mafatihsearch _mafatihsearch = null;
    public mafatihlist1 _mafatihlist1 = null;
    public mafatihlist2 _mafatihlist2 = null;
    public mafatihlistup _mafatihlistup = null;
    public myfunc _myfunc = null;
    public polling _polling = null;
    public abilitymenu _abilitymenu = null;
    public mafatihsetting _mafatihsetting = null;
    public pollanswers _pollanswers = null;
    public spec _spec = null;
    public httputils2service _httputils2service = null;

    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static and outlives a recreated service in the same process, so runtime
        // setup and global initialization happen once per process.
        if (processBA == null) {
            processBA = new BA(this, null, null, "ir.brirotro.mafatih1402", "ir.brirotro.mafatih1402.starter");
            if (BA.isShellModeRuntimeCheck(processBA) == true) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Any failure to find or invoke initializeProcessGlobals is rethrown unchecked,
                // which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch  (Exception e) {
                throw new RuntimeException(e);
            }

            // Registers this class's event subs so raiseEvent can find _service_create and the
            // others by name, and so handleStart can look up service_start in htSubs.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;

        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.brirotro.mafatih1402.starter", processBA, _service, Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When the helper reports it is not waiting for layouts, the service stops itself right
        // after creation.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }

    @Override
    public void onStart(android.content.Intent intent, int startId) {
        // Legacy entry point; passes zero flags and start id, which the shared path does not use
        // beyond the hook call.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // If the helper does not run the start immediately, a deferred task is queued that raises
        // service_create again, handles the start intent and then removes itself from the wait
        // list.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {

            @Override
            public void run() {
                handleStart(intent);
            }}))
        ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
            @Override
            public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (starter) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
            }
        });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY means the system will not recreate this service after killing it unless
        // a new start request arrives.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // The parameter count of the registered sub decides the call form; _service_start
            // takes one parameter, so the intent is wrapped and passed.
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only logs; service_destroy is not raised here, so _service_destroy is not reached
        // through this path.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

/**
 * Sets every global to its starting value when the process starts; _upid and _upupid start at 6,
 * _menulevel at 1, and the connectivity flags at "0".
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_myclass1 = new ir.brirotro.mafatih1402.myclass();
_siteurls = "https://app.example";
_siteurl = "https://app.example";
_siteurlb = "http://mirror.example";
_lastversion = "";
_p2 = new anywheresoftware.b4a.phone.Phone();
_urlend = "";
_strhttp = "";
_dhash = "";
_dhttp = "";
_dproductid = "";
_isinternet = "0";
_isdata = "0";
_uniqid = "";
_server = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_doaid = 0;
_upid = 6;
_upupid = 6;
_strsqlmenu = "";
_strtitrmenu = "";
_menulevel = 1;
_mediapos = 0;
_mediaid = "";
_isdefaultsound = anywheresoftware.b4a.keywords.Common.True;
_uniqid = "";
_dversioncode = "";
_dmenuwide = "";
_ddoaid = "";
_distranslate = "";
_isinternet = "0";
_isdata = "0";
_issound = "";
_disshab = "";
_disask = "";
_disroshan = "";
_disvasl = "";
_dissefid = "";
_dispicture = "";
_dfontsize = "";
_dmenusize = "";
_dfontname = "";
_doarow = 0;
_ismontakhab = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _service_create() throws Exception{
// Stored as text, "1" when connected and "0" otherwise.
_isinternet = (myfunc._isconnectedtointernet(processBA)?"1":"0");
// Must precede _updateversion, which queries _sql1 and may overwrite M2.db.
myfunc._calldatabase(processBA ,"A.DAT","M2.db");
_myclass1._initialize(processBA);
_varstarts();
_updateversion();
_myclass1._checkinternet();
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
// After an app upgrade, rebuilds the database from the bundled copy when its text is outdated,
// carrying over the user's MafatihP and SetVar rows.
public static String  _updateversion() throws Exception{
// The stored code defaults to "0" on first run, so for an installed version code of 12, 0 < 12 and
// the check runs; parsing is outside the try, so non-numeric stored text throws out of this
// method.
if (Double.parseDouble(_dversioncode)<Double.parseDouble(BA.NumberToString(B4AApplication.getVersionCode()))) { 
try {
int _isupdate = 0;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rsx1 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// Measures the text length of one fixed Mafatih row; if that row is missing, no rebuild happens
// but the new version code is still stored.
_rsx1 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery2("SELECT length(text) AS LText  FROM Mafatih WHERE Id="+BA.NumberToString(11178)+"   ",new String[]{}));
if (_rsx1.getRowCount()>0) { 
_rsx1.NextRow();
// A length below 58000 marks the data as outdated; for example 57000 sets _isupdate to 1, while
// 60000 leaves it 0.
if (Double.parseDouble(_rsx1.GetString("LText"))<58000) { 
_isupdate = 1;
 };
 };
_rsx1.Close();
if (_isupdate==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(" بروزرسانی داده ها "),anywheresoftware.b4a.keywords.Common.False);
// The bundled asset becomes a fresh database file M3.db that receives the user's rows before
// replacing M2.db.
File.Copy(File.getDirAssets(),"A.DAT",File.getDirInternal(),"M3.db");
anywheresoftware.b4a.sql.SQL _sql2 = new anywheresoftware.b4a.sql.SQL();
_sql2.Initialize(File.getDirInternal(),"M3.db",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rsx2 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rsx2 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery2("SELECT Id,DoaId,DateIn,No  FROM MafatihP ORDER BY Id\t   ",new String[]{}));
if (_rsx2.getRowCount()>0) { 
while (_rsx2.NextRow()) {
// Id, DoaId and No are placed unquoted into the SQL text, so they must hold numeric text; only
// DateIn is quoted.
_sql2.ExecNonQuery("INSERT INTO MafatihP (Id, DoaId,Datein,No) VALUES ("+_rsx2.GetString("Id")+" ,"+_rsx2.GetString("DoaId")+" ,'"+_rsx2.GetString("DateIn")+"' ,"+_rsx2.GetString("No")+" )");
 }
;
 };
_rsx2.Close();
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rsx3;
_rsx3 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery2("SELECT Val, Title FROM SetVar ORDER BY Val\t   ",new String[]{}));
if (_rsx3.getRowCount()>0) { 
while (_rsx3.NextRow()) {
// SetVar rows are copied with bound parameters, so titles and values need no escaping.
_sql2.ExecNonQuery2("INSERT INTO SetVar (Title,Val) VALUES (? ,? )",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_rsx3.GetString("Title"),_rsx3.GetString("Val")}));
 }
;
 };
_rsx3.Close();
_sql2.Close();
// Both connections are closed before M3.db is copied over M2.db, and _sql1 is reopened on the
// replaced file.
_sql1.Close();
File.Copy(File.getDirInternal(),"M3.db",File.getDirInternal(),"M2.db");
_sql1.Initialize(File.getDirInternal(),"M2.db",anywheresoftware.b4a.keywords.Common.True);
File.Delete(File.getDirInternal(),"M3.db");
 };
 } 
       catch (Exception e152) {
			// Any failure inside the rebuild is logged with its message instead of stopping
			// service creation.
			processBA.setLastException(e152);
anywheresoftware.b4a.keywords.Common.LogImpl("23539007",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
// The version code stays unstored, so the rebuild is tried again at the next start.
if (_sql1.IsInitialized()==false) { 
// Reopens M2.db when the failure happened after _sql1 was closed, so later queries still have a
// connection.
_sql1.Initialize(File.getDirInternal(),"M2.db",anywheresoftware.b4a.keywords.Common.True);
 };
// Returning here skips storing the version code below.
return "";
 };
// Saving the current version code makes later starts skip the check until the app version rises.
_dversioncode = BA.NumberToString(B4AApplication.getVersionCode());
myfunc._setvar(processBA ,"DVersionCode",_dversioncode);
 };
return "";
}
public static String  _varstarts() throws Exception{
// Each value falls back to the given default when nothing is stored, for example "15" for the font
// size and "0" for the version code.
_dversioncode = myfunc._myreadstring(processBA ,"DVersionCode","0");
_dmenuwide = myfunc._myreadstring(processBA ,"DMenuWide","0");
_dmenusize = myfunc._myreadstring(processBA ,"DMenuSize","20");
_ddoaid = myfunc._myreadstring(processBA ,"DDoaId","2688");
_disshab = myfunc._myreadstring(processBA ,"DIsShab","0");
_disask = myfunc._myreadstring(processBA ,"DIsAsk","0");
_disroshan = myfunc._myreadstring(processBA ,"DIsRoshan","1");
_disvasl = myfunc._myreadstring(processBA ,"DIsVasl","1");
_dissefid = myfunc._myreadstring(processBA ,"DIsSefid","0");
_distranslate = myfunc._myreadstring(processBA ,"DIsTranslate","0");
_dhash = myfunc._myreadstring(processBA ,"DHash","");
_dhttp = myfunc._myreadstring(processBA ,"DHttp","");
_dfontsize = myfunc._myreadstring(processBA ,"DFontSize","15");
_dfontname = myfunc._myreadstring(processBA ,"DFontName","adobe.ttf");
_dproductid = "101";
_issound = "0";
// The Android settings id serves as the device identifier in both request strings below.
_uniqid = Phone.GetSettings("android_id");
// A query-string suffix with model, product id, brand, version code, SDK level and device id, each
// introduced by "&".
_urlend = "&Model="+Phone.getModel()+"&AppId="+_dproductid+"&Brand="+Phone.getManufacturer()+"&VersionCode="+BA.NumberToString(B4AApplication.getVersionCode())+"&SDKCode="+BA.NumberToString(Phone.getSdkVersion())+"&DevId="+_uniqid;
_strhttp = "AppVendor: Mafatih1402/"+BA.NumberToString(B4AApplication.getVersionCode())+" ; Android_Id/"+_uniqid+" ; AndroidSDK/"+BA.NumberToString(Phone.getSdkVersion())+"; Manufacturer/"+Phone.getManufacturer()+" ; Model/"+Phone.getModel();
// Device details changed: clear the stored hash so it is requested again
if ((_dhttp).equals(_urlend.replace("&","_").replace("=","-")) == false) { 
_dhash = "";
myfunc._setvar(processBA ,"DHash",_dhash);
// The stored form swaps "&" for "_" and "=" for "-", so "&AppId=101" becomes "_AppId-101"; the
// next start compares against this form.
_dhttp = _urlend.replace("&","_").replace("=","-");
myfunc._setvar(processBA ,"DHttp",_dhttp);
 };
return "";
}

    @Override
    public IBinder onBind(android.content.Intent intent) {
        // Binding is not supported; the service is used only through start requests.
        return null;
    }

	/**
	 * Forwards each broadcast to the starter service, wrapping the received intent under the extra
	 * "b4a_internal_intent" when one is present.
	 */
	public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }
    }
}
