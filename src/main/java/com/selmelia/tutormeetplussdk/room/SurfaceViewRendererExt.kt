/*
 * Switches a SurfaceViewRenderer between an oval clip that fills its bounds and the default
 * background outline with clipping turned off.
 */
package com.selmelia.tutormeetplussdk.room

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import org.webrtc.SurfaceViewRenderer

/**
 * 圓形視訊：把 SurfaceViewRenderer 裁成圓形 (false 時恢復方形)
 */
fun SurfaceViewRenderer.setRoundView(isRound: Boolean) {
    if (isRound) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Width and height are read each time the outline is requested, so the oval
                // follows size changes; a square view gives a circle.
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        clipToOutline = true
    } else {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = false
    }
}
