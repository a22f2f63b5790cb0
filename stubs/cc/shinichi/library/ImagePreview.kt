// Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library), which no registry here serves: a
// full-screen pager of the images (Glide: thumbnail first, then the full image), opened at the given
// index; a tap closes it, the download icon saves the shown image under the app's Pictures folder.
package cc.shinichi.library

import android.app.Dialog
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cc.shinichi.library.bean.ImageInfo
import cc.shinichi.library.view.photoview.PhotoView
import com.bumptech.glide.Glide
import java.io.File

class ImagePreview private constructor() {
    private var context: Context? = null
    private var downIconResId = 0
    private var index = 0
    private var images: List<ImageInfo> = emptyList()

    fun setContext(context: Context) = apply { this.context = context }
    fun setDownIconResId(resId: Int) = apply { downIconResId = resId }
    fun setIndex(index: Int) = apply { this.index = index }
    fun setImageInfoList(list: List<ImageInfo>) = apply { images = list.toList() }

    fun start() {
        val ctx = context ?: return
        // The library's start() opens its own preview activity. This stub instead shows a
        // full-screen Dialog on the given context.
        val dialog = Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val pager = ViewPager(ctx)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val photo = PhotoView(container.context)
                photo.setOnClickListener { dialog.dismiss() }
                val info = images[position]
                Glide.with(photo).load(info.originUrl)
                    .thumbnail(Glide.with(photo).load(info.thumbnailUrl)).into(photo)
                container.addView(photo)
                return photo
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        pager.currentItem = index
        val root = FrameLayout(ctx)
        root.addView(pager)
        if (downIconResId != 0) {
            val size = (48 * ctx.resources.displayMetrics.density).toInt()
            root.addView(ImageView(ctx).apply {
                setImageResource(downIconResId)
                setOnClickListener { images.getOrNull(pager.currentItem)?.originUrl?.let { save(ctx, it) } }
            }, FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.BOTTOM))
        }
        dialog.setContentView(root)
        dialog.show()
    }

    /** Downloads [url] through Glide on a worker thread and copies it under Pictures. */
    private fun save(ctx: Context, url: String) = Thread {
        val text = try {
            val file = Glide.with(ctx.applicationContext).asFile().load(url).submit().get()
            val dir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: ctx.filesDir
            file.copyTo(File(dir, "${System.currentTimeMillis()}.jpg"), true).path
        } catch (e: Exception) {
            e.toString()
        }
        Handler(Looper.getMainLooper()).post { Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show() }
    }.start()

    companion object {
        private val instance = ImagePreview()

        @JvmStatic
        fun getInstance() = instance
    }
}
