// Stand-in for the Alipay SDK's bundled org.json.alipay.JSONObject (the served Alipay AAR ships that
// package obfuscated, without this class): a JSON object of name/value pairs, parsed with the
// platform's org.json.
package org.json.alipay;

import org.json.JSONException;

import java.util.LinkedHashMap;
import java.util.Map;

public class JSONObject {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public JSONObject() {
    }

    public JSONObject(String json) throws JSONException {
        org.json.JSONObject parsed = new org.json.JSONObject(json);
        for (java.util.Iterator<String> it = parsed.keys(); it.hasNext(); ) {
            String key = it.next();
            // Nested objects stay platform org.json types, not this class.
            values.put(key, parsed.get(key));
        }
    }

    public boolean has(String name) {
        return values.containsKey(name);
    }

    public Object get(String name) throws JSONException {
        Object value = values.get(name);
        if (value == null) throw new JSONException("JSONObject[" + name + "] not found.");
        return value;
    }

    public JSONObject put(String name, Object value) {
        if (value == null) values.remove(name);
        else values.put(name, value);
        return this;
    }

    @Override
    public String toString() {
        return new org.json.JSONObject(values).toString();
    }
}
