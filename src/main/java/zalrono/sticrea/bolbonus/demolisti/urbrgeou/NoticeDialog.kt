package zalrono.sticrea.bolbonus.demolisti.urbrgeou

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zaldavik.drama.R
import com.zaldavik.drama.toLocalString

/** Tells the user on the language picker to choose a language first. */
class NoticeDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.estrolst.toLocalString())
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
