/*
 * Shows a non-cancelable dialog almost the size of the screen that lists patients and reports the
 * chosen one over EventBus. onCreateView keeps the view binding. onActivityCreated then sizes the
 * window and fills the list, which needs that binding to be set already. Tapping a row posts
 * InvokePatientEvent and dismisses the dialog.
 */
package app.ui.patient.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bridavo.doctor.bean.event.patient.InvokePatientEvent
import com.bridavo.doctor.bean.patient.PatientInfoBean
import com.bridavo.doctor.databinding.DialogUserAlreadyPatientBinding
import com.bridavo.doctor.ui.fastrecipe.adapter.PatientListAdapter
import com.blankj.utilcode.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt

/**
 * Shows the patients passed to the constructor and lets the user pick one. The list is kept in the
 * arguments, so a dialog that the fragment manager restores shows it again.
 */
class UserAlreadyPatientDialog() : DialogFragment() {

    /**
     * The list is copied into an ArrayList so it can be stored with putSerializable.
     */
    constructor(patientList: List<PatientInfoBean>) : this() {
        arguments = Bundle().apply { putSerializable("patientList", ArrayList(patientList)) }
    }

    /**
     * Read from the arguments on every access; missing arguments or a value of another type give
     * an empty list instead of an error.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val patientList: List<PatientInfoBean>
        get() = arguments?.getSerializable("patientList") as? List<PatientInfoBean> ?: emptyList()

    /**
     * Null until onCreateView runs; setupList skips the RecyclerView setup while it is null.
     */
    private var binding: DialogUserAlreadyPatientBinding? = null
    private val patientAdapter: PatientListAdapter by lazy { PatientListAdapter() }

    private fun getAdapter(): PatientListAdapter = patientAdapter

    /**
     * Does nothing while the fragment is resumed; otherwise showNow adds it right away under the
     * tag "first".
     */
    fun showIfNotShown(manager: FragmentManager) {
        if (isResumed) return
        showNow(manager, "first")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = DialogUserAlreadyPatientBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureWindow()
        setupList()
    }

    private fun configureWindow() {
        dialog?.apply {
            // Neither an outside touch nor the back key closes it, so it stays open until dismiss
            // is called, as onPatientClicked does.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.let { window ->
                window.attributes = window.attributes.apply {
                    gravity = Gravity.CENTER
                    width = ScreenUtils.getScreenWidth()
                    // Height is 90% of the value from ScreenUtils.getScreenHeight(), rounded; a result of 1000 gives 900.
                    height = (ScreenUtils.getScreenHeight() * 0.9f).roundToInt()
                }
            }
        }
    }

    private fun setupList() {
        binding?.rvPatient?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = getAdapter()
        }
        getAdapter().setOnItemClickListener { adapter, view, position ->
            onPatientClicked(adapter, view, position)
        }
        // The adapter gets the list from the arguments, so a dialog built with the no-argument
        // constructor shows an empty list.
        getAdapter().setNewData(patientList)
    }

    private fun onPatientClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item returns early and leaves the dialog open.
        val patient = getAdapter().getItem(position) ?: return
        // Posted to the default bus before dismiss is called.
        EventBus.getDefault().post(InvokePatientEvent(patient))
        dismiss()
    }
}
