package app.binding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

/**
 * View binding of fragment_language, built by LanguageFragment from the views it looks up; each
 * field is named after its view id.
 */
class FragmentLanguageBinding(
    val root: ConstraintLayout,
    @JvmField val adsView: IkmWidgetAdView,
    @JvmField val frameLayout: FrameLayout,
    @JvmField val languageRecyclerView: RecyclerView,
    val languageText: TextView,
    @JvmField val nextArrowLanguage: ImageView,
    @JvmField val nextTvLanguage: TextView,
    val kind: Int,
)
