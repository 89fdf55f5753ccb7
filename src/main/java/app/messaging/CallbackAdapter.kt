/*
 * Lets one adapter object serve as a cursor mapper, save-state callback, task success listener or
 * LiveData observer, wrapping a single untyped delegate. Each method casts the delegate to the
 * type it needs, so an instance works only for the role whose delegate it was built with.
 */
package app.messaging

import android.database.Cursor
import android.os.Bundle
import androidx.lifecycle.Observer
import app.background.QueuedMessage
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import cursor.CursorMapper
import savedstate.SavedStateCallbacks.Entry
import savedstate.SavedStateCallbacks.SaveStateCallback

class CallbackAdapter(val delegate: Any) :
    // query
    CursorMapper,
    // save
    SaveStateCallback,
    OnSuccessListener<Any>,
    Observer<Any> {

    /**
     * Walks every remaining row and groups an Entry from columns 1 and 2 under the id in column 0.
     * The result lives in the delegate map, so null is returned.
     */
    override fun apply(cursor: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = delegate as MutableMap<Long, MutableSet<Entry>>
        cursor as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            map.getOrPut(id) { HashSet() }
                .add(
                    Entry(
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                )
        }
        return null
    }

    override fun onChanged(t: Any) {
        @Suppress("UNCHECKED_CAST")
        (delegate as (Any) -> Any)(t)
    }

    override fun saveInstanceState(bundle: Bundle) {
        (delegate as CallbackHolder)
            .callback
            .saveInstanceState(bundle)
    }

    override fun onSuccess(t: Any?) {
        val delegate = delegate as FirebaseMessaging
        val message = t as QueuedMessage
        val autoInit = delegate.g
        val autoInitEnabled = synchronized(autoInit) {
            autoInit.a()
            autoInit.c ?: delegate.a.g()
        }
        // The timestamp is reset to 0 only when the flag is true, the notification has a body and
        // the message is not delivered. delivered is read under the message's lock.
        if (autoInitEnabled && message.notification.body() != null && !synchronized(message) { message.delivered }) {
            message.updateTimestamp(0L)
        }
    }


}
