package app.memo

import android.os.Bundle

class CameraOutputStateProvider(
    private val host: CameraCaptureContract
) : r1.b_2.b_3 {
    /**
     * A null URI is saved as a null string, and restoring skips it.
     */
    override fun a(): Bundle {
        val uri = host.cameraOutputUri
        return androidx.appcompat.widget.m_2.f(
            "cameraOutputFile" to uri?.toString()
        )
    }
}
