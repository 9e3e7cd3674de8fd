/*
 * Static pass-throughs to DB for per-table and global long primary-key generation.
 */
package kd.fi.ap.util;

import kd.bos.db.DB;

/**
 * 对 DB 主键生成方法的一层封装
 */
public class DbInvoker {
    public static long genLongId(String tableName) {
        return DB.genLongId(tableName);
    }
    public static long genGlobalLongId() {
        return DB.genGlobalLongId();
    }
}
