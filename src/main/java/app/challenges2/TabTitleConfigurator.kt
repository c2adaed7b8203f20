/*
 * Supplies tab labels to a TabLayoutMediator, giving the tab at each position the title at the
 * same index; all three type branches set the same text.
 */
package app.challenges2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleConfigurator(val type: Int, val tabTitles: Array<String>) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

        when(type){
            0 -> {
                tab.text = tabTitles[position]
            }
            1 -> {
                tab.text = tabTitles[position]
            }
            else -> {
                tab.text = tabTitles[position]
            }
        }
    }
}
