/*
 * Runs the app under Robolectric for inspection and supplies the view helpers that the page tests
 * share. The start test seeds the points stub, serves it with the app API and SDK stubs, and
 * launches the launcher activity. It then runs each step from the steps system property, settling
 * after each one and printing every window's texts and a PNG path. The companion finds views
 * across all window roots, read by reflection from WindowManagerGlobal with the top window first.
 * settle pumps the main looper in real time, so work on other threads can post back.
 */
package jp.lantelix.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.AppApiHost
import stubs.PointsServerHost
import stubs.PpsdkServerHost
import stubs.StubServer

/**
 * The start command: the host's part of running the app under Robolectric. It starts the stub servers with a small
 * data set, does what the system does at process start (the manifest's providers), launches the manifest's launcher
 * activity and performs the steps of `-Dsteps` (separated by `;`):
 * `tap:<text>` or `tap:#<id>`, `type:#<id>=<text>`, `back`, `wait:<seconds>`.
 * After the launch and after each step it prints the visible texts of every window and a screenshot file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Screenshots go to the shots system property, or to target/start when it is unset; the
     * directory is created at construction.
     */
    private val shots = File(System.getProperty("shots") ?: "target/start").apply { mkdirs() }

    @Test
    fun start() {
        val points = PointsServerHost()
        val appApi = AppApiHost(points)
        seed(points)
        // The stub server runs only inside use, which closes it when the steps finish or a step
        // throws.
        StubServer(listOf(points, appApi, PpsdkServerHost())).start().use {
            launch(app)
            settle()
            show(0, "launch")
            // Blank steps, such as one after a trailing semicolon, are dropped. Screens are
            // numbered 0 for the launch and then from 1 per step.
            System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
                .forEachIndexed { i, step -> perform(step); settle(); show(i + 1, step) }
        }
    }

    private fun perform(step: String) {
        // limit = 2 keeps any later colon inside the argument, so tap:Time: 10 taps the text Time:
        // 10. A step without a colon gets an empty argument.
        val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> tap(arg)
            "type" -> type(arg.substringBefore('='), arg.substringAfter('='))
            "back" -> windows().last().let { root ->
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                // A down event and then an up event, as a key press sends.
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(arg.toLong()))
            else -> error("unknown step '$step'")
        }
    }

    private fun show(n: Int, step: String) {
        println("== [$n] $step")
        windows().forEach { root -> println("  window ${root.javaClass.simpleName}: " + texts(root).joinToString(" | ")) }
        println("  screenshot: " + screenshot(n).absolutePath)
    }

    private fun screenshot(n: Int): File {
        val roots = windows()
        val main = roots.first()
        // Sized by the activity window, and at least 1 by 1 since a bitmap needs positive
        // dimensions.
        val bitmap = Bitmap.createBitmap(main.width.coerceAtLeast(1), main.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        roots.forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            // Each further window first dims everything drawn so far with translucent black, as a
            // dialog's scrim does.
            if (root !== main) canvas.drawColor(0x66000000)
            canvas.save()
            // The activity window is drawn at its screen location. Other windows are centered and
            // clamped to the top edge, and windows holding a CoordinatorLayout sit at the bottom.
            // For a 1080 by 1920 main window and a 900 by 600 dialog, the dialog lands at 90, 660.
            canvas.translate(at[0].toFloat().takeIf { root === main } ?: ((main.width - root.width) / 2f),
                at[1].toFloat().takeIf { root === main } ?: ((main.height - root.height) / 2f).coerceAtLeast(0f)
                    .let { if (isSheet(root)) (main.height - root.height).toFloat() else it })
            root.draw(canvas)
            canvas.restore()
        }
        // Two-digit numbers keep the files in step order; PNG is lossless, so the quality value
        // has no effect.
        return File(shots, "screen-%02d.png".format(n)).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /**
     * A window counts as a bottom sheet when any view in it has CoordinatorLayout in its class
     * name.
     */
    private fun isSheet(root: View) = views(root).any { it.javaClass.simpleName.contains("CoordinatorLayout") }

    companion object {
        /** Taps the view found by `#id` or by its text (or the clickable view around it). */
        fun tap(key: String) {
            // Walks up from the found view to its nearest clickable ancestor, since text often
            // sits inside a clickable row. If none is clickable, the found view itself is clicked.
            var v: View? = find(key) ?: error("no view '$key'")
            while (v != null && !v.isClickable) v = v.parent as? View
            (v ?: find(key))!!.performClick()
        }

        /** Types into the field with the id name `#id` (or `id`). */
        fun type(id: String, text: String) =
            (find("#" + id.removePrefix("#")) as? EditText ?: error("no field '$id'")).setText(text)

        /** A view by `#id` name or by its text, looked for from the top window down. */
        fun find(key: String): View? = windows().reversed().firstNotNullOfOrNull { root ->
            views(root).firstOrNull { v ->
                v.isShown && if (key.startsWith("#")) v.id != View.NO_ID && idName(v) == key.drop(1)
                else (v as? TextView)?.text?.toString()?.trim() == key
            }
        }

        /** The visible texts (and the hints of empty fields) of one window, or of all windows. */
        fun texts(root: View? = null): List<String> = (root?.let { listOf(it) } ?: windows()).flatMap { w ->
            views(w).filter { it.isShown }.mapNotNull { v ->
                (v as? TextView)?.let { t -> t.text?.toString()?.trim().takeUnless { it.isNullOrEmpty() }
                    ?: (t as? EditText)?.hint?.let { "[$it]" } }?.replace('\n', ' ')
            }
        }

        /**
         * Null when the id has no resource entry, and such a view then matches no #id key.
         */
        private fun idName(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

        /**
         * Depth-first with each parent before its children, so later entries are deeper or further
         * along, which first and last in the callers rely on.
         */
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** What the system does at process start (Robolectric starts no manifest providers), then the launcher activity. */
        fun launch(app: Application): ActivityScenario<Activity> {
            // Robolectric starts no providers from the manifest, so these two are set up by hand
            // with authorities built from the package name. WorkManager gets its test setup before
            // anything enqueues work.
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
            Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
            WorkManagerTestInitHelper.initializeTestWorkManager(app)
            // Fails with a null error when the package has no launcher activity.
            return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** Runs the main looper while the app's background work (server calls, stores) comes back to it. */
        fun settle(millis: Long = 3000) {
            // Two clocks: end is in Robolectric's virtual uptime, and until is in real time.
            val end = SystemClock.uptimeMillis() + millis
            val until = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < until) {
                // Each pass moves the virtual clock 50 ms and runs what comes due. It then sleeps
                // 10 ms of real time, so threads doing server calls can post their results back.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
            }
            // Virtual time advances faster than real time, so this runs only after few or no
            // passes. With millis 0 the loop is skipped, and idle runs the tasks already due.
            if (SystemClock.uptimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        }

        /** The window roots that Robolectric keeps, bottom first: the activity, then dialogs and sheets. */
        @Suppress("UNCHECKED_CAST")
        fun windows(): List<View> {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            // mViews holds the root of every added window in the order added. toList copies it, so
            // windows opened or closed later do not change the list being walked.
            return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
        }

        /** A 13-digit card number with its EAN-13 check digit. */
        fun ean13(first12: String) = first12 + (10 - first12.mapIndexed { i, c -> (c - '0') * (if (i % 2 == 0) 1 else 3) }.sum() % 10) % 10

        /** A few stores with their flyer items and a member with a card (login hanako / hanako-pw, PIN 1234). */
        fun seed(points: PointsServerHost) {
            // Three stores with codes, names and contact fields, whose latitude and longitude step
            // by 0.01 per index.
            listOf("0054" to "Lantelix Ekimae", "0061" to "Lantelix Kawagoe", "0072" to "Lantelix Tokorozawa").forEachIndexed { i, (code, name) ->
                points.stores += JSONObject().put("store_code", code).put("store_name", name).put("postal_code", "350-000$i")
                    .put("address1", "埼玉県").put("address2", "川越市").put("address3", "$i-1").put("phone_number", "049-000-000$i")
                    .put("business_open", "0900").put("business_close", "2100").put("delish_kitchen_id", "dk$code").put("latitude", 35.9 + i / 100.0)
                    .put("longitude", 139.4 + i / 100.0).put("belcpay_available", true)
            }
            // Three flyer items, all for store 0054, with barcodes from ean13 and prices rising by
            // one per index.
            listOf("牛乳" to "01", "食パン" to "02", "たまご" to "01").forEachIndexed { i, (name, category) ->
                val item = JSONObject().put("store_code", "0054").put("product_code", "P$i").put("product_name", name)
                    .put("jan_code", ean13("49000000000$i")).put("category_code", category).put("standard", "1個")
                    .put("manufacturer_name", "maker").put("limited_comment1", "").put("limited_comment2", "")
                    .put("product_image_url", "android.resource://jp.lantelix/drawable/ic_launcher").put("product_small_image_url", "").put("start_date", "20250401")
                    .put("end_date", "20991231").put("price", 198 + i).put("tax_price", 213 + i).put("shelf_allocation", "")
                    .put("tax_type", 1).put("tax_rate", 8)
                points.products += item
                // Each bonus point and time-sale entry starts from a copy of the item made by
                // parsing its JSON, so the added fields never reach the product. The points come
                // out as 10, 20 and 30.
                points.bonusPoints += JSONObject(item.toString()).put("point_type", "1").put("point", 10 * (i + 1))
                points.limitedPrices += JSONObject(item.toString()).put("time_sale_start", "10:00").put("time_sale_end", "12:00")
            }
            // The card number is ean13 of 290000000001. The digits weighted 1, 3, 1, 3 sum to 2 +
            // 27 + 3 = 32, and (10 - 2) % 10 = 8, giving 2900000000018. The card holds 1200
            // points, and 0054 is the member's only stored store.
            points.addMember("hanako", "hanako-pw", PointsServerHost.Card(ean13("290000000001"), "1234", points = 1200))
                .myStores += "0054"
        }
    }
}
