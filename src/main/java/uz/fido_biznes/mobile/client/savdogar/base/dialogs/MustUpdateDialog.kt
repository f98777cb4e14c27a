/*
 * Asks the user to update in a non-cancelable dialog whose first button opens the app's store page
 * through a market URI. The cancel button only closes the dialog, and neither choice is reported
 * back to the caller.
 */
package uz.fido_biznes.mobile.client.savdogar.base.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import uz.fido_biznes.mobile.client.savdogar.R

class MustUpdateDialog constructor(
    val activity: Activity
) {

    /**
     * Assigned before show, so both button handlers find it set when they dismiss.
     */
    private var dialog: Dialog? = null

    fun launch() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.MyDialogTheme)
        builder.setTitle("Обновите приложение")
        builder.setMessage("Доступна новая версия, пожалуйста, обновите приложение")
        builder.setCancelable(false)
        builder.setPositiveButton("Обновить") { _, _ ->
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=uz.fido_biznes.mobile.client.savdogar")
                )
            )
            dialog?.dismiss()
        }
        builder.setNegativeButton("Отмена") { _, _ ->
            dialog?.dismiss()
        }
        dialog = builder.create()
        dialog?.show()
    }
}
