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

// CalsaraApplication is not in the build yet (build/left-out.txt), so these run under a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationSplashBindingTest {

    // The feature mappers that DataBindingUtil goes through are still left out, so the binding is
    // made from its inflated layout the way they make it.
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
