package reflect;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reads the type arguments a class gives its generic superclass.
 */
public class GenericUtils {

    /**
     * Throws ArrayIndexOutOfBoundsException when index is not below the number of type arguments.
     */
    public static Type getTypeArgument(int index, ParameterizedType type) {
        return type.getActualTypeArguments()[index];
    }

    /**
     * The class behind a type: the type itself, a parameterized type's raw class, an array's
     * class, or a type variable's first bound.
     */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            // A zero-length array of the component's raw class gives the array class. For example,
            // T[] with T bounded by String gives String[].class.
            return java.lang.reflect.Array.newInstance(getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else if (type instanceof TypeVariable) {
            // Only the first bound counts; an unbounded variable's single bound is Object.
            return getRawClass(((TypeVariable<?>) type).getBounds()[0]);
        }
        // Wildcard types and any other Type fall back to Object.
        return Object.class;
    }
}
