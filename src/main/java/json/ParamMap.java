package json;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

/**
 * Request parameters collected as key/value pairs; toString gives them as one JSON object, in the
 * order they were put.
 */
public class ParamMap {

    /**
     * Gson writes the keys in this map's insertion order. Putting a key again replaces its value
     * in place.
     */
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public ParamMap put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return new Gson().toJson(values);
    }
}
