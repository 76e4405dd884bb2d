package app.json.reflect;

import org.json.alipay.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Converts a JSON value to the type of the field it goes into: numbers, booleans, characters,
 * strings and enums by value; a JSON object into a new instance of the field's class. Anything
 * else is passed on as it is.
 */
public class ValueConverter {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        // A parameterized type converts by its raw class. Any other type, such as a wildcard or a
        // type variable, is treated as Object.
        Class<?> cls = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
        String text = String.valueOf(value);
        if (cls == String.class) {
            return text;
        } else if (cls == int.class || cls == Integer.class) {
            // Numbers are narrowed, so 3.9 becomes 3 for an int. Text is parsed and throws
            // NumberFormatException if it is not numeric.
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(text);
        } else if (cls == long.class || cls == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(text);
        } else if (cls == double.class || cls == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(text);
        } else if (cls == float.class || cls == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(text);
        } else if (cls == short.class || cls == Short.class) {
            return value instanceof Number ? ((Number) value).shortValue() : Short.parseShort(text);
        } else if (cls == byte.class || cls == Byte.class) {
            return value instanceof Number ? ((Number) value).byteValue() : Byte.parseByte(text);
        } else if (cls == boolean.class || cls == Boolean.class) {
            // Text other than "true", ignoring case, converts to false.
            return value instanceof Boolean ? value : Boolean.parseBoolean(text);
        } else if (cls == char.class || cls == Character.class) {
            // Empty text gives '\0'; otherwise only the first character is kept, so "abc" gives
            // 'a'.
            return text.isEmpty() ? '\0' : text.charAt(0);
        } else if (cls.isEnum()) {
            // The text must match a constant's name exactly, or valueOf throws
            // IllegalArgumentException.
            return Enum.valueOf((Class<Enum>) cls, text);
        } else if (value instanceof JSONObject && cls != Object.class) {
            return new ReflectiveJsonAdapter().fromMap(value, cls);
        }
        return value;
    }
}
