/*
 * Holds the one application instance statically and runs the base and Realm setup in onCreate.
 */
package jp.lantelix

import android.content.Context
import app.injection.HiltBaseApplication
import app.realm.initRealm

/**
 * The app's process. It keeps itself where code without a context reaches it and sets up the
 * device storage before any screen runs.
 */
class MainApplication : HiltBaseApplication() {

    override fun onCreate() {
        // Assigned before super.onCreate so that anything the base setup reaches can already call
        // getApplicationContext.
        instance = this
        super.onCreate()
        initRealm(this)
    }

    companion object {
        lateinit var instance: MainApplication

        fun getApplicationContext(): Context = instance.applicationContext
    }
}
