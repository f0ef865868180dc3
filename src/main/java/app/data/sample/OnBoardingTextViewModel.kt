/*
 * Title and description text for one onboarding screen.
 */
package app.data.sample

data class OnBoardingTextViewModel(
    val title : String,
    val description : String
)
