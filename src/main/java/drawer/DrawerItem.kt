/*
 * Builds the drawer's entries from a string array, giving each the id of its position and an icon
 * fixed in code. Titles come from the context's resources, so a translated array changes the
 * titles while the icons stay tied to position.
 */
package drawer

import android.content.Context
import com.zalranix.taxi.R

/** An entry of the home screen's drawer. */
data class DrawerItem(val id: Int, val title: String, val icon: Int, val badgeCount: Int? = null)

/**
 * The drawer's entries: the drawer_menu_item strings paired with their icons by position. The
 * array needs at least eight entries, or items[7] throws.
 */
fun drawerItems(context: Context): List<DrawerItem> {
    val items = context.resources.getStringArray(R.array.drawer_menu_item)

    /**
     * Entries past the eighth are ignored. Reordering the array changes which icon a title gets,
     * since titles and icons are paired by index only.
     */
    val drawerItems = listOf(
        DrawerItem(0, items[0], R.drawable.icon_drawer_profile),
        DrawerItem(1, items[1], R.drawable.icon_drawer_payment),
        DrawerItem(2, items[2], R.drawable.icon_drawer_booking),
        DrawerItem(3, items[3], R.drawable.icon_drawer_history),
        DrawerItem(4, items[4], R.drawable.icon_drawer_setting),
        DrawerItem(5, items[5], R.drawable.icon_drawer_contact_us),
        DrawerItem(6, items[6], R.drawable.icon_drawer_referral),
        DrawerItem(7, items[7], R.drawable.icon_drawer_places),
    )

    return drawerItems
}
