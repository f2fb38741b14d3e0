package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** Stand-in for B4A's JSON parser: arrays become lists and objects java.util maps. */
public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    @SuppressWarnings("unchecked")
    public List NextArray() throws JSONException {
        List l = new List();
        l.setObject((java.util.List<Object>) convert(new JSONArray(text)));
        return l;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONArray) {
            ArrayList<Object> a = new ArrayList<Object>();
            for (int i = 0; i < ((JSONArray) o).length(); i++)
                a.add(convert(((JSONArray) o).get(i)));
            return a;
        }
        if (o instanceof JSONObject) {
            // Keys go into a java.util.HashMap, which keeps no order, whereas B4A's Map keeps the
            // order in which keys were added.
            HashMap<Object, Object> m = new HashMap<Object, Object>();
            for (Iterator<String> k = ((JSONObject) o).keys(); k.hasNext(); ) {
                String key = k.next();
                m.put(key, convert(((JSONObject) o).get(key)));
            }
            return m;
        }
        return o;
    }
}
