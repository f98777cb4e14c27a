/*
 * Shows a list of AllServiceLists entries in a bottom sheet and hands the entry the user taps back
 * to a listener. The caller registers that listener with setUpListener and passes the entries as a
 * serializable "list" argument. onViewCreated reads the argument and binds it to a RecyclerView
 * through BaseServicesAdapter. The sheet passes itself to the adapter as the BaseInterface, so a
 * tap arrives in setToEditText. That method relays the entry to the registered listener and closes
 * the sheet.
 */
package uz.fido_biznes.mobile.client.savdogar.base.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.AllServiceLists
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.base.BaseServicesAdapter

class BottomSheetListDialog : BottomSheetDialogFragment(), BaseInterface {

    private lateinit var baseInterface: BaseInterface
    var termList: ArrayList<AllServiceLists> = arrayListOf()

    /**
     * Must be called before the sheet is shown. A sheet that the system re-creates (after a
     * rotation, say) has none and closes as its view is made.
     */
    fun setUpListener(baseInterface: BaseInterface) {
        this.baseInterface = baseInterface
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_bottom_sheet_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checking the lateinit field here means setToEditText never reaches an unset listener.
        if (!::baseInterface.isInitialized) {
            dismiss()
            return
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        val horizontalLayout = LinearLayoutManager(requireContext())
        // The divider takes its orientation from the layout manager, so the lines run between
        // rows.
        val dividerItem = DividerItemDecoration(requireContext(), horizontalLayout.orientation)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = horizontalLayout
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(dividerItem)


        // This replaces whatever the public field held before. requireArguments throws if the
        // fragment was given no arguments.
        termList = requireArguments().getSerializable("list") as ArrayList<AllServiceLists>

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            BaseServicesAdapter(this, termList, "")
    }

    /**
     * Called by the adapter for a tapped entry. The tag is passed through unchanged, and the sheet
     * closes after relaying.
     */
    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
        baseInterface.setToEditText(allServiceLists, tag)
        dismiss()
    }


}
