/*
 * Builds the metro home's bottom sheet: a drag handle, a header chosen by the ride step, and,
 * while the sheet is open, a body chosen by the same step. Both the step and the seat count live
 * in a MapViewModel obtained by viewModel(), and every header and body reads and writes that one
 * instance. The flow moves forward through setMode() calls made from the body's buttons and dialog
 * callbacks, and BOARD_OUT's Done button sends it back to LOCATIONS. Expansion and selection flags
 * are remembered locally, so each resets when its composable leaves composition.
 */
package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.home.NoOpAction
import app.ui.theme.AppColors
import com.zalranix.taxi.ui.home.HomeViewModel
import com.zalranix.taxi.ui.metro.map.MapViewModel
import dialogs.DialogsKt

/**
 * The metro home's bottom sheet and the ride it walks through (RideStep on MapViewModel): the
 * places, the schedule, the tickets, the payment, the walk to the pickup and the boarding, each
 * with its header.
 */
object MetroBottomSheets {

    /**
     * Index 0, Metro, is the initial selection below, so reordering this list changes the default
     * service.
     */
    private val services = listOf(ServiceItem(1, "Metro"), ServiceItem(2, "Taxi"))

    @Composable
    fun MetroHomeFooter(viewModel: HomeViewModel) {
        // viewModel() returns the MapViewModel scoped to the nearest ViewModelStoreOwner, so the
        // header and the body both work on this same instance.
        val model: MapViewModel = viewModel()
        // The place searches start from where the user is.
        LaunchedEffect(viewModel.target) { model.setCurrentLatLng(viewModel.target) }
        // The sheet starts open. remember keeps the flag across recompositions but drops it if
        // MetroHomeFooter leaves composition.
        val sheetExpanded = remember { mutableStateOf(true) }
        val selectedService = remember { mutableStateOf(services[0]) }
        Column(Modifier.fillMaxWidth().background(Color.White)) {
            // A drag on the handle opens or closes the sheet past 40 px.
            val dragOffset = remember { mutableFloatStateOf(0f) }
            // pointerInput(Unit) starts its handler once and never restarts it, so the handler is
            // given the state objects themselves. It then sees current values instead of ones
            // captured on the first run.
            Box(
                Modifier.fillMaxWidth().height(24.dp)
                    .pointerInput(Unit) { DragSettleCoroutine(dragOffset, 40, sheetExpanded).runSuspend(this) },
                contentAlignment = Alignment.Center
            ) {
                Box(Modifier.width(40.dp).height(4.dp).background(Color.LightGray, RoundedCornerShape(2.dp)))
            }
            // The header is shown even when the sheet is collapsed. Only the body depends on
            // sheetExpanded.
            StepHeader(model)
            if (sheetExpanded.value) {
                StepSheet(model, viewModel, selectedService)
            }
        }
    }

    /** The header of the ride's step. */
    @Composable
    private fun StepHeader(model: MapViewModel) {
        // Going back from BOOKING or PAYMENT always returns to LOCATIONS.
        val backToPlaces = { model.setMode(RideStep.LOCATIONS) }
        when (model.getMode()) {
            RideStep.LOCATIONS -> MetroHeaders.DropOffHeader(model, NoOpAction, { _: Any? -> }, { _: Any? -> }, currentComposer, 0)
            RideStep.BOOKING, RideStep.PAYMENT -> MetroHeaders.BookingHeader(model, NoOpAction, backToPlaces, currentComposer, 0)
            RideStep.PICKUP_WALK -> MetroHeaders.PickupWalkHeader(model, NoOpAction, NoOpAction, currentComposer, 0)
            RideStep.BOARD_IN, RideStep.BOARD_OUT -> MetroHeaders.BoardInOutHeader(model, NoOpAction, NoOpAction, currentComposer, 0)
            // SCHEDULE has no header, so in that step the sheet shows the handle and then the
            // schedule body.
            RideStep.SCHEDULE -> Unit
        }
    }

