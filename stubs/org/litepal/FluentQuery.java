// Stand-in for LitePal's FluentQuery (org.litepal, not served by any registry): the query that
// LitePal.where(..) starts.
package org.litepal;

import org.litepal.crud.Mapper;

import java.util.List;

/** A WHERE clause with its arguments, run against a model class's table by find. */
public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Mapper.find(modelClass, conditions);
    }
}
