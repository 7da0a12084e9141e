/*
 * Immutable counter row: numeric id plus count and text strings, shown by ItemAdapter when its
 * type is 4.
 */
package app.model;

public final class CounterItem {
    public final int id;
    public final String count;
    public final String text;

    public CounterItem(int id, String count, String text) {
        this.id = id;
        this.count = count;
        this.text = text;
    }
}
