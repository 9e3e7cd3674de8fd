/*
 * Static pass-throughs to the TX required and requiresNew factories, each with or without a tag,
 * returning the TXHandle unchanged.
 */
package kd.fi.ap.util;

import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;

/**
 * 对 TX 事务方法的一层封装
 */
public class TxInvoker {
    public static TXHandle requiresNew() {
        return TX.requiresNew();
    }

    public static TXHandle requiresNew(String tag) {
        return TX.requiresNew(tag);
    }

    public static TXHandle required() {
        return TX.required();
    }

    public static TXHandle required(String tag) {
        return TX.required(tag);
    }
}
