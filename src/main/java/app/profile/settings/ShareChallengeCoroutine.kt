package app.profile.settings

import android.content.Intent
import com.example.pedometer.models.CompletedChallengeModel
import com.example.pedometer.ui.fragments.profile.AllMedalsFragment

/**
 * A null challenge still shares, with each field printed as "null".
 */
internal class ShareChallengeCoroutine(val challenge: CompletedChallengeModel?, val fragment: AllMedalsFragment){
    fun run() {
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Challenge")
            // Add the text you want to share here
            putExtra(
                Intent.EXTRA_TEXT, """
                    
Let me recommend you this challenge

Name: ${challenge?.name}
                    Type: ${challenge?.challengeType}
                    Duration: ${challenge?.challengeDays}
                    """.trimIndent()
            )
        }
        // Create an Intent chooser to display share options
        val chooser: Intent = Intent.createChooser(shareIntent, "Share via")

        // Launch the chooser from the fragment
        fragment.startActivity(chooser)
    }
}
