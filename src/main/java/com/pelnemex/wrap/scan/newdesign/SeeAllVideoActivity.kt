package com.pelnemex.wrap.scan.newdesign

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.rating.ActivityUtils
import app.themes.AdapterCallbacks
import app.themes.GridItem
import app.themes.SeeAllAdapter
import app.ui.click.BaseActivity
import app.ui.click.OpenVideoAction
import app.viewbinding.RecyclerTextBinding

/**
 * All templates of one category, named by the extra "type", in a grid. A tap opens the template
 * preview after the interstitial, as on the home screens.
 */
class SeeAllVideoActivity : BaseActivity(), AdapterCallbacks {
    private lateinit var binding: RecyclerTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerTextBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string, so the title is blank rather than null.
        val type = intent.getStringExtra("type") ?: ""
        binding.titleText.text = type
        // Two columns.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = SeeAllAdapter(this, this, ActivityUtils.filterByCategory(type))
        // Going through the dispatcher runs any registered back callbacks first, as the system
        // back does.
        binding.imageView.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    // SeeAllAdapter's item tap (ThemeClickAction) lands here.
    override fun onThemeItemSelected(themeAdModel: GridItem, title: String) {
        ActivityUtils.showInterstitialThen(this, OpenVideoAction(themeAdModel, this))
    }

    /**
     * Does the same as onThemeItemSelected, so either adapter callback opens the preview.
     */
    override fun onThemeSelected(themeAdModel: GridItem) {
        ActivityUtils.showInterstitialThen(this, OpenVideoAction(themeAdModel, this))
    }
}
