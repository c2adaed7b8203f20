/*
 * Subclasses BaseHelper without adding or overriding any member.
 */
package com.google.ik_sdk.util;

import com.google.ik_sdk.connect.BaseHelper;

public final class FuncDelegate extends BaseHelper {
}
