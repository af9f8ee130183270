/*
 * Plain stand-in for the crash-report kit (not rebuilt here): nothing is reported.
 */
package com.crashlytics.android;

public class Crashlytics {
}
