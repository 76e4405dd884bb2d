/*
 * Converts objects to and from maps by reflection. toMap walks the class and its superclasses up
 * to Object, encodes each non-null instance field (except the outer-instance reference) through
 * JsonEncoder, and collects the results in a TreeMap so keys come out sorted. fromMap builds a new
 * instance through the no-argument constructor and fills each declared field that has a matching
 * key in the JSONObject, converting values with ValueConverter. Any failure, checked or not, is
 * rethrown as is.
 */
package app.json.reflect;

import org.json.alipay.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class ReflectiveJsonAdapter
implements Serializer,
Deserializer {

    @Override
    public final Object toMap(Object object) {
        try {
            // Sorted by field name, e.g. fields b and a give {a, b}. Superclass fields are put
            // later, so a superclass field with the same name as a subclass field replaces its
            // entry.
            Map<String, Object> map = new TreeMap<String, Object>();
            Class<?> clazz = object.getClass();
            while (true) {
                Field[] fields = clazz.getDeclaredFields();
                // Checked before any field is read, so Object itself adds nothing and ends the
                // walk.
                if (clazz.equals(Object.class)) {
                    return map;
                }
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        Object encoded = null;
                        // "this$0" is the hidden reference an inner class keeps to its enclosing
                        // instance; skipping it keeps the outer object out of the map.
                        if (field != null && object != null && !"this$0".equals(field.getName())
                                && !Modifier.isStatic(field.getModifiers())) {
                            boolean accessible = field.isAccessible();
                            field.setAccessible(true);
                            Object value = field.get(object);
                            if (value != null) {
                                field.setAccessible(accessible);
                                encoded = JsonEncoder.encode(value);
                            }
                        }
                        // Null fields and values that encode to null are left out, not stored as
                        // null.
                        if (encoded != null) {
                            map.put(field.getName(), encoded);
                        }
                    }
                }
                clazz = clazz.getSuperclass();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean acceptsType(Class<?> class_) {
        // Claims every class.
        return true;
    }

    @Override
    public final Object fromMap(Object object, Type type) {
        try {
            // Only an exact JSONObject is accepted; any other input, subclasses included, gives
            // null.
            if (!object.getClass().equals(JSONObject.class)) {
                return null;
            }
            JSONObject json = (JSONObject) object;
            // Needs a plain Class; any other Type fails the cast and is rethrown.
            Class<?> clazz = (Class<?>) type;
            // Needs an accessible no-argument constructor; fields without a key keep the values it
            // sets.
            Object instance = clazz.newInstance();
            for (; !clazz.equals(Object.class); clazz = clazz.getSuperclass()) {
                Field[] fields = clazz.getDeclaredFields();
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        String name = field.getName();
                        Type genericType = field.getGenericType();
                        if (!json.has(name)) continue;
                        field.setAccessible(true);
                        // The generic type lets the converter build typed values such as
                        // List<String> elements.
                        field.set(instance, ValueConverter.convert(json.get(name), genericType));
                    }
                }
            }
            return instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable escapes; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)", and
        // nothing is ever returned.
        throw (T) thrown;
    }
}
