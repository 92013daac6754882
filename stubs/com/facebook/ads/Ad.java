/*
 * Stand-in for the Facebook Audience Network SDK's Ad, which no package registry here serves.
 */
package com.facebook.ads;

public interface Ad {
}
