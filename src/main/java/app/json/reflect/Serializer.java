package app.json.reflect;

/**
 * Turns an object into a map of JSON-ready values.
 */
public interface Serializer {
    /**
     * Returns the JSON-ready form of object, in the shapes JsonEncoder produces.
     */
    Object toMap(Object object);
}
