package model;

import java.util.HashMap;

/**
 * One goods count of a bill's extend JSON, read as a map ("goodsType", "goodsNum", ...; Gson
 * gives numbers as Double).
 */
public class GoodsNumInfo extends HashMap<String, Object> {
}
