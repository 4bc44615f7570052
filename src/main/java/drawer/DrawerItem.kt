package drawer

/** An entry of the home screen's drawer. */
data class DrawerItem(val id: Int, val title: String, val icon: Int, val badgeCount: Int? = null)
