package com.zalranix.taxi.ui.screens.home

import android.os.Bundle
import com.zalranix.taxi.HiltBaseActivity

/**
 * The host of the Compose home: it is injected from the app's graph, and its view models come
 * from the graph's factory.
 */
class ComposeMainActivity : HiltBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
