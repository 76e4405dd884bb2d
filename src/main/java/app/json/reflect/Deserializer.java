package app.json.reflect;

import java.lang.reflect.Type;

/**
 * Builds an object of a type from its JSON form.
 */
public interface Deserializer {
    boolean acceptsType(Class<?> type);

    /**
     * type may be a parameterized type, not only a class.
     */
    Object fromMap(Object object, Type type);
}
