/*
 * Base for screens hosted in a BaseActivity, passing navigation, progress, snackbar and dialog
 * calls to the host activity. checkForError decides whether a server response can be used, and
 * errorMessage hides progress before showing text.
 */
package uz.fido_biznes.mobile.client.savdogar.base

import android.app.Activity
import androidx.fragment.app.Fragment
import uz.fido_biznes.mobile.client.savdogar.Constant
import uz.fido_biznes.mobile.client.savdogar.R

abstract class BaseFragment : Fragment() {

    /**
     * Adds rather than replaces, so the current fragment stays underneath; throws on a null
     * fragment and does nothing once detached.
     */
    fun switchFragmentAddToBackStack(fragment: BaseFragment?, tag: String? = null) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.enter_animation,
                R.anim.stay,
                R.anim.stay,
                R.anim.exit_animation
            )
            ?.add(R.id.homeContainer, fragment!!)
            ?.addToBackStack(tag)
            ?.commit()
    }

    fun onBackPressedFragment() {
        requireActivity().onBackPressed()
    }

    fun showMessageWithListener(title: String, message: String, baseInterface: BaseInterface) {
        (requireActivity() as BaseActivity).showMessageWithListener(title, message, baseInterface)
    }

    /**
     * The result of this cast is discarded; any other host throws ClassCastException at attach
     * time.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host must be a BaseActivity
        getActivity() as BaseActivity
    }

    /**
     * Returns true for non-BaseResponse objects and for result "0"; any other result shows a
     * message and returns false, e.g. "1" shows msg. Codes "110" and "101" need a non-null
     * errorMessage resource id.
     */
    fun checkForError(response: Any): Boolean {
        if (response is BaseResponse) {
            when (response.result) {
                Constant.CODE_ERROR_MSG -> errorMessage(response.msg)
                Constant.CODE_ERROR_SERVER -> return true
                Constant.CODE_SMTH_WRONG -> errorMessage(response.msg)
                Constant.CODE_ERROR_SESSION_TIMEOUT -> errorMessage(getString(response.errorMessage!!))
                Constant.CODE_ERROR_INTERNET -> errorMessage(getString(response.errorMessage!!))
                else -> errorMessage(response.msg)
            }
            return false
        }
        return true
    }

    fun errorMessage(message: String) {
        hideProgress()

        // Messages starting with this prefix are dropped silently, though progress is still
        // hidden.
        if (!message.startsWith("Card not in database")) {
            showMessage(message)
        }
    }

    fun showMessage(errorText: String?) {
        (requireActivity() as BaseActivity).snackBar(errorText, true)

    }

    fun showAppSettingsDialog(action: String?) {
        (requireActivity() as BaseActivity).showAppSettingsDialog(action)
    }

    /**
     * Throws if the fragment is not attached.
     */
    fun showProgress() {
        (activity as BaseActivity?)!!.showProgress()
    }

    fun hideProgress() {
        (activity as BaseActivity?)!!.hideProgress()
    }

}
