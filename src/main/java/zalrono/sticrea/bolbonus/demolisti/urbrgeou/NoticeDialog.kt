package zalrono.sticrea.bolbonus.demolisti.urbrgeou

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zaldavik.drama.R
import com.zaldavik.drama.toLocalString

/**
 * The language picker's notice (its "done" button in the variant where no language was saved yet): it
 * tells of the language choice; OK goes on as "done" does in the other variant (the host's saveAndNavigate).
 */
class NoticeDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.estrolst.toLocalString())
            .setPositiveButton(android.R.string.ok) { _, _ -> (activity as? ThorionaActivity)?.saveAndNavigate() }
            .create()
    }
}
