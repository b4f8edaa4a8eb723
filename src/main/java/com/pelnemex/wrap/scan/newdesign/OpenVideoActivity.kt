package com.pelnemex.wrap.scan.newdesign

import android.net.Uri
import android.os.Bundle
import app.billing.NavClickHandler
import app.themes.LoopingPlayerListener
import app.ui.click.ActionClickListener
import app.ui.click.BaseActivity
import app.viewbinding.VideoOverlayBinding

/**
 * Template preview: plays the template's clip, an R.raw id in the int extra "imagePath", over and
 * over. Try now goes on to the capture screen (ActionClickListener's default branch); back
 * returns to the list.
 */
class OpenVideoActivity : BaseActivity() {
    private lateinit var binding: VideoOverlayBinding

    /** Analytics parameters of this screen; Try now adds the template name. */
    @JvmField
    var analyticsBundle: Bundle? = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoOverlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Callers must pass this extra. Without it the id is 0, which names no resource, so the
        // entry-name lookup below throws.
        val videoRes = intent.getIntExtra("imagePath", 0)
        binding.videoView.setVideoURI(Uri.parse("android.resource://$packageName/$videoRes"))
        binding.videoView.setOnCompletionListener(LoopingPlayerListener())
        binding.videoView.start()

        // The template name logged by Try now is the clip's resource name.
        binding.controlsLayout.setOnClickListener(
            ActionClickListener(2, this, resources.getResourceEntryName(videoRes))
        )
        binding.imageView.setOnClickListener(NavClickHandler(this, 7))
    }
}
