/*
 * Immutable dua record; BookmarkItemClickListener turns id into AppState.duaNumber, and
 * ItemAdapter shows subchapter above text.
 */
package app.dua.model;

public final class DuaItem {
    public final int id;
    public final String details;
    public final String text;
    public final String subchapter;

    public DuaItem(int id, String details, String text, String subchapter) {
        this.id = id;
        this.details = details;
        this.text = text;
        this.subchapter = subchapter;
    }
}
