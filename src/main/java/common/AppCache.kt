/*
 * Reads every value afresh on each access: the language from AppSettings and the payment settings
 * from string resources. AppHolder.init must already have run, or every getter throws.
 */
package common

import app.util.AppSettings
import com.zalranix.taxi.R
import core.AppHolder

/**
 * What the network layer and the OmPay screens read app-wide: the user's language and the
 * merchant's OmPay settings (res/values/settings.xml).
 */
class AppCache {

    /**
     * A language saved through AppSettings shows on the next read, since nothing is kept in this
     * class.
     */
    val language: String
        get() = AppSettings.getInstance(AppHolder.getContext()).languageCode

    val merchantId: String?
        get() = AppHolder.getContext().getString(R.string.ompay_merchant_id)

    val merchantKey: String?
        get() = AppHolder.getContext().getString(R.string.ompay_merchant_key)

    val sdkId: String
        get() = AppHolder.getContext().getString(R.string.ompay_sdk_id)

    val requestorId: String
        get() = AppHolder.getContext().getString(R.string.ompay_requestor_id)
}
