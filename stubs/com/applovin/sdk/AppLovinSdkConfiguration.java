/*
 * Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; not rebuilt).
 */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
