/*
 * Decides which MP3 in the internal folder belongs to the prayer screen and switches the sound
 * button's image to match. Every file method goes through _filename, which reads starter._mediaid.
 * When the default sound is chosen, _checksoundfileexists is the call that points it at this
 * entry's own sound, so it comes before _sounding or _deleting.
 */
package ir.brirotro.mafatih1402;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The sound of the prayer screen: which sound file is meant (the entry's default sound or the one
 * picked from the list, starter._mediaid), whether it is on the device, and the sound button.
 */
public class mafatihcsound {
public boolean _issucs = false;
public anywheresoftware.b4a.objects.ImageViewWrapper _btn = null;
public int _audioid = 0;

public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _soundbutton,int _audio) throws Exception{
_btn = _soundbutton;
_audioid = _audio;
return "";
}
public String  _filename() throws Exception{
return "M"+starter._mediaid+".mp3";
}
public boolean  _checksoundfileexists() throws Exception{
if (starter._isdefaultsound) { 
// With audio id 12 the file checked is M12.mp3.
starter._mediaid = BA.NumberToString(_audioid);};
return Common.File.Exists(Common.File.getDirInternal(),_filename());
}
public boolean  _sounding() throws Exception{
if (Common.Not(Common.File.Exists(Common.File.getDirInternal(),_filename()))) { 
return false;};
_btn.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"sound1.png").getObject());
return true;
}
public boolean  _soundoff() throws Exception{
_btn.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"sound0.png").getObject());
return false;
}
public boolean  _deleting() throws Exception{
return Common.File.Delete(Common.File.getDirInternal(),_filename());
}
}
