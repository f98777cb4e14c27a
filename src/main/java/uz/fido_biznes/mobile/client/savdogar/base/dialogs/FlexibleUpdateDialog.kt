/*
 * Offers an optional update in a non-cancelable dialog. The user can open the app's store page
 * through a market URI or carry on. Only the continue button calls back through
 * ContinueAppInterface. Choosing to update opens the store and dismisses without calling it.
 */
package uz.fido_biznes.mobile.client.savdogar.base.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import uz.fido_biznes.mobile.client.savdogar.R

class FlexibleUpdateDialog constructor(
    val activity: Activity,
    private val continueAppInterface: ContinueAppInterface
) {

    /**
     * Assigned before show, so both button handlers find it set.
     */
    private var dialog: Dialog? = null

    interface ContinueAppInterface {
        /**
         * The default body does nothing, so an implementer that does not override it gets no
         * action when the user continues.
         */
        fun continueApp() {}
    }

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
        builder.setNegativeButton("Продолжить") { _, _ ->
            continueAppInterface.continueApp()
            dialog?.dismiss()
        }
        dialog = builder.create()
        dialog?.show()
    }
}
