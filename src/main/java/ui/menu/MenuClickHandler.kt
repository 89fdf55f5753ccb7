package ui.menu

import android.database.sqlite.SQLiteDatabase
import android.view.MenuItem
import com.google.android.material.tabs.e_2
import j1.m_2
import p4.g_2
import r3.y_2

// Shared handler: [target] is the navigation controller for menu selections
// and the event store for the database callback.
class MenuClickHandler(
    private val target: Any
) : g_2.b_2, y_2.a_2, e_2.b_2 {

    override
    fun a(item: MenuItem): Boolean {
        // A ClassCastException is thrown if target is not an m_2 when a menu item is selected.
        return MenuNavigation.navigateFromMenuItem(item, target as m_2)
    }

    override
    fun apply(obj: Any?): Any? {
        // A ClassCastException is thrown if target is not a y_2 when this callback runs.
        val store = target as y_2
        val database = obj as SQLiteDatabase
        // Every dropped-event row is cleared before the upload time is stamped with the value from
        // store.b.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute()
        return null
    }
}
