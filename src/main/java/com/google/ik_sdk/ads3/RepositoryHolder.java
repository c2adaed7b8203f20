/*
 * Empty final class with no fields or methods of its own.
 */
package com.google.ik_sdk.ads3;

public final class RepositoryHolder {
}
