package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * Stand-in for the support library's AlertDialog: the framework's dialog, with e(which) for
 * getButton and a Builder whose field a holds the message (f), cancelable flag (k) and positive
 * button (g, h).
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public final Button e(int which) {
        return getButton(which);
    }

    public static class Builder {
        public final Params a = new Params();
        private final Context context;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setMessage(a.f);
            dialog.setCancelable(a.k);
            if (a.g != null) {
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }

        public static final class Params {
            public CharSequence f;
            public boolean k = true;
            public CharSequence g;
            public DialogInterface.OnClickListener h;
        }
    }
}
