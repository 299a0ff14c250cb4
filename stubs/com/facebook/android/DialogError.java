/*
 * Stand-in for the Facebook service's dialog error, as Facebook.DialogListener names it.
 */
package com.facebook.android;

public class DialogError extends Exception {
}
