/*
 * Shows the splash screen and then hands control back to the host. It logs a splash_show event and
 * loads the splash image with a window-background placeholder, centre crop and a cross-fade. It
 * then runs two startup steps in the fragment's lifecycleScope: the first waits one second, and
 * the second tells the hosting AppHost that the splash is finished.
 */
package com.velratix.jj.weather.u

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dn.vi.app.base.app.DatabindingFragment
import com.mc.mrhtq.tq.R
import ad.session.EventDispatcher
import app.cache.StartupSteps
import app.glide.FadeTransitions
import app.glide.withGlide
import app.ui.binding.SplashLayoutBinding
import app.weather.AppHost
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/sense/splash")
class SplashFragment : DatabindingFragment<SplashLayoutBinding>() {


    override fun initView() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return SplashLayoutBinding.inflate(inflater, container, false)
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
     override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // This is logged on every onActivityCreated call, so a recreated fragment logs it again.
        EventDispatcher.INSTANCE.logEvent("splash_show")

         binding.splashImage.withGlide().asDrawable().load(R.mipmap.bg_splash_1)
             .placeholder(resources.getDrawable(R.drawable.windowBackground))
             .centerCrop().transition(DrawableTransitionOptions.withCrossFade(FadeTransitions.crossFadeFactory)).into(binding.splashImage)



         val steps = StartupSteps(null).apply {
             // 在页面协程中等待1秒后继续
             add(object : StartupSteps.Step {
                 // The delay runs in its own coroutine, which resumes cont after 1000 ms; it and
                 // runAll share lifecycleScope, so cancelling the scope stops both.
                 override suspend fun run(): Boolean = suspendCoroutine { cont ->
                     lifecycleScope.launch {
                         delay(1000)
                         cont.resume(true)
                     }
                 }
             })
             add(object : StartupSteps.Step {
                 // When the activity is not an AppHost, the call is skipped and the step still
                 // returns true.
                 override suspend fun run(): Boolean {
                     (activity as? AppHost)?.onSplashFinished()
                     return true
                 }
             })
         }
         lifecycleScope.launch {
             steps.runAll()
         }


    }

}
