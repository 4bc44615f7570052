/*
 * Callers use value, not the ordinal; the only constant carries 1.
 */
package common

/**
 * The kinds of number OmPay knows a client by; the app sends its client's unique number.
 */
enum class UniqueNumberType(val value: Int) {
    CLIENT_UNIQUE_NUMBER(1)
}
