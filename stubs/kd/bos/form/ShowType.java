/*
 * Stand-in for the platform's ways of showing a form. Reads no store data.
 */
package kd.bos.form;

public enum ShowType {
    NewWindow,
    Modal
}
