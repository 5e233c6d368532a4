package com.selnerel.eapproval

import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selnerel.eapproval.view.home.HomeActivity

import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

import server.BackendServer

/**
 * Runs each test against a fresh stand-in server on 127.0.0.1:8089 (the base_url setting), and
 * drives the app as a user would.
 */
abstract class AppTest {
    private lateinit var server: BackendServer

    /** Waits while another test run holds the port. */
    @Before
    fun startServer() {
        val end = System.currentTimeMillis() + 300000
        while (true) {
            try {
                server = BackendServer.start(8089)
                return
            } catch (e: java.io.UncheckedIOException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(100)
            }
        }
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the main looper until the condition holds, while replies arrive from the server. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** Signs in through the launcher and opens the brand named. */
    fun openBrand(email: String = "admin@example.com", brand: String = "Aurora Kids"): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        signIn(activity, email, "secret")
        val brands = { activity.findViewById<RecyclerView>(R.id.fragment_brand_rv_brands) }
        waitUntil { brands() != null && rowWithText(brands(), brand) != null }
        rowWithText(brands(), brand)!!.performClick()
        waitUntil { activity.findViewById<View>(R.id.fragment_brand_rv_brand_list) != null }
        return activity
    }

    fun signIn(activity: HomeActivity, email: String, password: String) {
        activity.findViewById<TextView>(R.id.fragment_login_et_email).text = email
        activity.findViewById<TextView>(R.id.fragment_login_et_password).text = password
        activity.findViewById<View>(R.id.fragment_login_btn_sign_in).performClick()
    }

    fun rowWithText(list: RecyclerView, text: String): View? = rows(list).firstOrNull { texts(it).contains(text) }

    /** The rows of a list, laid out tall enough to hold them. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 320, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The texts of a view and everything in it that is shown. */
    fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
