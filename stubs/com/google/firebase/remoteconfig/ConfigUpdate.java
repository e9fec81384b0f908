// Stand-in for Firebase Remote Config (not served here).
package com.google.firebase.remoteconfig;

public class ConfigUpdate {
}
