/*
 * Each tap on next moves an index through four slide layouts and shows the slide at that index in
 * the intro_slide frame. When the index passes the end, or skip is tapped, finishIntro stores
 * intro_shown in Prefs, starts MainKtActivity and calls finish() so the intro is closed.
 */
package com.dravitec.childgrowthstandards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dravitec.childgrowthstandards.databinding.Welcome1Binding
import com.dravitec.childgrowthstandards.databinding.Welcome2Binding
import com.dravitec.childgrowthstandards.databinding.Welcome3Binding
import com.dravitec.childgrowthstandards.databinding.Welcome4Binding
import com.pixplicity.easyprefs.library.Prefs

/**
 * First-run slides. Going past the last one, or skipping, marks the intro as shown and opens
 * MainKtActivity.
 */
class IntroActivity : AppCompatActivity() {
    private val slides = listOf<(LayoutInflater) -> ViewBinding>(
        Welcome1Binding::inflate, Welcome2Binding::inflate, Welcome3Binding::inflate, Welcome4Binding::inflate
    )
    /**
     * Index into slides. It starts at 0 and is not saved with the instance state, so a recreated
     * activity begins again at the first slide.
     */
    private var slide = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        showSlide()
        findViewById<Button>(R.id.intro_next).setOnClickListener {
            // The index is raised before the check. On the fourth slide (index 3) it becomes 4,
            // which equals slides.size, so the intro finishes instead of reading past the list.
            slide++
            if (slide < slides.size) showSlide() else finishIntro()
        }
        findViewById<Button>(R.id.intro_skip).setOnClickListener { finishIntro() }
    }

    private fun showSlide() {
        val frame = findViewById<FrameLayout>(R.id.intro_slide)
        // The frame is cleared first so that it holds only the current slide's view.
        frame.removeAllViews()
        frame.addView(slides[slide](layoutInflater).root)
    }

    private fun finishIntro() {
        Prefs.putBoolean("intro_shown", true)
        startActivity(Intent(this, MainKtActivity::class.java))
        finish()
    }
}
