package bindings

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.google.android.material.tabs.TabLayout

/**
 * View binding of fragment_health_history, built by HealthHistoryFragment from its looked-up views;
 * variant tells which layout was bound and is not stored.
 */
class FragmentHealthHistoryBinding(
    val root: ConstraintLayout,
    val adsView: IkmWidgetAdView,
    val backButton: ImageView,
    val deleteButton: ImageView,
    val tabLayout: TabLayout,
    val toolbar: Toolbar,
    val toolbarTitle: TextView,
    val viewPager: ViewPager2,
    variant: Int,
)
