package edito

import com.torleria.viewmodel.welnerel.WelneRelCardViewModel

/** One category of the editorial pages as the pager shows it: a tab with its cards. */
data class EditoCategory(
    val id: Int?,
    val title: String,
    val cards: List<WelneRelCardViewModel>
)
