package android.support.v4.content.res;

import android.content.Context;
import android.graphics.Typeface;

/** Stand-in for the support library's ResourcesCompat font loader: the framework's Resources.getFont. */
public final class ResourcesCompat {
    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
