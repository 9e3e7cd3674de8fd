/*
 * Stand-in for the platform's DB id generator: a new positive id at each call, never repeated in
 * this JVM. Reads no store data.
 */
package kd.bos.db;

import java.util.concurrent.atomic.AtomicLong;

public class DB {
    private static final AtomicLong NEXT_ID = new AtomicLong(1_000_000_000L);

    public static long genLongId(String tableName) {
        return NEXT_ID.incrementAndGet();
    }

    public static long genGlobalLongId() {
        return NEXT_ID.incrementAndGet();
    }
}
