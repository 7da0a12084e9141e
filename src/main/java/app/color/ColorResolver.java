/*
 * Turns a color resource id into a color int through Context.getColor.
 */
package app.color;

import android.content.Context;

public final class ColorResolver {
    public static int resolve(Context context, int id) {
        return context.getColor(id);
    }
}
