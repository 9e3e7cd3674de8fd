/*
 * Stand-in for the platform's form plugin type; no member of it is called here. Reads no store
 * data.
 */
package kd.bos.form.plugin;

public interface IFormPlugin {
}
