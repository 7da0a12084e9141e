package z;

import android.content.Context;
import android.graphics.Typeface;

/** Stand-in for the support library's ResourcesCompat font loader: the framework's Resources.getFont. */
public final class e {
    public static Typeface a(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
