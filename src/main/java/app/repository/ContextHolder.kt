/*
 * An empty class built from a Context parameter, with no members.
 */
package app.repository

import android.content.Context

class ContextHolder(
    context: Context
) {
}
