/*
 * Sets up the process at start. It gives AppSettings its SharedPreferences, then starts Koin with
 * one module of repositories, scheduler provider, preferences and view models.
 */
package com.landeza.btsjungkookhdwallpaper

import android.app.Application
import app.viewmodel.AdsViewModel
import app.viewmodel.PhotoViewModel
import com.landeza.btsjungkookhdwallpaper.data.AdsJsonRepositoryImpl
import com.landeza.btsjungkookhdwallpaper.data.PhotoRepositoryImpl
import com.landeza.btsjungkookhdwallpaper.domain.repository.AdsJsonRepository
import com.landeza.btsjungkookhdwallpaper.domain.repository.PhotoRepository
import n2.AppSettings
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import prefs.AppPreferences
import scheduling.DefaultSchedulerProvider
import scheduling.SchedulerProvider

class WallpaperApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Every AppSettings getter and setter reads prefs, so this comes first; touching them
        // before this line throws for the unset lateinit.
        AppSettings.prefs = getSharedPreferences("app_settings", MODE_PRIVATE)
        // A host that creates the application again in one process (Robolectric) finds Koin started.
        stopKoin()
        startKoin { modules(appModule(this@WallpaperApp)) }
    }

    private fun appModule(app: Application) = module {
        // single: one instance per Koin start, shared by every inject() and get(), such as
        // FavoriteActivity's repository.
        single<PhotoRepository> { PhotoRepositoryImpl(app) }
        single<AdsJsonRepository> { AdsJsonRepositoryImpl() }
        single<SchedulerProvider> { DefaultSchedulerProvider() }
        single { AppPreferences(app) }
        // factory: each request builds a new view model, its two arguments resolved from the
        // singles above.
        factory { PhotoViewModel(get(), get()) }
        factory { AdsViewModel(get(), get()) }
    }
}
