// Stand-in for LitePal's crud.LitePalSupport (org.litepal, not served by any registry): the base
// of the stored models.
package org.litepal.crud;

/** Base of a model stored in a table of its own, one column per field. */
public class LitePalSupport {

    /** Inserts this model (or updates its row when its id is already stored); false when the write fails. */
    public boolean save() {
        try {
            Mapper.save(this);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
