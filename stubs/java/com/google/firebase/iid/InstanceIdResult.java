// Stand-in for Google's Firebase SDK (not served here).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
