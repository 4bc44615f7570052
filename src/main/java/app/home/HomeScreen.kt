/*
 * Builds the app's home screen: a full-screen surface holding a modal navigation drawer that wraps
 * a scaffold whose body is MetroHome. On first composition, profile fields are copied from
 * AppSettings into HomeActivityViewModel, and the drawer header reads those fields back. One
 * drawer state and one coroutine scope are created in RenderHomeContent and passed down. MetroHome
 * uses them to open the drawer through a callback. Drawer items use them to record the selection
 * and close the drawer, and each item's icon resource id decides which screen is then opened.
 */
package app.home

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalranix.taxi.ContactUsActivity
import com.zalranix.taxi.PaymentActivity
import com.zalranix.taxi.ProfileActivity
import com.zalranix.taxi.R
import com.zalranix.taxi.ReferralDisplayActivtiy
import com.zalranix.taxi.SettingActivity
import com.zalranix.taxi.TripHistoryActivity
import com.zalranix.taxi.ui.screens.home.ComposeMainActivity
import com.zalranix.taxi.ui.screens.home.HomeActivityViewModel
import components.AppText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.home.MetroHome
import navigation.Navigator
import app.util.AppSettings
import drawer.DrawerItem

/**
 * Entry composable. It fills the whole screen with the theme background and delegates everything
 * else to HomeContent.
 */
@Composable
fun HomeScreen(navigator: Navigator) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        HomeContent.RenderHomeContent(navigator)
    }
}

object HomeContent {

    @Composable
    fun RenderHomeContent(navigator: Navigator) {
        // The cast requires the screen to be hosted in ComposeMainActivity; any other context
        // throws ClassCastException. The same object serves as both the context and the activity
        // further down.
        val activity = LocalContext.current as ComposeMainActivity
        val viewModel: HomeActivityViewModel = viewModel()
        val appSettings = AppSettings.getInstance(activity)
        // The drawer starts closed. The only open path shown here is MetroHome's callback.
        val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
        // rememberSaveable keeps the highlighted drawer index across configuration changes. It
        // starts at 0, so the first item is highlighted before any click.
        val selectedIndex = rememberSaveable { mutableIntStateOf(0) }
        // This scope is tied to this composition, so drawer open and close coroutines launched on
        // it are cancelled if the screen leaves composition.
        val scope = rememberCoroutineScope()

        // The Unit key makes this run once when the screen enters composition and not on
        // recomposition. AppSettings changes made later are not copied until the screen is
        // composed afresh.
        LaunchedEffect(Unit) {
            ProfileSyncEffect.runSuspend(viewModel, appSettings)
        }

        // The trailing lambda becomes the drawer's main content: the scaffold and MetroHome.
        DrawerScaffoldContent.Render(
            viewModel = viewModel,
            context = activity,
            activity = activity,
            selectedIndex = selectedIndex,
            scope = scope,
            drawerState = drawerState
        ) {
            ScaffoldTopBarContent.RenderTopBar(navigator, scope, drawerState)
        }
    }

    /**
     * Copies five profile values from AppSettings into the view model. These are the fields the
     * drawer header reads for the picture, name and phone line.
     */
    object ProfileSyncEffect {
        suspend fun runSuspend(
            viewModel: HomeActivityViewModel,
            appSettings: AppSettings
        ) {
            viewModel.profilePic = appSettings.profilePicture
            viewModel.firstName = appSettings.firstName
            viewModel.lastName = appSettings.lastName
            viewModel.countryPhoneCode = appSettings.countryPhoneCode
            viewModel.contact = appSettings.phoneNumber
        }
    }

    object DrawerScaffoldContent {
        @Composable
        fun Render(
            viewModel: HomeActivityViewModel,
            context: Context,
            activity: ComposeMainActivity,
            selectedIndex: MutableIntState,
            scope: CoroutineScope,
            drawerState: DrawerState,
            content: @Composable () -> Unit
        ) {
            // Gestures follow the open state: a closed drawer cannot be swiped open, while an open
            // one can be swiped shut.
            ModalNavigationDrawer(
                drawerState = drawerState,
                gesturesEnabled = drawerState.isOpen,
                drawerContent = {
                    DrawerSheetContent.Render(
                        viewModel = viewModel,
                        context = context,
                        activity = activity,
                        selectedIndex = selectedIndex,
                        scope = scope,
                        drawerState = drawerState
                    )
                }
            ) {
                content()
            }
        }
    }

