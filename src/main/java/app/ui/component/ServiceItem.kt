package app.ui.component

/** A service that the metro home's sheet offers. */
data class ServiceItem(val serviceId: Int, val name: String)
