/*
 * Draws, stores and shares in one call on the calling thread. It returns early with nothing shared
 * when the content has no size or the image cannot be stored.
 */
package app.reports

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Shares a picture of the report: the whole content of view (the tab's scroll view), drawn to a
 * bitmap, stored in the gallery under title and offered through the share chooser.
 */
fun Fragment.setupShareFunctionality(view: View, title: String) {
    // For a ViewGroup only its first child is drawn; a view that is not a group is drawn itself.
    val content = (view as? android.view.ViewGroup)?.getChildAt(0) ?: view
    // Before layout, width or height is 0, and createBitmap would throw for a zero size.
    if (content.width == 0 || content.height == 0) return
    val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
    content.draw(Canvas(bitmap))
    val path = MediaStore.Images.Media.insertImage(requireContext().contentResolver, bitmap, title, null) ?: return
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        putExtra(Intent.EXTRA_SUBJECT, title)
    }
    startActivity(Intent.createChooser(shareIntent, title))
}
