/*
 * Android creates App before any activity. onCreate stores the instance and initializes utilcode
 * and MMKV, so getContext works only after it has run.
 */
package com.bridavo.doctor

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

/**
 * The Application class named in the manifest: keeps the application context for helpers that
 * have none (ChannelHelper, LocationHelper) and starts the libraries the base code relies on.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        MMKV.initialize(this)
    }

    companion object {
        /**
         * Being lateinit, reading it before onCreate throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: App

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
