/*
 * Stand-in for the Facebook service's error, as Facebook.DialogListener names it.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {
}
