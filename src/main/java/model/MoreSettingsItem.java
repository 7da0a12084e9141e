/*
 * Immutable pair of an int id and a text string.
 */
package model;

public final class MoreSettingsItem {
    public final int id;
    public final String text;

    public MoreSettingsItem(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
