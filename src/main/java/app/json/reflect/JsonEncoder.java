package app.json.reflect;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The JSON-ready form of a field value: strings, numbers and booleans as they are, enums by name,
 * dates as milliseconds, arrays and collections as lists, maps with their values encoded, and any
 * other object as the map of its fields.
 */
public class JsonEncoder {

    public static Object encode(Object value) {
        // null, strings, numbers and booleans are already JSON-ready and pass through unchanged.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        // A char becomes a one-character string.
        if (value instanceof Character) {
            return String.valueOf(value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(encode(Array.get(value, i)));
            }
            return list;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(encode(item));
            }
            return list;
        }
        if (value instanceof Map) {
            // A TreeMap keeps the keys sorted. Keys are turned into strings, so 1 becomes "1". Two
            // keys with the same string form collapse to the last one read.
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return map;
        }
        // Any other object is encoded field by field through the reflective adapter.
        return new ReflectiveJsonAdapter().toMap(value);
    }
}
