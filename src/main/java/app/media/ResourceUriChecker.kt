package app.media

import android.content.ContentResolver
import android.net.Uri

class ResourceUriChecker(val kind: Int) : UriCheck {
    /**
     * Kind 1 accepts absolute file uris that are not assets; any other kind accepts
     * android.resource uris with an authority and exactly two path segments.
     */
    override fun matches(uri: Uri): Boolean {
        return when (kind) {
            1 -> when {
                        // Asset uris are also absolute file uris, so this check must come before
                        // the generic file case.
                        uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == "android_asset" -> false
                        // A missing scheme counts as file, so a bare path such as "/a/b" matches.
                        uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE ->
                            uri.path.orEmpty().startsWith('/') && uri.pathSegments.firstOrNull() != null
                        else -> false
                    }
            else -> uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                uri.authority?.isBlank() == false &&
                uri.pathSegments.size == 2
        }
    }
}
