/*
 * Wraps one private SharedPreferences file in typed getters and setters, prefixing each caller key
 * with its type name so that, for example, an Int and a String stored under the same key land in
 * separate entries. Lists are stored as JSON passed through AuthUtil.AesEncrypt, and objects as
 * Base64 of their JSON bytes; the matching getters reverse those steps. Every setter calls apply,
 * so writes are queued rather than committed before the method returns.
 */
package jalvaro.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import jalvaro.cn.utils.base64.Base64;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SP {
    private SharedPreferences sp;
    /**
     * Every SP instance opens this one file, so values written under a different name would not be
     * seen here.
     */
    private final static String DBName = "honeygo";

    public SP(Context context) {
        this.sp = context.getSharedPreferences(DBName, Context.MODE_PRIVATE);
    }

    public Boolean getBoolean(String key) {
        return this.sp.getBoolean("Boolean-" + key, false);
    }

    public Boolean getBoolean(String key, boolean defValue) {
        return this.sp.getBoolean("Boolean-" + key, defValue);
    }

    public Float getFloat(String key) {
        return this.sp.getFloat("Float-" + key, 0);
    }

    /**
     * Delegates to the overload below, so an absent "Int-" entry reads as 0.
     */
    public Integer getInt(String key) {
        return this.getInt(key, 0);
    }

    public Integer getInt(String key, int defValue) {
        return this.sp.getInt("Int-" + key, defValue);
    }

    /**
     * Returns null when nothing is stored under "List-" + key, which is also the state
     * putList(key, null) leaves behind.
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = this.sp.getString("List-" + key, null);
        if (json == null) {
            return null;
        }
        // The stored text is ciphertext, so it has to go through AesDecrypt before it can be
        // parsed as a JSON array.
        return JSON.parseArray(AuthUtil.AesDecrypt(json), clazz);
    }

    public Long getLong(String key) {
        return this.sp.getLong("Long-" + key, 0);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = this.sp.getString("Object-" + key, null);
        if (json == null) {
            return null;
        }
        // Uses the platform default charset, matching the plain getBytes call in putObject that
        // produced the bytes.
        return JSON.parseObject(new String(Base64.decode(json)), clazz);
    }

    public String getString(String key) {
        return this.sp.getString("String-" + key, "");
    }

    public Set<String> getStringSet(String key) {
        return this.sp.getStringSet("StringSet-" + key, new HashSet<>());
    }

    /**
     * The boxed value is unboxed for the editor, so passing null throws a NullPointerException;
     * putFloat, putInt and putLong behave the same way.
     */
    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putBoolean("Boolean-" + key, value);
        editor.apply();
    }

    public void putFloat(String key, Float value) {
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putFloat("Float-" + key, value);
        editor.apply();
    }

    public void putInt(String key, Integer value) {
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putInt("Int-" + key, value);
        editor.apply();
    }

    public void putList(String key, List list) {
        SharedPreferences.Editor editor = this.sp.edit();
        // Passing null to putString removes the entry, so clearing a list makes getList return
        // null again.
        editor.putString("List-" + key, list == null ? null : AuthUtil.AesEncrypt(JSON.toJSONString(list)));
        editor.apply();
    }

    public void putLong(String key, Long value) {
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putLong("Long-" + key, value);
        editor.apply();
    }

    public void putObject(String key, Object obj) {
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putString("Object-" + key, obj == null ? null : Base64.encode(JSON.toJSONString(obj).getBytes()));
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putString("String-" + key, value);
        editor.apply();
    }

    public void putStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putStringSet("StringSet-" + key, value);
        editor.apply();
    }

    /**
     * Raw access bypasses the type prefixes and encodings, so callers must use full stored keys
     * such as "Int-" + key.
     */
    public SharedPreferences getSP() {
        return sp;
    }
}
