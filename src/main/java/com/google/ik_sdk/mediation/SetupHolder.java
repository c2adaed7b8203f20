/*
 * An empty final class with no fields, methods or state.
 */
package com.google.ik_sdk.mediation;

public final class SetupHolder {
}
