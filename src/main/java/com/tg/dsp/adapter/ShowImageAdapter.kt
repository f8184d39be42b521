/*
 * Each path in imageList is loaded into a thumbnail whose alpha shows whether it is chosePosition.
 * A tap only reports the holder's current position to the listener. The highlight moves only after
 * setChosePositions is followed by a notify, which rebinds the rows.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tg.dsp.R
import com.tg.dsp.utils.ShowImage

/**
 * Thumbnail strip of the image viewer. The chosen thumbnail is shown opaque, the others faded.
 */
class ShowImageAdapter(
    private val context: Context,
    private val imageList: MutableList<String>,
    private var chosePosition: Int,
    private val onImageItemsClickListener: OnImageItemsClickListener
) : RecyclerView.Adapter<ShowImageAdapter.ViewHolder>() {

    /**
     * The caller notifies the change.
     */
    fun setChosePositions(position: Int) {
        chosePosition = position
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_show_image_list, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ShowImage.showImage(context, imageList[position], holder.ivImage)
        // Alpha is set both ways on every bind, because a recycled holder keeps its previous
        // value.
        holder.ivImage.alpha = if (position == chosePosition) 1f else 0.5f
        holder.ivImage.setOnClickListener {
            // The position is read at tap time so it follows rows shifted since bind; a row being
            // removed yields NO_POSITION (-1), which is forwarded as is.
            onImageItemsClickListener.onItemClick(holder.adapterPosition)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.iv_show_image_list_image)

        init {
            // The shared item layout has a delete mark that this strip never shows; it is hidden
            // once per holder because binding never touches it.
            view.findViewById<View>(R.id.iv_show_image_list_delete).visibility = View.GONE
        }
    }

    interface OnImageItemsClickListener {
        fun onItemClick(position: Int)
    }
}
