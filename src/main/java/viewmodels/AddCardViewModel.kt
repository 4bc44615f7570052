package viewmodels

import androidx.lifecycle.ViewModel

/** The PayMob add-card screen's view model; the screen holds no state yet. */
class AddCardViewModel : ViewModel()