    /** The sheet's body for the ride's step. */
    @Composable
    private fun StepSheet(model: MapViewModel, viewModel: HomeViewModel, selectedService: MutableState<ServiceItem>) {
        when (model.getMode()) {
            // LOCATIONS and SCHEDULE share this branch, so the service row, ScheduleCard and its
            // remembered state stay composed when the mode switches between these two.
            RideStep.LOCATIONS, RideStep.SCHEDULE -> {
                LazyRow(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    LazyRowBuilder(services, viewModel, selectedService).buildLazyRow(this)
                }
                ScheduleCard(model)
                // What Book does to the mode is decided inside ToggleBookingAction, not here.
                MyButton.myButton(
                    Modifier.fillMaxWidth().padding(12.dp), 0L, null, true, "Book", 0L, 0L, null,
                    ToggleBookingAction(model)::toggleBooking, currentComposer, 0, 230
                )
            }
            RideStep.BOOKING -> LazyColumn(Modifier.padding(8.dp)) {
                LazyColumnBuilder(AdvanceBookingAction(model)::advanceBooking).buildLazyColumn(this)
            }
            RideStep.PAYMENT -> {
                // These flags are remembered inside the PAYMENT branch, so leaving PAYMENT drops
                // them. On a return, cash starts on and wallet starts off again.
                val cash = remember { mutableStateOf(true) }
                val wallet = remember { mutableStateOf(false) }
                val backToTickets = { model.setMode(RideStep.BOOKING) }
                // backToTickets is passed twice, so both of those callbacks return to BOOKING. The
                // last callback moves the ride on to PICKUP_WALK.
                DialogsKt.PaymentDialog(
                    cash.value, wallet.value, backToTickets, { useWallet: Boolean -> wallet.value = useWallet },
                    { useCash: Boolean -> cash.value = useCash }, backToTickets, { model.setMode(RideStep.PICKUP_WALK) },
                    currentComposer, 0
                )
            }
            RideStep.PICKUP_WALK -> SwipeButtonKt.ConfirmationButton(
                Modifier.padding(12.dp), BoardInAction(model)::boardIn, currentComposer, 0, 0
            )
            // Confirming here moves the ride from BOARD_IN to BOARD_OUT.
            RideStep.BOARD_IN -> SwipeButtonKt.ConfirmationButton(
                Modifier.padding(12.dp), { model.setMode(RideStep.BOARD_OUT) }, currentComposer, 0, 0
            )
            // Done sends the ride back to LOCATIONS, so the steps form a loop and never end.
            RideStep.BOARD_OUT -> MyButton.myButton(
                Modifier.fillMaxWidth().padding(12.dp), 0L, null, true, "Done", 0L, 0L, null,
                { model.setMode(RideStep.LOCATIONS) }, currentComposer, 0, 230
            )
        }
    }

    /** The schedule card: a tap opens the schedule; there a drag opens or closes its fields. */
    @Composable
    private fun ScheduleCard(model: MapViewModel) {
        // The schedule's extra fields start closed.
        val scheduleExpanded = remember { mutableStateOf(false) }
        val scrollOffset = remember { mutableFloatStateOf(0f) }
        Card(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp).clickable(onClick = ScheduleAction(model)::openSchedule)
                .pointerInput(Unit) { ScrollSettleCoroutine(scrollOffset, 30, scheduleExpanded).runSuspend(this) }
        ) {
            (MetroBottomSheetsSingletons.INSTANCE.scheduleCardContent as ComposableLambda).invoke(this, currentComposer, 0)
        }
        // The seat counter and the fields appear only in SCHEDULE, while the card itself also
        // shows in LOCATIONS.
        if (model.getMode() == RideStep.SCHEDULE) {
            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("-", Modifier.clickable(onClick = DecrementCountAction(model)::decrementCount).padding(8.dp))
                // The count shown is the selected tab plus one. For example, getSelectedTab() of 0
                // shows "No of seats: 1".
                Text("No of seats: ${model.getSelectedTab() + 1}")
                Text("+", Modifier.clickable(onClick = IncrementCountAction(model)::incrementCount).padding(8.dp))
            }
            Column {
                // AnimatedVisibility animates the fields in or out each time scheduleExpanded
                // flips.
                AnimatedVisibility(scheduleExpanded.value) {
                    (MetroBottomSheetsSingletons.INSTANCE.animatedVisibilityContent as ComposableLambda).invoke(this, currentComposer, 0)
                }
            }
        }
    }

    /** The schedule's extra field: who rides (male or female). */
    @JvmStatic
    @Composable
    fun ExtraFields() {
        val male = remember { mutableStateOf(true) }
        // male starts true and changes only through the GenderList callback. Because it is
        // remembered here, it resets when ExtraFields leaves composition.
        CommonComponents.GenderList(male.value, { isMale: Boolean -> male.value = isMale }, currentComposer, 0)
    }
}

/** A service of the sheet's row: its chip, coloured when chosen. */
@Composable
fun ServiceTypeItem(service: ServiceItem, isSelected: Boolean, onClick: () -> Unit) {
    // The background is applied before clickable and padding, so the coloured pill and the touch
    // area both include the padding.
    Text(
        service.name,
        Modifier.background(if (isSelected) Color(AppColors.buttonBackground()) else Color.LightGray, RoundedCornerShape(15.dp))
            .clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        color = if (isSelected) Color.White else Color.Black
    )
}

@Composable
fun Ticket(buttonText: String, onClick: () -> Unit) = CommonComponents.Ticket(buttonText, onClick, currentComposer, 0)

/**
 * These helpers write or read a state's value. A write makes the composables that read that value
 * recompose.
 */
fun setSheetExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

fun setScheduleExpandedState(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

fun setSelectedService(state: MutableState<ServiceItem>, service: ServiceItem) {
    state.value = service
}

fun getSelectedService(state: MutableState<ServiceItem>): ServiceItem = state.value
