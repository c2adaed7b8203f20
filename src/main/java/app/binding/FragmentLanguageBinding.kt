package app.binding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

/**
 * View binding of fragment_language, built by LanguageFragment from the views it looks up. Its
 * callers read the views by the letters of the merged binding class (kind 2) that held them: c the
 * ad view, f the ad's frame, g the language list, h the next arrow, i the next text.
 */
class FragmentLanguageBinding(
    val root: ConstraintLayout,
    @JvmField val c: IkmWidgetAdView,
    @JvmField val f: FrameLayout,
    @JvmField val g: RecyclerView,
    val languageText: TextView,
    @JvmField val h: ImageView,
    @JvmField val i: TextView,
    val kind: Int,
)
