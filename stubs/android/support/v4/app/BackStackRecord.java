package android.support.v4.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's BackStackRecord: a transaction of the framework's fragment
 * manager. replace shows a fragment in the manager's container; addOp queues a detach or attach.
 */
public final class BackStackRecord {
    public static final int OP_DETACH = 6;
    public static final int OP_ATTACH = 7;

    public final FragmentManager manager;
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.manager.beginTransaction();
        // As the support library's: ops run in order, so a detach then attach rebuilds the view.
        this.transaction.setReorderingAllowed(false);
    }

    public final void setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
    }

    public final void replace(Fragment fragment) {
        transaction.replace(manager.containerId, fragment);
    }

    /**
     * Acts only on detach and attach and silently drops any other command, where the support
     * library queues every op it is given.
     */
    public final void addOp(Op op) {
        if (op.cmd == OP_DETACH) {
            transaction.detach(op.fragment);
        } else if (op.cmd == OP_ATTACH) {
            transaction.attach(op.fragment);
        }
    }

    public final int commit() {
        return transaction.commit();
    }

    /** One queued op: its command and its fragment. */
    public static final class Op {
        public final int cmd;
        public final Fragment fragment;

        public Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }
}
