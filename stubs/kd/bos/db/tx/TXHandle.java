/*
 * Stand-in for the platform's transaction handle; no member of it is called here. Reads no store
 * data.
 */
package kd.bos.db.tx;

public class TXHandle {
}
