/*
 * Shows a thumbnail with a close icon for each entry in images, a list that callers fill. Tapping
 * close removes the entry from images and from the selection of the screen held in the shared
 * static attachedImagesOwner, so the two lists stay in step.
 */
package app.challenges.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.profile.settings.AttachmentStore
import com.example.pedometer.models.AttachedImagesModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * The images attached to the feedback e-mail. Removing one also takes it out of the feedback
 * screen's selection, so it is not sent.
 */
class AttachedImagesAdapter : RecyclerView.Adapter<AttachedImagesAdapter.ImageHolder>() {
    val images = mutableListOf<AttachedImagesModel>()

    companion object {
        /** The feedback screen whose selection the list shows. */
        var attachedImagesOwner: AttachmentStore? = null
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.requireViewById(R.id.attached_image)
        val closeImg: ImageView = view.requireViewById(R.id.attached_image_close)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.attached_image_item, parent, false))

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = images[position]
        holder.image.setImageURI(item.image)
        holder.closeImg.setOnClickListener {
            // The position is read at click time instead of the bound position, because earlier
            // removals shift rows without rebinding them. NO_POSITION means the row is leaving the
            // layout, so the tap is ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                // When no owner or fragment is set, the image leaves only this list.
                attachedImagesOwner?.fragment?.selectedUris?.remove(images.removeAt(index))
                notifyItemRemoved(index)
            }
        }
    }
}
