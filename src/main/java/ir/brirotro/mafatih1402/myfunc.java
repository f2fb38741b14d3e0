/*
 * Static helpers shared by every screen: opening M2.db from the assets, reading and writing
 * settings by Title in its SetVar table, measuring label heights, recording the current entry in
 * starter._doaid, and small file and error-text utilities. _calldatabase must run before any
 * helper that queries starter._sql1.
 */
package ir.brirotro.mafatih1402;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

// Code module: helpers shared by the other modules. Settings live in the SetVar table of M2.db.
public class myfunc {

@SuppressWarnings("deprecation")
public static boolean  _isconnectedtointernet(BA _ba) throws Exception{
ConnectivityManager _cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
NetworkInfo _ni = _cm.getActiveNetworkInfo();
// With no active network the result is false, not an error.
return _ni != null && _ni.isConnected();
}
// Copies the bundled database to the internal folder on first run, then opens it.
public static String  _calldatabase(BA _ba,String _asset,String _db) throws Exception{
// The copy happens only when the file is absent, so data written later survives restarts.
if (File.Exists(File.getDirInternal(),_db) == false) { 
File.Copy(File.getDirAssets(),_asset,File.getDirInternal(),_db);
 };
starter._sql1.Initialize(File.getDirInternal(),_db,true);
return "";
}
// The stored value of a setting, or _default when it has none.
public static String  _myreadstring(BA _ba,String _title,String _default) throws Exception{
SQL.ResultSetWrapper _rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), starter._sql1.ExecQuery2("SELECT Val FROM SetVar WHERE Title=?",new String[]{_title}));
String _val = _default;
if (_rs.NextRow()) { 
// When several rows share the title, the first row returned wins.
_val = _rs.GetString("Val");};
_rs.Close();
return _val;
}
public static String  _setvar(BA _ba,String _title,String _val) throws Exception{
SQL.ResultSetWrapper _rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), starter._sql1.ExecQuery2("SELECT Val FROM SetVar WHERE Title=?",new String[]{_title}));
// An existing title is updated in place, on every row with that title; otherwise one row is
// inserted, so repeated calls never add duplicates.
boolean _exists = _rs.getRowCount()>0;
_rs.Close();
if (_exists) { 
starter._sql1.ExecNonQuery2("UPDATE SetVar SET Val=? WHERE Title=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_val,_title}));
 }else {
starter._sql1.ExecNonQuery2("INSERT INTO SetVar (Title,Val) VALUES (?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_title,_val}));
 };
return "";
}
// _module is a module's Class (from getObject) or a class instance.
public static String  _modulename(BA _ba,Object _module) throws Exception{
// For mafatihlistup.getObject() this gives "mafatihlistup".
return (_module instanceof Class ? (Class<?>) _module : _module.getClass()).getSimpleName();
}
public static String  _exceptiontostring(BA _ba,B4AException _e) throws Exception{
return BA.ObjectToString(_e.getObject());
}
public static String  _setlabeltexts(BA _ba,LabelWrapper _lbl,String _text,int _size) throws Exception{
_lbl.setText(_text);
_lbl.setTextSize(_size);
return "";
}
// Sets the text and makes the label as tall as the text wrapped at _width.
public static String  _setlabeltextw(BA _ba,LabelWrapper _lbl,String _text,int _width) throws Exception{
_lbl.setText(_text);
_lbl.setHeight(_measureheight(_lbl,_width));
return "";
}
// The height the label's text needs at the label's width.
public static int  _gethightlabel(BA _ba,LabelWrapper _lbl) throws Exception{
return _measureheight(_lbl,_lbl.getWidth());
}
private static int  _measureheight(LabelWrapper _lbl,int _width) {
// The width is exact and the height unspecified, so the label reports the full height of its
// wrapped text in pixels.
_lbl.getObject().measure(View.MeasureSpec.makeMeasureSpec(_width,View.MeasureSpec.EXACTLY),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
return _lbl.getObject().getMeasuredHeight();
}
public static String  _setdoaid(BA _ba,int _id) throws Exception{
starter._doaid = _id;
return "";
}
// A file that is there but empty (a download that brought nothing) does not count.
public static boolean  _filecheck(BA _ba,String _dir,String _file) throws Exception{
// java.io.File.length returns 0 for a missing file, so a file that is absent and one that is empty
// both give false.
return new java.io.File(_dir,_file).length()>0;
}
public static String  _filedelete(BA _ba,String _dir,String _file) throws Exception{
// An absent file is ignored rather than treated as an error.
if (File.Exists(_dir,_file)) { 
File.Delete(_dir,_file);};
return "";
}
}
