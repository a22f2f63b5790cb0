// Stand-in for drake BRV (com.drake.brv), which no registry here serves: a RecyclerView adapter over a list
// of models; each model's class picks its item layout, the item view is bound through DataBindingUtil and
// gets its model as the variable [modelId].
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    companion object {
        /** The binding variable id that receives the item's model (App sets it). */
        var modelId: Int = -1
    }

    /** The item layout of each model class, worked out from the model and its position. */
    val typePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()

    private val clickListeners = mutableMapOf<Int, BindingViewHolder.(Int) -> Unit>()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.java] = block as Any.(Int) -> Int
    }

    /** [block] runs when a view with one of [id] in an item is tapped; it gets the view's id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val modelCount: Int get() = models?.size ?: 0

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    override fun getItemCount() = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        val type = typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("no item layout added for ${model.javaClass.name}")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        val holder = BindingViewHolder(binding?.root ?: inflater.inflate(viewType, parent, false), binding)
        clickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding?.apply {
            setVariable(modelId, models!![position])
            executePendingBindings()
        }
    }

    inner class BindingViewHolder(itemView: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(itemView)
}
