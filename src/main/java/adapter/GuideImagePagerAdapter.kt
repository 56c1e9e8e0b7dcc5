/*
 * A RecyclerView adapter for the guide pages. Each page inflates item_wellcome_guide through data
 * binding and shows the image resource at its position. Only the last position gets a click
 * listener; every other page gets null.
 */
package adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import binding.ImageClickBinding
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.activity.GXYBMainActivity

/**
 * The guide pages: one image each. Tapping the last page opens the main screen and closes the
 * guide.
 */
class GuideImagePagerAdapter(
    private val activity: Activity,
    private val images: List<Int>
) : RecyclerView.Adapter<GuideImagePagerAdapter.PageHolder>() {

    class PageHolder(val binding: ImageClickBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val binding = DataBindingUtil.inflate<ImageClickBinding>(
            LayoutInflater.from(parent.context), R.layout.item_wellcome_guide, parent, false
        )
        return PageHolder(binding)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.binding.imgWellcome.setImageResource(images[position])
        // Other pages are set to null on purpose. A recycled holder that last showed the final
        // page would otherwise keep its listener. With three images, only position 2 reacts to
        // taps.
        holder.binding.setClickListener(
            if (position == images.size - 1) {
                View.OnClickListener {
                    activity.startActivity(Intent(activity, GXYBMainActivity::class.java))
                    // Finishing removes the guide, so Back from the main screen does not return to
                    // it.
                    activity.finish()
                }
            } else {
                null
            }
        )
        // Applies the new image binding and click listener at once rather than on the next frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = images.size
}
