package ads.widget.tasks

/**
 * A loaded ad as it is handed from the loader to the view that shows it.
 */
class AdObject(
    val adData: Any?,
    val priority: Any?,
    val adUnit: String,
)
