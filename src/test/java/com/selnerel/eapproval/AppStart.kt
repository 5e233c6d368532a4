package com.selnerel.eapproval

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selnerel.eapproval.view.home.HomeActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app in Robolectric against the stand-in server, signs in as a licensee and opens the
 * first brand, printing each screen's texts and saving it as target/screens/NAME.png.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        show(activity, "1-sign-in")
        signIn(activity, "lena@example.com", "secret")
        val brands = { activity.findViewById<RecyclerView>(R.id.fragment_brand_rv_brands) }
        waitUntil { brands() != null && rows(brands()).isNotEmpty() }
        show(activity, "2-brands")
        rows(brands())[0].performClick()
        waitUntil { activity.findViewById<RecyclerView>(R.id.fragment_brand_rv_brand_list)?.adapter?.itemCount ?: 0 > 0 }
        show(activity, "3-submissions")
    }

    /** A picture drawn by hand gets no animation frames: show the views as they end. */
    private fun endAnimations(view: View) {
        view.clearAnimation()
        if (view is ViewGroup) {
            view.layoutAnimation = null
            (0 until view.childCount).forEach { endAnimations(view.getChildAt(it)) }
        }
    }

    private fun show(activity: Activity, name: String) {
        val view = activity.window.decorView
        println("== $name: " + texts(view).filter { it.isNotBlank() }.joinToString(" | "))
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        endAnimations(view)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        FileOutputStream("target/screens/$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
