/*
 * Base class holding one object that a subclass passes up through its constructor.
 */
package app.core;

public class StateBase {
    public final Object state;

    protected StateBase(Object state) {
        this.state = state;
    }
}
