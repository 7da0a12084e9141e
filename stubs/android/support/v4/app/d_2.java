package android.support.v4.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's BackStackRecord: a transaction of the framework's fragment
 * manager. o sets the animations, n replaces the shown fragment, f queues an op (6 detach,
 * 7 attach) and h commits.
 */
public final class d_2 {
    public final i manager;
    public final FragmentTransaction transaction;

    public d_2(i manager) {
        this.manager = manager;
        this.transaction = manager.manager.beginTransaction();
        // As the support library's: ops run in order, so a detach then attach rebuilds the view.
        this.transaction.setReorderingAllowed(false);
    }

    public final void o(int enter, int exit, int popEnter, int popExit) {
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
    }

    public final void n(f_2 fragment) {
        transaction.replace(manager.containerId, fragment);
    }

    public final void f(a_2 op) {
        if (op.a == 6) {
            transaction.detach(op.b);
        } else if (op.a == 7) {
            transaction.attach(op.b);
        }
    }

    public final int h() {
        return transaction.commit();
    }

    /** One queued op: its command and its fragment. */
    public static final class a_2 {
        public final int a;
        public final f_2 b;

        public a_2(int command, f_2 fragment) {
            this.a = command;
            this.b = fragment;
        }
    }
}
