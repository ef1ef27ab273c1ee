// Stand-in for B4A's JSONParser, on org.json: arrays become Lists, objects Map.MyMaps.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    @SuppressWarnings("unchecked")
    public List NextArray() throws JSONException {
        List list = new List();
        list.setObject((java.util.List<Object>) convert(new JSONArray(tokener)));
        return list;
    }

    public Object NextValue() throws JSONException {
        return convert(tokener.nextValue());
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++)
                list.add(convert(((JSONArray) value).get(i)));
            return list;
        }
        if (value instanceof JSONObject) {
            Map.MyMap map = new Map.MyMap();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(((JSONObject) value).get(key)));
            }
            return map;
        }
        return value;
    }
}
