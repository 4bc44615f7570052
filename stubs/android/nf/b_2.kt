/*
 * Stand-in for the barcode library's BarcodeType (shrunk name nf.b_2; the library is not served
 * here). The QR code is drawn with ZXing, which is.
 */
package nf

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

enum class b_2 {
    QR_CODE;

    /** Whether the value can be encoded as this barcode. */
    fun c(value: String): Boolean = value.isNotEmpty() && runCatching { encode(value) }.isSuccess

    internal fun encode(value: String) = QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, 0, 0)
}
