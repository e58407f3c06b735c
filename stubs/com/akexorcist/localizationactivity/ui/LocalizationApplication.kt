// Stands in for LocalizationApplication of the localization library (com.akexorcist, not served here):
// an Application that applies the locale getDefaultLanguage returns.
package com.akexorcist.localizationactivity.ui

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

abstract class LocalizationApplication : Application() {

    abstract fun getDefaultLanguage(context: Context): Locale

    override fun onCreate() {
        super.onCreate()
        val locale = getDefaultLanguage(this)
        Locale.setDefault(locale)
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
