/*
 * One listener class serves three feedback-screen controls, chosen by the case number given at
 * construction. Case 1 opens a multi-select image chooser, with its result returning to the
 * fragment under request code 0. Case 0 runs the fragment's back-press handling. Any other value
 * checks the form state in pendingUris, selectedUris and the description field, then builds an
 * email with the images attached.
 */
package app.profile.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.example.pedometer.ui.fragments.profile.FeedbackFragment

class FeedbackClickListener(feedbackFragment : FeedbackFragment, clickCase : Int) : View.OnClickListener{

    private val fragment : FeedbackFragment = feedbackFragment
    private val case : Int = clickCase

    override fun onClick(view: View?) {

        when (case) {
            1 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0)
            }
            0 -> {
                with(FeedbackFragment.NO_ARG) {
                    fragment.handleFeedbackBackPress()
                }
            }
            else -> {
                // Sending is blocked only when both lists and the description are all empty. Any
                // one non-empty item lets it continue.
                if (fragment.pendingUris.isEmpty() && fragment.selectedUris.isEmpty()) {
                    if(fragment.binding.detailsEditText.text.isEmpty()) {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Please select a problem",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }

                // The limit is strict: 6 images pass and 7 are refused.
                if (fragment.selectedUris.size > 6) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "You can attach maximum 6 images",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                val to = arrayOf("feedback@app.example")
                val subject = "Feedback Pedometer App"
                // Each pendingUris entry is joined into the "Problems" line through its string
                // form. For example, two entries give "a, b".
                val problem = fragment.pendingUris.joinToString(", ")
                val text = fragment.binding.detailsEditText.text.toString()
                val body = "Problems: " + problem + "\n" + "Description: " + text + "\n"

                val email = Intent(Intent.ACTION_SEND_MULTIPLE)
                email.type = "plain/text/images"
                email.putExtra(Intent.EXTRA_EMAIL, to)
                email.putExtra(Intent.EXTRA_SUBJECT, subject)
                email.putExtra(Intent.EXTRA_TEXT, body)
                val uris = ArrayList<Uri>()
                // Entries with a null image are skipped, so there can be fewer attachments than
                // selected items.
                fragment.selectedUris.forEach {
                    it.image?.let { uri ->
                        uris.add(uri)
                    }
                }

                email.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)

                // A null result means no installed activity accepts this intent. Calling
                // startActivity anyway would throw ActivityNotFoundException.
                if (email.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(email)
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "No email app installed. Please install an email app to send feedback.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
