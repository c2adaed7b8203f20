// Stand-in (no class of this name stands in the tree or a served library): the uri test that app.media.ResourceUriChecker implements.
package app.media

import android.net.Uri

interface UriCheck {
    fun matches(uri: Uri): Boolean
}
