/*
 * Stand-in for the platform's transaction factory. The store is in memory, so no real transaction
 * is opened: each call gives a new handle. Reads no store data.
 */
package kd.bos.db.tx;

public class TX {
    public static TXHandle required() {
        return new TXHandle();
    }

    public static TXHandle required(String tag) {
        return new TXHandle();
    }

    public static TXHandle requiresNew() {
        return new TXHandle();
    }

    public static TXHandle requiresNew(String tag) {
        return new TXHandle();
    }
}