    object DrawerSheetContent {
        @Composable
        fun Render(
            viewModel: HomeActivityViewModel,
            context: Context,
            activity: ComposeMainActivity,
            selectedIndex: MutableIntState,
            scope: CoroutineScope,
            drawerState: DrawerState
        ) {
            // The sheet holds a header row (avatar plus name and phone) followed by one navigation
            // item per drawer entry.
            ModalDrawerSheet(drawerShape = RoundedCornerShape(1.dp)) {
                Row(
                    modifier = Modifier.padding(start = 15.dp, top = 30.dp, end = 15.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Loads profilePic asynchronously with a crossfade. The launcher icon appears
                    // while loading and also when the load fails.
                    AsyncImage(
                        model = ImageRequest.Builder(activity)
                            .data(viewModel.profilePic)
                            .crossfade(true)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .clip(CircleShape)
                            .width(60.dp)
                            .height(60.dp),
                        placeholder = painterResource(R.drawable.ic_launcher_round),
                        error = painterResource(R.drawable.ic_launcher_round),
                        contentScale = ContentScale.Crop
                    )
                    Column(
                        modifier = Modifier.padding(start = 10.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // First and last name are joined with one space. If both are empty, the
                        // text is a single space.
                        AppText(
                            text = "${viewModel.firstName} ${viewModel.lastName}",
                            fontSize = 17.sp,
                            fontRes = R.font.poppins_semi_bold
                        )
                        // Country code and number are likewise joined by one space, shown smaller
                        // in a fixed grey.
                        AppText(
                            modifier = Modifier,
                            text = "${viewModel.countryPhoneCode} ${viewModel.contact}",
                            fontSize = 14.sp,
                            color = Color(0xFF979390)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Selection is by list position. After a click on the item at index 2,
                // selectedIndex holds 2 and only that item renders as selected.
                viewModel.getDrawerItems(context).forEachIndexed { index, item ->
                    NavigationDrawerItem(
                        label = { DrawerItemTitle.Content(item) },
                        selected = index == selectedIndex.intValue,
                        onClick = {
                            DrawerItemClickAction.performClick(index, selectedIndex, scope, drawerState)
                            DrawerItemTarget.open(activity, item.icon)
                        },
                        modifier = Modifier
                            .fillMaxWidth(0.85f)
                            .padding(NavigationDrawerItemDefaults.ItemPadding),
                        icon = { DrawerItemIcon.Content(item) },
                        badge = { DrawerItemBadge.Content(item) }
                    )
                }
            }
        }
    }

    /**
     * Dispatches a drawer click by the item's icon resource id rather than its title or index. Two
     * items sharing an icon would open the same target.
     */
    object DrawerItemTarget {
        // Each entry opens the screen of the home drawer's tile of that name; Places has none.
        fun open(activity: ComposeMainActivity, icon: Int) {
            val screen = when (icon) {
                // Bookings go through the activity's navigator and return at once, so no Intent is
                // built for them.
                R.drawable.icon_drawer_booking -> return activity.navigator.openBookings()
                R.drawable.icon_drawer_profile -> ProfileActivity::class.java
                R.drawable.icon_drawer_payment -> PaymentActivity::class.java
                R.drawable.icon_drawer_history -> TripHistoryActivity::class.java
                R.drawable.icon_drawer_setting -> SettingActivity::class.java
                R.drawable.icon_drawer_contact_us -> ContactUsActivity::class.java
                R.drawable.icon_drawer_referral -> ReferralDisplayActivtiy::class.java
                else -> return
            }
            // Every Activity target gets the same boolean extra, which lets the opened screen tell
            // that it was reached from the drawer. Icons not listed above return before this line
            // and open nothing.
            activity.startActivity(Intent(activity, screen).putExtra("is_click_inside_drawer", true))
        }
    }

    object DrawerItemTitle {
        @Composable
        fun Content(item: DrawerItem) {
            Text(item.title)
        }
    }

    /**
     * Updates the shared selection synchronously, then starts the suspending close on the given
     * scope.
     */
    object DrawerItemClickAction {
        fun performClick(
            index: Int,
            selectedIndex: MutableIntState,
            scope: CoroutineScope,
            drawerState: DrawerState
        ) {
            selectedIndex.intValue = index
            scope.launch {
                DrawerCloseEffect.runSuspend(drawerState)
            }
        }
    }

    /**
     * Suspends until the drawer's open animation finishes.
     */
    object DrawerOpenEffect {
        suspend fun runSuspend(drawerState: DrawerState) {
            drawerState.open()
        }
    }

    object DrawerItemIcon {
        @Composable
        fun Content(item: DrawerItem) {
            Image(painter = painterResource(item.icon), contentDescription = "")
        }
    }

    object DrawerItemBadge {
        @Composable
        fun Content(item: DrawerItem) {
            // Nothing is drawn when badgeCount is null, so items without a count show no badge.
            item.badgeCount?.let { Text(item.badgeCount.toString()) }
        }
    }

    /**
     * Only the scaffold's content slot is supplied. The padding it computes is forwarded to the
     * body so the body stays within the scaffold's bounds.
     */
    object ScaffoldTopBarContent {
        @Composable
        fun RenderTopBar(
            navigator: Navigator,
            scope: CoroutineScope,
            drawerState: DrawerState
        ) {
            Scaffold(
                content = { padding ->
                    ScaffoldBodyContent.RenderBody(padding, navigator, scope, drawerState)
                }
            )
        }
    }

    object ScaffoldBodyContent {
        @Composable
        fun RenderBody(
            padding: PaddingValues,
            navigator: Navigator,
            scope: CoroutineScope,
            drawerState: DrawerState
        ) {
            // Applying the scaffold padding here keeps MetroHome inside the area the scaffold
            // reserves.
            Column(
                modifier = Modifier.padding(padding)
            ) {
                // MetroHome receives a callback that opens the drawer. It cannot suspend itself,
                // so the opening is launched on the shared scope.
                MetroHome(navigator) {
                    DrawerOpenAction.launchOpen(scope, drawerState)
                }
            }
        }
    }

    /**
     * Shared by MetroHome's callback as the one way to open the drawer from this screen.
     */
    object DrawerOpenAction {
        fun launchOpen(scope: CoroutineScope, drawerState: DrawerState) {
            // Launched rather than called directly because DrawerState.open is a suspending
            // animation and this is invoked from a plain callback.
            scope.launch {
                DrawerOpenEffect.runSuspend(drawerState)
            }
        }
    }

    /**
     * Suspends until the close animation finishes. It is reached only from a drawer item click.
     */
    object DrawerCloseEffect {
        suspend fun runSuspend(drawerState: DrawerState) {
            drawerState.close()
        }
    }
}
