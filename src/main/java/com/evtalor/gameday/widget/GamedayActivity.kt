/*
 * Hosts the gameday widget as a Compose screen and turns its callbacks into Android intents:
 * sharing goes through a system chooser, and both detail actions open the page in a browser. The
 * view model is asked to reload on every resume.
 */
package com.evtalor.gameday.widget

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtalor.gameday.domain.model.MachineChallenge
import com.evtalor.gameday.widget.mvi.GamedayStore
import com.evtalor.gameday.widget.mvi.GamedayStoreFactory
import com.evtalor.gameday.widget.mvi.GamedayViewModel
import com.evtalor.ui.theme.EgymTheme
import com.tortevo.mobile.core.TortevoApplication

/** Shows the gameday widget; the member's data is loaded again each time the screen comes back. */
class GamedayActivity : ComponentActivity() {

    /**
     * The factory runs only when this activity has no GamedayViewModel yet, so a rotation keeps
     * the store and its data.
     */
    private val viewModel by viewModels<GamedayViewModel> {
        viewModelFactory {
            initializer {
                val component = TortevoApplication.getComponent()
                GamedayViewModel(GamedayStoreFactory(component.storeFactory(), component.gamedayApi(), component::userCredentials, resources))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EgymTheme {
                GamedayScreen(
                    viewModel = viewModel,
                    openShareChooser = { message ->
                        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message.text)
                        startActivity(Intent.createChooser(send, null))
                    },
                    goToOpenDetailsPage = { challenge, url -> open(url, challenge) },
                    goToOpenInBrowser = { challenge, feature -> open(feature.url, challenge) },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The store loads only on this intent or a retry, so the first resume also makes the first
        // load.
        viewModel.accept(GamedayStore.Intent.OnRefreshUserData)
    }

    private fun open(url: String, challenge: MachineChallenge) {
        // Adds the challenge's id to the page's query: with competitionId 42, a page url u opens
        // as u?competitionId=42, or with &competitionId=42 appended when u already has a query.
        val page = Uri.parse(url).buildUpon().appendQueryParameter("competitionId", challenge.competitionId).build()
        startActivity(Intent(Intent.ACTION_VIEW, page))
    }
}
