/*
 * Keeps the application context rather than an activity, so the reference that lives for the whole
 * process pins no screen.
 */
package core

import android.app.Application
import android.content.Context

/**
 * The application context, for code that has none of its own (ErrorMessages).
 */
object AppHolder {

    private lateinit var context: Context

    fun init(app: Application) {
        context = app.applicationContext
    }

    /**
     * Throws UninitializedPropertyAccessException if called before init.
     */
    fun getContext(): Context = context
}
