// Stand-in for the Crashlytics kit (not served here): a plain kit object that Fabric.with accepts; it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
