/*
 * StateBase subclass whose constructor passes null to the superclass and whose DEFAULT_STATE is 0.
 */
package app.ui;

import app.core.StateBase;

public final class BaseStateHolder extends StateBase {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
        Math.cos(Math.toRadians(45.0));
    }

    protected BaseStateHolder() {
        super(null);
    }
}
