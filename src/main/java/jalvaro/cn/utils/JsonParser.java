/*
 * Wraps fastjson calls so that callers get null instead of an exception. Each parser returns null
 * for null, empty or whitespace-only input and also for any JSONException, so a null result can
 * mean either no input or malformed input. The serializer goes the other way and turns a null
 * object into an empty string.
 */
package jalvaro.cn.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.List;

public class JsonParser {

	public static String convertListToJson(Object obj) {
		if (obj == null) {
			return "";
		} else {
			return JSON.toJSONString(obj);
		}
	}

	public static <T> T getParsedData(String json, Class<T> clazz) {
		if (json == null || "".equals(json.trim())) {
			return null;
		}
		try {
			return JSON.parseObject(json, clazz);
		} catch (JSONException e) {
			return null;
		}
	}

	public static <T> List<T> getParsedDataToList(String json, Class<T> clazz) {
		if (json == null || "".equals(json.trim())) {
			return null;
		}
		try {
			return JSON.parseArray(json, clazz);
		} catch (JSONException e) {
			return null;
		}
	}

	public static <V> List<V> getParsedDataToMList2(String json,
			Class<V> claszz) {
		if (json == null || "".equals(json.trim())) {
			return null;
		}
		try {
			// The anonymous TypeReference subclass is given claszz as the actual type argument, so
			// fastjson can resolve V to that class at runtime.
			return JSON.parseObject(json, new TypeReference<List<V>>(claszz) {
			});
		} catch (JSONException e) {
			return null;
		}
	}

	public static <T> HashMap<String, T> getParsedDataToMap(String json,
			Class<T> claszz) {
		if (json == null || "".equals(json.trim())) {
			return null;
		}
		try {
			return JSON.parseObject(json,
					new TypeReference<HashMap<String, T>>(claszz) {
					});
		} catch (JSONException e) {
			return null;
		}
	}

}
