/*
 * Shows one monitoring record passed in the launching intent, loads its receipt lines in the
 * background, and saves or shares a JPEG snapshot of the receipt area. onCreate reads the "model"
 * extra and calls init, which fills the fixed fields, starts getCheckInfo and asks for storage
 * access. DbApi is given handler, whose message 1 carries a PipeLineResponse; on result code "0"
 * drawViews appends one row per receipt line. The share and save buttons set operation before
 * calling takeScreenshot, which reads it to choose shareScreen or openScreenshot.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.TopLevelAsyncTask.CustomAsyncTask
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity
import uz.fido_biznes.mobile.client.savdogar.beans.PrintCheck
import uz.fido_biznes.mobile.client.savdogar.databinding.ActivityLocalMonitoringInfoBinding
import uz.fido_biznes.mobile.client.savdogar.network.DbApi
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring.models.LocalMonitoring

class LocalMonitoringInfoActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityLocalMonitoringInfoBinding
    private var monitorModel: LocalMonitoring? = null
    private var customStaticAsyncTask: CustomAsyncTask? = null
    /**
     * Transaction id used as the snapshot file name, so a second snapshot of the same transaction
     * overwrites the first file.
     */
    private lateinit var name: String
    var resultCode: String? = null
    private var operation: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocalMonitoringInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        name = ""
        // Must run before init, which reads monitorModel for every field and for the receipt
        // request.
        monitorModel = intent.getSerializableExtra("model") as LocalMonitoring
        init()
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        binding.imageBack.setOnClickListener(this)
        binding.imageShare.setOnClickListener(this)
        binding.imageSave.setOnClickListener(this)
        name = monitorModel?.transact_id.toString()
        binding.textServiceType.text = monitorModel?.service_type_name
        binding.textPaymentName.text = monitorModel?.provider_name
        binding.textTransactionNumber.text = monitorModel?.transact_id
        binding.textCardNumber.text = monitorModel?.card_number
        // Shown as date_birth and date_time joined by one space.
        binding.textDate.text = "${monitorModel?.date_birth} ${monitorModel?.date_time}"

        // Only the exact code "000" shows UZS; any other code, or a null code, shows USD, e.g.
        // amount 5000 with "840" reads "5000 USD".
        val isUZS = monitorModel?.currency_code.equals("000")
        binding.textAmount.text = "${monitorModel?.amount} " + if (isUZS) "UZS" else "USD"
        getCheckInfo()
        // Asks for one permission at a time: write is requested only when read is already granted.
        if (!checkPermission(READ_EXTERNAL_STORAGE)) {
            requestPermission(READ_EXTERNAL_STORAGE)
        } else if (!checkPermission(WRITE_EXTERNAL_STORAGE)) {
            requestPermission(WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun takeScreenshot() {
        try {
            // Builds <external storage>/MyAlliance/Cheques/<name>.jpg.
            val mPath = (Environment.getExternalStorageDirectory().toString()
                    + "/MyAlliance/"
                    + "Cheques"
                    + "/" + name + ".jpg")
            val view: View = binding.layoutTop
            view.setDrawingCacheEnabled(true)
            // Copies the cache into a new bitmap before the cache is turned off, so the copy stays
            // usable after the cache is dropped.
            val bitmap = Bitmap.createBitmap(view.getDrawingCache())
            view.setDrawingCacheEnabled(false)
            val imageFile = File(mPath)
            // Creates the Cheques folder chain on first use; the stream below would fail without
            // it.
            imageFile.parentFile?.mkdirs()
            val outputStream = FileOutputStream(imageFile)
            val quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()
            outputStream.close()
            // Only "save" opens a viewer; any other value, including null, goes to the share
            // chooser.
            if (operation == "save") openScreenshot(imageFile) else shareScreen(imageFile)
        } catch (e: Throwable) {
            e.printStackTrace()
            Toast.makeText(this, R.string.please_try_later, Toast.LENGTH_LONG).show()
        }
    }


    private fun openScreenshot(imageFile: File) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // FileProvider.getUriForFile needs this authority to match a provider the app declares, or
        // it throws and the catch in takeScreenshot shows the toast.
        val uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".my.package.name.provider", imageFile)
        intent.setDataAndType(uri, "image/*")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Lets the viewer read the content URI without storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    private fun shareScreen(imageFile: File) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        val uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".my.package.name.provider", imageFile)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(intent, "Sharing"))
    }

    private fun checkPermission(permission: String): Boolean {
        val result = ContextCompat.checkSelfPermission(applicationContext, permission)
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission(permission: String) {
        ActivityCompat.requestPermissions(this, arrayOf(permission), 1)
    }

    private fun getCheckInfo() {
        // Kept in a field so handler can check isCancelled before touching views.
        customStaticAsyncTask = CustomAsyncTask(object : CustomAsyncTask.CallbackFunctionListener {
            override fun AsyncCallFunction() {
                // handler is passed so the response comes back as a Message.
                DbApi(this@LocalMonitoringInfoActivity, handler).getCHECK(monitorModel?.transact_id)
            }
        })
        customStaticAsyncTask!!.execute()
    }

    @SuppressLint("SetTextI18n")
    private fun drawViews(printCheckList: ArrayList<PrintCheck>) {
        for (printCheck in printCheckList) {
            // Card number and amount are already shown in the fixed fields; lines named SYS_ID are
            // skipped too.
            if (printCheck.code == "CARD_NUMBER" || printCheck.code == "AMOUNT" || printCheck.name == "SYS_ID") continue
            val view = LayoutInflater.from(this).inflate(R.layout.layout_linear_check, null, false)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // setMargins takes pixels, so the 16 top gap changes size with screen density.
            params.setMargins(0, 16, 0, 0)
            view.layoutParams = params
            val textName = view.findViewById<TextView>(R.id.textName)
            val textValue = view.findViewById<TextView>(R.id.textValue)
            // This code gets a fixed label instead of the line's own name.
            if (printCheck.code == "CARD_RECEIVER") {
                textName.text = "Карта получателя"
                textValue.text = printCheck.value
            } else {
                textName.text = printCheck.name
                textValue.text = printCheck.value
            }
            binding.layoutView.addView(view)
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity, so
     * handleMessage can change views.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Drops a response that comes after the task is cancelled.
            if (customStaticAsyncTask!!.isCancelled) {
                return
            }
            when (msg.what) {
                1 -> {
                    val pipe = msg.obj as PipeLineResponse
                    resultCode = pipe.resultCode
                    // These two codes hide progress and show the session snackbar, with no toast.
                    if (resultCode != null && resultCode == "-10" ||
                        resultCode != null && resultCode == "-13") {
                        hideProgress()
                        snackBarForSession()
                        return
                    }
                    // A missing code is turned into "1" with the fallback text, so the check below
                    // shows a toast.
                    if (resultCode == null) {
                        resultCode = "1"
                        pipe.message = getString(R.string.please_try_later)
                    } else if (resultCode == "0") {
                        val printCheckList = ArrayList<PrintCheck>()
                        // A null result with code "0" throws here, before any row is drawn.
                        printCheckList.addAll((pipe.result as ArrayList<PrintCheck>?)!!)
                        drawViews(printCheckList)
                    }
                    // Every code other than "0" that reached this point shows the server message
                    // or the fallback.
                    if (resultCode != "0") {
                        Toast.makeText(this@LocalMonitoringInfoActivity, pipe.message ?: getString(R.string.please_try_later), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Share and save differ only in the operation they store; without both permissions the tap
     * only requests the first missing one and takes no snapshot.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageBack -> onBackPressed()
            R.id.imageShare -> {
                operation = "share"
                if (checkPermission(READ_EXTERNAL_STORAGE) && checkPermission(WRITE_EXTERNAL_STORAGE)) {
                    takeScreenshot()
                } else {
                    if (!checkPermission(READ_EXTERNAL_STORAGE))
                        requestPermission(READ_EXTERNAL_STORAGE)
                    else if (!checkPermission(WRITE_EXTERNAL_STORAGE))
                        requestPermission(WRITE_EXTERNAL_STORAGE)
                }
            }
            R.id.imageSave -> {
                operation = "save"
                if (checkPermission(READ_EXTERNAL_STORAGE) && checkPermission(WRITE_EXTERNAL_STORAGE)) {
                    takeScreenshot()
                } else {
                    if (!checkPermission(READ_EXTERNAL_STORAGE))
                        requestPermission(READ_EXTERNAL_STORAGE)
                    else if (!checkPermission(WRITE_EXTERNAL_STORAGE))
                        requestPermission(WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }
}
