/*
 * Stand-in for the Facebook Audience Network SDK's AdError, which no package registry here
 * serves: that a load failed.
 */
package com.facebook.ads;

public class AdError {
}
