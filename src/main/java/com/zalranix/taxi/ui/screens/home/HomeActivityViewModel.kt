package com.zalranix.taxi.ui.screens.home

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.zalranix.taxi.R
import drawer.DrawerItem

/** The Compose home's drawer: the signed-in user's profile and the drawer's entries. */
class HomeActivityViewModel : ViewModel() {
    var profilePic by mutableStateOf<String?>(null)
    var firstName by mutableStateOf<String?>(null)
    var lastName by mutableStateOf<String?>(null)
    var countryPhoneCode by mutableStateOf<String?>(null)
    var contact by mutableStateOf<String?>(null)

    /** The entries of R.array.drawer_menu_item, each with its icon. */
    fun getDrawerItems(context: Context): List<DrawerItem> {
        val titles = context.resources.getStringArray(R.array.drawer_menu_item)
        val icons = listOf(
            R.drawable.icon_drawer_profile, R.drawable.icon_drawer_payment, R.drawable.icon_drawer_booking,
            R.drawable.icon_drawer_history, R.drawable.icon_drawer_setting, R.drawable.icon_drawer_contact_us,
            R.drawable.icon_drawer_referral, R.drawable.icon_drawer_places
        )
        return icons.mapIndexed { index, icon -> DrawerItem(index, titles[index], icon) }
    }
}
