// Stand-in for LitePal's LitePal facade (org.litepal, not served by any registry): finds and
// deletes the rows of a model class in the SQLite store kept by crud.Mapper.
package org.litepal;

import org.litepal.crud.Mapper;

import java.util.List;

/** Static queries over the table of a model class. Conditions are a WHERE clause followed by its ? arguments. */
public class LitePal {

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Mapper.find(modelClass, null);
    }

    /** Deletes the rows matching the conditions (all rows when none are given); returns how many were deleted. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Mapper.delete(modelClass, conditions);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
