package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's Application keyword: the app's own package details. */
public class B4AApplication {

    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        try {
            return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
