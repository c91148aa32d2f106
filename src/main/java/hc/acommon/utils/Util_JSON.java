/*
 * Converts an org.json object to a bean by turning it into text and letting Gson map fields by
 * name. The caller casts the result.
 */
package hc.acommon.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * JSON 对象转为 Java Bean（按字段名对应）
 */
public class Util_JSON {

    public static Object toBean(JSONObject jsonObject, Class<?> beanClass) {
        return new Gson().fromJson(jsonObject.toString(), beanClass);
    }
}
