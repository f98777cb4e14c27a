/*
 * Shows a non-cancelable prompt asking the user to rate the app, and keeps the answer in private
 * shared preferences under "show_again". Each launch reads the flag and builds the dialog only
 * while it is still true. Rating now clears the flag so later launches show nothing. Remind-later
 * writes true, so the prompt returns next time.
 */
package uz.fido_biznes.mobile.client.savdogar.base.dialogs

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import uz.fido_biznes.mobile.client.savdogar.R

class AppRate constructor(private val context: Context) {

    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Assigned just before show, so it is already set when either button handler dismisses it.
     */
    private var dialog: Dialog? = null

    @SuppressLint("CommitPrefEdits")
    fun launch() {
        // Mode 0 is MODE_PRIVATE, and the file is read again on every launch.
        sharedPreferences = context.getSharedPreferences("apprater", 0)
        // One editor is shared by both handlers and applied only inside them, so nothing is
        // written if no button is pressed.
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        if (sharedPreferences.getBoolean("show_again", true)) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
            builder.setTitle("Оценить приложение")
            builder.setMessage(
                "Если вам нравится использовать это приложение, не могли бы " +
                        "вы уделить минуту, чтобы оценить его?"
            )
            builder.setCancelable(false)
            builder.setPositiveButton("Оценить сейчас") { _, _ ->
                editor.putBoolean("show_again", false)
                editor.apply()
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=uz.fido_biznes.mobile.client.savdogar")
                    )
                )
                dialog!!.dismiss()
            }
            builder.setNeutralButton("Напомнить позже") { _, _ ->
                editor.putBoolean("show_again", true)
                editor.apply()
                dialog!!.dismiss()
            }
            dialog = builder.create()
            dialog?.show()
        }
    }
}
