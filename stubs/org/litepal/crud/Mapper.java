// Part of the LitePal stand-in (org.litepal, not served by any registry): maps model classes to
// SQLite tables.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A table per model class, named after the class, with an autoincrement "id" and one column per
 * other field of a simple type (numbers, booleans, strings). All values travel as SQL parameters.
 */
public final class Mapper {

    private static final List<Class<?>> BOXES = Arrays.<Class<?>>asList(Integer.class, Long.class, Short.class,
            Byte.class, Float.class, Double.class, Boolean.class, Character.class);

    private Mapper() {
    }

    public static void save(LitePalSupport model) {
        SQLiteDatabase db = table(model.getClass());
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field f : fields(model.getClass())) {
                if (f.getName().equalsIgnoreCase("id")) {
                    idField = f;
                    continue;
                }
                Object v = f.get(model);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), v.toString());
            }
            long id = idField == null ? 0 : ((Number) idField.get(model)).longValue();
            String name = model.getClass().getSimpleName();
            if (id > 0 && db.update(name, values, "id = ?", new String[]{String.valueOf(id)}) > 0) return;
            if (id > 0) values.put("id", id);
            long row = db.insertOrThrow(name, null, values);
            if (idField != null) idField.set(model, idField.getType() == int.class || idField.getType() == Integer.class ? (Object) (int) row : (Object) row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> List<T> find(Class<T> modelClass, String[] conditions) {
        SQLiteDatabase db = table(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor c = db.query(modelClass.getSimpleName(), null, where(conditions), args(conditions), null, null, "id")) {
            List<Field> fields = fields(modelClass);
            while (c.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName().equalsIgnoreCase("id") ? "id" : f.getName());
                    if (i >= 0 && !c.isNull(i)) f.set(model, read(c, i, f.getType()));
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    public static int delete(Class<?> modelClass, String[] conditions) {
        // "1" rather than null, so that deleting every row still returns how many there were.
        String where = where(conditions);
        return table(modelClass).delete(modelClass.getSimpleName(), where == null ? "1" : where, args(conditions));
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == int.class || type == Integer.class) return c.getInt(i);
        if (type == long.class || type == Long.class) return c.getLong(i);
        if (type == short.class || type == Short.class) return c.getShort(i);
        if (type == byte.class || type == Byte.class) return (byte) c.getInt(i);
        if (type == boolean.class || type == Boolean.class) return c.getInt(i) != 0;
        if (type == float.class || type == Float.class) return c.getFloat(i);
        if (type == double.class || type == Double.class) return c.getDouble(i);
        if (type == char.class || type == Character.class) return c.getString(i).charAt(0);
        return c.getString(i);
    }

    /** Opens the database and creates the class's table when it is not there yet. */
    private static SQLiteDatabase table(Class<?> modelClass) {
        // CREATE TABLE IF NOT EXISTS runs on every call and leaves an existing table's columns as
        // they are, so a field added later gets no column and saving that model fails; LitePal
        // itself creates and upgrades tables from the mapping and version in its litepal.xml.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(modelClass)) {
            if (f.getName().equalsIgnoreCase("id")) continue;
            Class<?> t = f.getType();
            String type = t == float.class || t == double.class || t == Float.class || t == Double.class ? "REAL"
                    : t == String.class || t == char.class || t == Character.class ? "TEXT" : "INTEGER";
            sql.append(", ").append(f.getName()).append(' ').append(type);
        }
        SQLiteDatabase db = Connector.getDatabase();
        db.execSQL(sql.append(')').toString());
        return db;
    }

    /** The stored fields: instance fields of simple types, from the class up to LitePalSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                if (!(t.isPrimitive() || t == String.class || BOXES.contains(t))) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }
}
