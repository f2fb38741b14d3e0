package anywheresoftware.b4a.keywords;

/** Stand-in for B4A's layout variant values; the scripts here get the size as arguments instead. */
public class LayoutValues {
}
