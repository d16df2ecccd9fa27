package com.qualeren.keyboard.inputmethod.latin.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.calsara.wrc.keyboard.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// These run under a plain Application: what it tests needs nothing that CalsaraApplication starts.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationSplashBindingTest {

    // The binding is made from its inflated layout, as the feature mapper that DataBindingUtil goes through makes it.
    @Test
    fun bindingFindsTheSplashViewsOfItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MochaTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.mocha_activation_splash, null)
        val binding = MochaActivationSplashBindingImpl(null, root)

        assertSame(root, binding.rootFrame)
        assertSame(root.findViewById(R.id.button), binding.button)
        assertSame(root.findViewById(R.id.privacy_policy), binding.privacyPolicy)
        assertSame(binding, root.getTag(R.id.dataBinding))
    }
}
