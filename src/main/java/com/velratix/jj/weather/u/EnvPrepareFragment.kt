/*
 * Runs a short startup sequence once the fragment's activity is created: it asks for phone-state
 * and fine-location permissions, then tells the hosting AppHost that the environment is ready. The
 * permission step turns RxPermissions' callbacks into a suspending Boolean. Both steps are queued
 * on one StartupSteps instance, which runs inside the fragment's lifecycleScope. permissionTip is
 * handed to the steps as their denial callback; it shows a toast and finishes the activity when
 * that activity is a NoFragmentStateActivity.
 */
package com.velratix.jj.weather.u

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.app.DatabindingFragment
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.binding.PrepareLayoutBinding
import app.weather.AppHost
import app.cache.StartupSteps
import app.logging.AppLogger
import com.common.util.BindingAdapters
import i.g.a.a.a.base.NoFragmentStateActivity
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/sense/prepare")
class EnvPrepareFragment : DatabindingFragment<PrepareLayoutBinding>() {


    override fun initView() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return PrepareLayoutBinding.inflate(inflater, container, false)
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val steps = StartupSteps(null).apply {
            // 申请权限，出错时按未授权继续
            add(object : StartupSteps.Step {
                // suspendCoroutine turns the subscription into a Boolean result; every callback
                // path must call cont.resume, or the step stays suspended.
                override suspend fun run(): Boolean = suspendCoroutine { cont ->
                    val permissions = RxPermissions(this@EnvPrepareFragment)
                        .request(
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    permissions.subscribeBy(onError = {
                        AppLogger.error(it, "request permission error")
                        cont.resume(false)
                    }, onNext = { granted ->
                        // RxPermissions emits true for a multi-permission request only when
                        // every listed permission is granted; false ends the steps.
                        cont.resume(granted)
                    })
                }
            })
            // The safe cast skips the call when the activity is not an AppHost, but the step still
            // returns true.
            add(object : StartupSteps.Step {
                override suspend fun run(): Boolean {
                    (activity as? AppHost)?.onEnvReady()
                    return true
                }
            })
        }
        steps.onDeniedCallback = permissionTip
        // runAll suspends, so it is launched in lifecycleScope, which ties the whole sequence to
        // the fragment's lifecycle.
        lifecycleScope.launch {
            steps.runAll()
        }
    }


    // 未授权，提示
    val permissionTip: Runnable = Runnable {
        activity?.let {
            // If unwrapActivity returns null, the toast falls back to the application context.
            val context = BindingAdapters.unwrapActivity(it, it)
            Toast.makeText(context ?: it.applicationContext, "未授权!", Toast.LENGTH_SHORT).show()
        }
        (activity as? NoFragmentStateActivity)?.finish()
    }
}
