package jk

/** A service that the metro home's sheet offers. */
data class ServiceItem(val serviceId: Int, val name: String)
