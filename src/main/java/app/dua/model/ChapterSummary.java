/*
 * Immutable row with id, title and count, shown by ItemAdapter when its type is 3.
 */
package app.dua.model;

public final class ChapterSummary {
    public final int id;
    public final String title;
    public final String count;

    public ChapterSummary(int id, String title, String count) {
        this.id = id;
        this.title = title;
        this.count = count;
    }
}
