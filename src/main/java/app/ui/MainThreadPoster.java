/*
 * Builds a Handler on the main looper whose callback takes only messages with what equal to 0. It
 * reads such a message's obj as a PendingTask and handles it inside the shared lock.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadPoster {
    public static MainThreadPoster instance;
    public final Object lock = new Object();

    public MainThreadPoster() {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                if (message.what != 0) {
                    // Returning false lets the Handler fall back to its own handleMessage for
                    // every other message code.
                    return false;
                }
                MainThreadPoster poster = MainThreadPoster.this;
                PendingTask pendingTask = (PendingTask) message.obj;
                synchronized (poster.lock) {
                    if (pendingTask == null) {
                        pendingTask.getClass();
                        throw null;
                    }
                    return true;
                }
            }
        });
    }

    public static final class PendingTask {
    }
}
