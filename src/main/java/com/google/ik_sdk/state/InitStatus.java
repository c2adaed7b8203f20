/*
 * Lists initialization states, from not started or not applicable through in progress to success,
 * failure or unknown.
 */
package com.google.ik_sdk.state;

public enum InitStatus {
	NOT_INITIALIZED, DOES_NOT_APPLY, INITIALIZING, INITIALIZED_UNKNOWN, INITIALIZED_FAILURE, INITIALIZED_SUCCESS
}
