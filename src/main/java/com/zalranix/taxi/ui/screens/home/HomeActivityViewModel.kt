/*
 * Holds the drawer header's profile fields as Compose state and builds the drawer's list from
 * resources on request. Nothing here loads or saves the profile, so callers set the fields
 * themselves.
 */
package com.zalranix.taxi.ui.screens.home

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import drawer.DrawerItem
import drawer.drawerItems

/** The Compose home's drawer: the signed-in user's profile and the drawer's entries. */
class HomeActivityViewModel : ViewModel() {
    /**
     * Each field starts null. Because it is mutableStateOf, assigning it recomposes any composable
     * that read it.
     */
    var profilePic by mutableStateOf<String?>(null)
    var firstName by mutableStateOf<String?>(null)
    var lastName by mutableStateOf<String?>(null)
    var countryPhoneCode by mutableStateOf<String?>(null)
    var contact by mutableStateOf<String?>(null)

    /** The entries of R.array.drawer_menu_item, each with its icon. */
    fun getDrawerItems(context: Context): List<DrawerItem> = drawerItems(context)
}
