/*
 * Chooses the audio output route and keeps it current as devices come and go. registerReceiver
 * listens for headset-plug and Bluetooth state broadcasts, and each of these calls
 * setAudioSetting. That method inspects the connected outputs, configures the AudioManager for
 * wired headset, Bluetooth SCO or speaker, and records the choice in deviceType. setDeviceType
 * applies one of the same three setups directly, without checking the outputs. Registration only
 * listens for changes; it does not apply a route until a broadcast arrives or setAudioSetting is
 * called.
 */
package com.selmelia.tutormeetplussdk.utils

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.util.Log
import com.selmelia.tutormeetplussdk.apmlog.ApmLogDo
import com.selmelia.tutormeetplussdk.apmlog.ApmLogType
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import java.lang.ref.WeakReference

class AudioDeviceAdapter(private val context: Context) {

    /**
     * Created by registerReceiver and set back to null by a successful unRegisterReceiver.
     */
    private var audioSetReceiver: AudioSetReceiver? = null
    /**
     * Looked up once when the adapter is built and never reassigned here.
     */
    private var audioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var intentFilter: IntentFilter? = null
    private var isRegister = false
    /**
     * Last route applied. It starts as SPEAKER and is updated by setDeviceType and by every
     * setAudioSetting call that does not return early.
     */
    private var deviceType = Enums.EnumDeviceType.SPEAKER
    /**
     * Device models, compared with Build.MODEL, on which setAudioSetting leaves the route alone
     * unless a Bluetooth output is present.
     */
    private val exceptModeList = listOf("JKM-AL00a","V1813A")

    /**
     * Holds the adapter only through a WeakReference, so a registered receiver does not keep it
     * reachable. Once the adapter is collected, broadcasts are ignored.
     */
    private class AudioSetReceiver(audioAdapter: AudioDeviceAdapter) : BroadcastReceiver() {

        private val weakReference: WeakReference<AudioDeviceAdapter> = WeakReference(audioAdapter)

