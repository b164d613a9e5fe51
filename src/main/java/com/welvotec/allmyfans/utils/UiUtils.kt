package com.welvotec.allmyfans.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * The app's one loading dialog: showLoadingDialog puts a spinner over the current screen and
 * hideLoadingDialog takes it away; hiding when nothing is shown does nothing.
 */
object UiUtils {
    private var loadingDialog: Dialog? = null

    @JvmStatic
    fun showLoadingDialog(context: Context?) {
        // Only one dialog reference is kept. An earlier dialog is dismissed first, or it could
        // never be hidden again.
        hideLoadingDialog()
        // A dialog needs a live activity window. Any other context shows no spinner, but the old
        // spinner is still hidden.
        if (context !is Activity || context.isFinishing) return
        val dialog = Dialog(context)
        dialog.setContentView(ProgressBar(context))
        // Back does not dismiss it; hideLoadingDialog does.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        loadingDialog = dialog
    }

    @JvmStatic
    fun hideLoadingDialog() {
        val dialog = loadingDialog ?: return
        // The reference is cleared before dismissing, so a failed dismiss leaves nothing stale.
        loadingDialog = null
        try {
            if (dialog.isShowing) dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            // The screen that showed it is already gone.
        }
    }
}
