/*
 * Builds the picture view of an entry's printed pages from the p<n>.jpg files in the internal
 * folder, numbered _firstpage to _lastpage inclusive, and switches the picture button's image
 * between on and off. _initialize must run first, because every other method reads the button,
 * range and width it stores.
 */
package ir.brirotro.mafatih1402;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The printed pages of the prayer screen: the page pictures p<n>.jpg of the entry's range in the
 * internal folder, the page they make for the web view, and the picture button.
 */
public class mafatihcpicture {
public anywheresoftware.b4a.objects.ImageViewWrapper _btn = null;
public int _firstpage = 0;
public int _lastpage = 0;
public int _width = 0;

public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _picturebutton,int _first,int _last,int _w) throws Exception{
_btn = _picturebutton;
_firstpage = _first;
_lastpage = _last;
_width = _w;
return "";
}
public boolean  _checkpicturefileexists() throws Exception{
// Stops at the first missing page; a range whose first page is above its last never loops and
// counts as complete.
for (int _i = _firstpage; _i <= _lastpage; _i++) {
if (Common.Not(Common.File.Exists(Common.File.getDirInternal(),"p"+BA.NumberToString(_i)+".jpg"))) { 
return false;};
 }
return true;
}
// HTML showing the pages that are on the device, in order, at the screen's width; "" when none is.
public String  _picturing() throws Exception{
StringBuilder _html = new StringBuilder();
// Missing pages are skipped rather than failing: for pages 3 to 5 with only p4.jpg present, one
// img tag is produced.
for (int _i = _firstpage; _i <= _lastpage; _i++) {
java.io.File _f = new java.io.File(Common.File.getDirInternal(),"p"+BA.NumberToString(_i)+".jpg");
if (_f.exists()) { 
_html.append("<img src=\"file://"+_f.getPath()+"\" width=\""+BA.NumberToString(_width)+"\"><br>");};
 }
if (_html.length()==0) { 
return "";};
// The button turns on only when at least one page was found.
_btn.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"picture1.png").getObject());
return "<html><body style=\"margin:0\">"+_html+"</body></html>";
}
public boolean  _pictureoff() throws Exception{
_btn.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"picture0.png").getObject());
return false;
}
}
