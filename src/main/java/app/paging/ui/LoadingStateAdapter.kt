/*
 * Shows a Paging load state in a RecyclerView row made of a progress bar and a retry icon.
 * onCreateViewHolder inflates a binding and gives each holder the adapter's retry callback.
 * onBindViewHolder passes every new LoadState to showLoadState, which sets the visibility of both
 * views.
 */
package app.paging.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoadingStateItemBinding
import com.torvira.baarnet.util.exhaustive

class LoadingStateAdapter(private val retry: () -> Unit) : LoadStateAdapter<LoadingStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.showLoadState(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding: LoadingStateItemBinding = LoadingStateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return LoadStateViewHolder(binding, retry)
    }

    class LoadStateViewHolder(private val binding: LoadingStateItemBinding,
                              retry: () -> Unit) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once, when the holder is created, so rebinding never registers
            // it again.
            binding.ivRetry.setOnClickListener{ retry.invoke() }
        }

        fun showLoadState(state: LoadState) {
            when (state) {
                is LoadState.Loading -> {
                    // The Loading branch leaves the retry icon to the check below, which hides it.
                    binding.progressBar.visibility = View.VISIBLE
                }
                is LoadState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.ivRetry.visibility = View.VISIBLE
                }
                is LoadState.NotLoading -> binding.progressBar.visibility = View.GONE
            }.exhaustive

            // the retry button stays visible only for errors
            if (state !is LoadState.Error) {
                // A recycled holder that showed Error and then gets Loading had its icon made
                // visible by the Error branch, and this line hides it again.
                binding.ivRetry.visibility = View.GONE
            }
        }
    }
}
