/*
 * Lists the member's muscle-pair balances. onCreate injects the adapter and the client, puts the
 * adapter in a vertical RecyclerView, then calls load. load fetches the imbalances inside the
 * activity's lifecycle scope and hands them to the adapter. On any exception it shows a networking
 * error whose retry calls load again, and the list keeps what it had.
 */
package com.tortevo.mobile.analysis.muscle_imbalance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortevo.mobile.analysis.R
import com.tortevo.mobile.analysis.client.AnalysisClient
import com.tortevo.mobile.analysis.muscle_imbalance.adapter.AnalysisMuscleImbalanceListAdapter
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.core.usecases.runAsyncAwait
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The balance of the member's muscle pairs, by body region. */
class AnalysisMuscleImbalanceActivity : AppCompatActivity() {

    @Inject
    lateinit var adapter: AnalysisMuscleImbalanceListAdapter

    @Inject
    lateinit var client: AnalysisClient

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setTitle(R.string.muscle_imbalance)
        setContentView(R.layout.activity_analysis_list)
        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        load()
    }

    private fun load() {
        lifecycleScope.launch {
            val imbalances = try {
                // An exception from the request lands in the catch below, which ends this
                // coroutine before the adapter is touched.
                runAsyncAwait { client.getMuscleImbalances() }
            } catch (e: Exception) {
                // Each retry starts a fresh load with its own coroutine.
                NetworkingErrorView(this@AnalysisMuscleImbalanceActivity).showError(e) { load() }
                return@launch
            }
            adapter.setDataToDisplay(imbalances)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, AnalysisMuscleImbalanceActivity::class.java)
    }
}
