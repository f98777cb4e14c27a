/*
 * Explains why permission to read phone state is needed and offers two ways out of a
 * non-cancelable dialog. The user can open this app's system settings page or leave. Leaving
 * finishes the host activity.
 */
package uz.fido_biznes.mobile.client.savdogar.base.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import uz.fido_biznes.mobile.client.savdogar.R

class OpenAppSettingsDialog constructor(
    val activity: Activity
) {
    private var dialog: Dialog? = null

    fun launch() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.MyDialogTheme)
        builder.setTitle("Разрешение")
        builder.setMessage("Для повышения защиты вашего аккаунта, необходимо дать разрешение на состояния телефона")
        builder.setCancelable(false)
        builder.setPositiveButton("Войти в настройки") { _, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package-scheme URI names this app, so the details screen that opens is its own.
            val uri: Uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
            dialog?.dismiss()
        }
        builder.setNegativeButton("Выйти") { _, _ ->
            activity.finish()
            dialog?.dismiss()
        }
        dialog = builder.create()
        dialog?.show()
    }
}
