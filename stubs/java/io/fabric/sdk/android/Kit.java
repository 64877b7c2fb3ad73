// Stand-in for the Fabric SDK (not served here).
package io.fabric.sdk.android;

public abstract class Kit {
}
