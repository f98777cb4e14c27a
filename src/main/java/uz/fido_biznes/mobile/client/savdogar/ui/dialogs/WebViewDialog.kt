package uz.fido_biznes.mobile.client.savdogar.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.databinding.WebviewWithButtonBinding

/**
 * Full-screen offer page with an accept step. Continue works only once the check box is ticked;
 * it closes the dialog and then calls baseInterface.acceptPrivacy(). Back closes the dialog
 * without calling anything.
 */
class WebViewDialog(private val baseInterface: BaseInterface) : DialogFragment() {

    private lateinit var binding: WebviewWithButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebviewWithButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.tvTitle.text = getString(R.string.offert)
        binding.appBar.ivBack.setOnClickListener { dismiss() }

        // The progress bar shows until the page has loaded.
        binding.progress.show()
        binding.webView.settings.javaScriptEnabled = true
        // A plain client keeps link navigation inside this WebView.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                binding.progress.hide()
            }
        }
        binding.webView.loadUrl(getString(R.string.offert_text))

        setContinueEnabled(binding.checkBox.isChecked)
        binding.checkBox.setOnCheckedChangeListener { _, isChecked -> setContinueEnabled(isChecked) }

        binding.btnContinue.setOnClickListener {
            if (binding.checkBox.isChecked) {
                dismiss()
                baseInterface.acceptPrivacy()
            }
        }
    }

    private fun setContinueEnabled(enabled: Boolean) {
        binding.btnContinue.isEnabled = enabled
        binding.btnContinue.alpha = if (enabled) 1f else 0.5f
    }
}
