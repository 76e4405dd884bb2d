/*
 * Wraps one Gson instance, built once in a static block with a date format, to turn objects into
 * JSON and JSON back into objects, lists and string-keyed maps. Generic shapes such as
 * List<HashMap<String, T>> are built at runtime with TypeToken.getParameterized, and all the list
 * methods funnel into fromJsonList. Only fromJsonType and fromJsonReflect catch parse errors,
 * logging them and returning null; the other parsers let Gson's exceptions reach the caller.
 */
package app.util2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 谷歌Json工具
 */
public class JsonUtils {

    /**
     * Every Date field is written and read with this pattern.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static Gson gson = null;

    static {
        if (gson == null) {
            // 设置时间格式
            gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();
        }
    }

    private JsonUtils() {
    }

    /**
     * 转成Json字符串
     */
    public static String toJson(Object object) {
        return gson != null ? gson.toJson(object) : null;
    }

    /**
     * 从Json字符串转为指定类型
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson != null ? gson.fromJson(json, classOfT) : null;
    }

    /**
     * 从Json字符串中读取并生成泛型容器
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> mList = new ArrayList<T>();
        if (gson != null) {
            // The text must be a JSON array: an object or any other value makes getAsJsonArray
            // throw IllegalStateException, while [] gives an empty list. Each element is then
            // converted to cls on its own.
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement elem : array) {
                mList.add(gson.fromJson(elem, cls));
            }
        }
        return mList;
    }

    /** fromJsonList under the names the managers and presenters call. */
    public static <T> List<T> toList(String json, Class<T> cls) {
        return fromJsonList(json, cls);
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        return fromJsonList(json, cls);
    }

    /**
     * 从Json字符串中读取并生成泛型列表容器Map<T>
     */
    public static <T> List<HashMap<String, T>> fromJsonListMap(String json, Class<T> cls) {
        // With cls Integer the type built is List<HashMap<String, Integer>>, so the map values are
        // converted to cls instead of Gson's default value types.
        return gson != null ? (List<HashMap<String, T>>) gson.fromJson(json,
                TypeToken.getParameterized(List.class,
                        TypeToken.getParameterized(HashMap.class, String.class, cls).getType()).getType()) : null;

    }

    /**
     * 将Json字符串转换为指定类型（可以是结构稍微复杂的）
     */
    public static <T> T fromJsonType(String json, TypeToken<T> type) {
        T obj = null;
        try {
            // Any parse error is logged and null is returned, so null here means either JSON null
            // or a failure.
            obj = gson != null ? (T) gson.fromJson(json, type.getType()) : null;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
        }

        return obj;
    }

    /**
     * 将Json字符串转换为指定类型（可以是结构稍微复杂的）
     */
    public static <T> T fromJsonReflect(String json, Type type) {
        T obj = null;
        try {
            obj = gson != null ? (T) gson.fromJson(json, type) : null;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
        }

        return obj;
    }

    /**
     * 将Json字符串转换为HashMap类型
     */
    public static <T> HashMap<String, T> fromJsonHashMap(String json, Class<T> cls) {
        return gson != null ? (HashMap<String, T>) gson.fromJson(json,
                TypeToken.getParameterized(HashMap.class, String.class, cls).getType()) : null;
    }

    /**
     * 判断String是否为JsonObject类型
     */
    public static boolean isJsonObjectString(String json) {
        try {
            // 解析结果不是字符串时，强转会抛出异常
            String parsed = (String) gson.fromJson(json, Object.class);
            return false;
        } catch (Exception unused) {
            // Reached when the parsed value is not a String (a map or a list, for example) or when
            // parsing fails; only text starting with { then counts. So {"a":1} gives true and [1]
            // gives false, while a value that parses to a String or to null returns false inside
            // the try.
            if (json.startsWith("{")) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        return fromJsonList(json, cls);
    }

    public static <T> T parse(String json, Class<T> classOfT) {
        return fromJson(json, classOfT);
    }
}
