/*
 * Thumbnails are read from the JSONArray by index, both when binding and when building the full
 * path list handed to ShowImageActivity through two intent extras. reloadImageList swaps the array
 * without notifying. Delete taps are only reported with the row position; removing from the array
 * and refreshing are left to the listener.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tg.dsp.R
import com.tg.dsp.ui.activity.showimage.ShowImageActivity
import com.tg.dsp.utils.ShowImage
import org.json.JSONArray

/**
 * Thumbnails of uploaded images, one per path in the JSON array. A tap opens all of them full size
 * at the tapped one; with showDelete each thumbnail has a delete mark reported to the listener.
 */
class ShowImageListAdapter(
    private val context: Context,
    private var images: JSONArray,
    private val showDelete: Boolean,
    private val onItemClickListener: OnItemClickListener?
) : RecyclerView.Adapter<ShowImageListAdapter.ViewHolder>() {

    /**
     * The caller notifies the change.
     */
    fun reloadImageList(images: JSONArray) {
        this.images = images
    }

    override fun getItemCount(): Int {
        return images.length()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_show_image_list, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ShowImage.showImage(context, images.getString(position), holder.ivImage)
        holder.ivImage.setOnClickListener {
            // The list is built at tap time from the current array, so a reload made after binding
            // is reflected in the viewer.
            val imagePathList = ArrayList<String>()
            for (i in 0 until images.length()) {
                imagePathList.add(images.getString(i))
            }
            val intent = Intent(context, ShowImageActivity::class.java)
            intent.putStringArrayListExtra("intent_show_image_list", imagePathList)
            // The holder position is read at tap time, so the viewer opens at the tapped image
            // even after rows have shifted.
            intent.putExtra("intent_show_image_position", holder.adapterPosition)
            context.startActivity(intent)
        }
        // Visibility is set on every bind so recycled holders follow showDelete; the listener is
        // attached either way, but a GONE view gets no taps.
        holder.ivDelete.visibility = if (showDelete) View.VISIBLE else View.GONE
        holder.ivDelete.setOnClickListener {
            // With a null listener the tap does nothing.
            onItemClickListener?.onDeleteClickListener(holder.adapterPosition)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.iv_show_image_list_image)
        val ivDelete: ImageView = view.findViewById(R.id.iv_show_image_list_delete)
    }

    interface OnItemClickListener {
        fun onDeleteClickListener(deletePosition: Int)
    }
}
