/*
 * Plain stand-in for the usage-report kit (not rebuilt here): nothing is reported.
 */
package com.crashlytics.android.answers;

public class Answers {
}
