/*
 * Stand-in for the platform SDK's marker annotation. Reads no store data.
 */
package kd.sdk.annotation;

public @interface SdkPublic {
}
