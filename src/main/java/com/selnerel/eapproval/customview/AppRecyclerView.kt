package com.selnerel.eapproval.customview

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that asks its OnLoadMoreListener for more rows when scrolled to its last row,
 * unless a load is still running (setLoading).
 */
class AppRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var loadMoreListener: OnLoadMoreListener? = null
    private var isLoading = false

    fun setLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreListener = listener
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val manager = layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && !isLoading && manager.findLastVisibleItemPosition() == (adapter?.itemCount ?: 0) - 1) {
            isLoading = true
            loadMoreListener?.onLoadMore()
        }
    }
}