        override fun onReceive(context: Context?, intent: Intent?) {
            var action = intent?.action
            if (!action.isNullOrEmpty()) {
                Log.i(TMPlusConfig.TAG_LOG, "onReceive: $action")
                // All three actions trigger the same full re-check of outputs; the intent's extras
                // are not read.
                when (action) {
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        //bluetooth adapter status changed
                        weakReference.get()?.setAudioSetting()
                    }
                    BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED -> {
                        //bluetooth connection state changed
                        weakReference.get()?.setAudioSetting()
                    }
                    Intent.ACTION_HEADSET_PLUG -> {
                        //headset connection state changed
                        weakReference.get()?.setAudioSetting()
                    }
                }
            }
        }
    }

    /**
     * The isRegister flag keeps a second receiver from being registered. Registration goes through
     * the context, so the system broadcasts for these actions are received.
     */
    fun registerReceiver() {
        if (!isRegister) {
            isRegister = true
            audioSetReceiver = AudioSetReceiver(this)
            intentFilter = IntentFilter()
            intentFilter?.addAction(Intent.ACTION_HEADSET_PLUG)
            intentFilter?.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
            intentFilter?.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            context.registerReceiver(audioSetReceiver!!, intentFilter!!)
        }
    }

    fun unRegisterReceiver() {
        // isRegister is cleared before unregistering, so a later registerReceiver call can
        // register again even if unregisterReceiver throws here.
        if (isRegister && audioSetReceiver != null) {
            try {
                isRegister = false
                context.unregisterReceiver(audioSetReceiver!!)
                audioSetReceiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getDeviceType() = deviceType

    /**
     * Any value other than the three handled cases only updates deviceType and leaves the
     * AudioManager untouched.
     */
    fun setDeviceType(type: Enums.EnumDeviceType) {
        deviceType = type
        Log.i(TMPlusConfig.TAG_LOG, "setDeviceType: $type")
        when (deviceType) {
            Enums.EnumDeviceType.SPEAKER -> {
                audioManager?.mode = AudioManager.MODE_NORMAL
                audioManager?.stopBluetoothSco()
                audioManager?.isBluetoothScoOn = false
                audioManager?.isSpeakerphoneOn = true
            }
            Enums.EnumDeviceType.BLUETOOTH -> {
                audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
                // SCO is started together with communication mode so call audio is carried over
                // the Bluetooth link.
                audioManager?.startBluetoothSco()
                audioManager?.isBluetoothScoOn = true
                audioManager?.isSpeakerphoneOn = false
            }
            Enums.EnumDeviceType.HEADSET -> {
                audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
                audioManager?.stopBluetoothSco()
                audioManager?.isBluetoothScoOn = false
                audioManager?.isSpeakerphoneOn = false
            }
            else -> {
            }
        }
    }

    /**
     * Re-reads the current outputs and applies a matching route. It runs on every broadcast the
     * receiver handles and can also be called directly, for example right after registering.
     */
    fun setAudioSetting() {
        val isHeadSetOn = isHeadsetOn()
        val isBluetoothSetOn = isBlutoothSetOn()
        Log.i(TMPlusConfig.TAG_LOG,"setAudioSetting isHeadSetOn:$isHeadSetOn isBluetoothSetOn: $isBluetoothSetOn")
        ApmLogDo.getInstance().sendLog(Log.DEBUG, ApmLogType.MEDIA_INFO, "AudioDevice", "isHeadSetOn:$isHeadSetOn isBluetoothSetOn:$isBluetoothSetOn", "");
        // On a listed model with no Bluetooth output, nothing changes and deviceType keeps its old
        // value.
        if(exceptModeList.contains(Build.MODEL) && isBluetoothSetOn == false){
            ApmLogDo.getInstance().sendLog(Log.DEBUG, ApmLogType.MEDIA_INFO, "AudioDevice","in exceptModeList", "")
            return
        }

        when {
            // Cases are checked in order, so a wired headset wins. With both wired and Bluetooth
            // outputs present, the route is HEADSET and SCO is stopped.
            isHeadSetOn -> {
                audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
                audioManager?.stopBluetoothSco()
                audioManager?.isBluetoothScoOn = false
                audioManager?.isSpeakerphoneOn = false
                deviceType = Enums.EnumDeviceType.HEADSET
            }
            isBluetoothSetOn -> {
                //bluetooth headset connected
                audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
                audioManager?.startBluetoothSco()
                audioManager?.isBluetoothScoOn = true
                audioManager?.isSpeakerphoneOn = false
                deviceType = Enums.EnumDeviceType.BLUETOOTH
            }
            else -> {
                //speaker or receiver
                audioManager?.mode = AudioManager.MODE_NORMAL
                audioManager?.stopBluetoothSco()
                audioManager?.isBluetoothScoOn = false
                audioManager?.isSpeakerphoneOn = true
                deviceType = Enums.EnumDeviceType.SPEAKER
            }
        }
    }

    /**
     * Below API 23 this reads AudioManager's wired-headset flag. From 23 on, it scans the output
     * devices and returns true on the first wired headset, wired headphones or USB headset. It
     * returns false when none is found or audioManager is null.
     */
    private fun isHeadsetOn(): Boolean {
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // pre-M
                return audioManager!!.isWiredHeadsetOn
            } else {
                // M and newer
                val devices = audioManager!!.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                for (device in devices) {
                    Log.i(TMPlusConfig.TAG_LOG, "device: ${device.type}")
                    if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || device.type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Same structure as isHeadsetOn: before API 23 it uses the A2DP flag, and later versions
     * return true for any Bluetooth SCO or A2DP output.
     */
    private fun isBlutoothSetOn(): Boolean {
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // pre-M
                return audioManager!!.isBluetoothA2dpOn
            } else {
                // M and newer
                val devices = audioManager!!.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                for (device in devices) {
                    if (device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || device.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                        return true
                    }
                }
            }
        }
        return false
    }

}
