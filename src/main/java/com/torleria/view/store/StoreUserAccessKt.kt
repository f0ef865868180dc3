/*
 * Shows a compact store summary (name, an icon and a French line about opening hours) and, when it
 * is tapped, a dialog with the store's full details and actions. StoreUserAccess keeps a
 * remembered isOpen flag. Tapping the summary sets the flag, the Dialog is composed only while it
 * is true, and dismissing the dialog clears it. StoreUserAccessContent draws the dialog body
 * without any state of its own and reports button presses through callbacks. StoreUserAccess wires
 * those callbacks to a phone call, a map intent, navigation to the detail screen and a
 * store-switch broadcast. Of these, only the detail callback also closes the dialog.
 */
package com.torleria.view.store

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.Button
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.NearMe
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.model.StoreHoursStatus
import app.model.StoreUser
import app.model.StoreUserHome
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torleria.R
import com.torleria.designsystem.TextWithDrawableStart
import com.torleria.view.os.callPhoneNumber
import com.torleria.view.os.createMapIntent
import com.torleria.view.os.sendSwitchStoreBroadcast
import java.util.Calendar
import java.util.Locale

@Composable
fun StoreUserAccess(storeUserHome : StoreUserHome, openStoreDetail : (Int) -> Unit ) {
    // Because this uses remember rather than rememberSaveable, the flag survives recomposition but
    // is reset to false when the activity is recreated, for example on rotation. Any open dialog
    // is closed in that case.
    var isOpen by remember { mutableStateOf(false) }
    // The context is read here, in composable scope, because LocalContext.current cannot be read
    // inside the non-composable click lambdas that use it later.
    val context = LocalContext.current

        Column(
            modifier = Modifier
                .clickable {
                    // A tap anywhere in the summary column opens the dialog.
                    isOpen = true
                }
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = storeUserHome.storeUser.name,
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.colorPrimary),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Icon(
                    imageVector = Icons.Default.KeyboardArrowUp,
                    contentDescription = "flèche ouverture minature dépôt",
                    tint = colorResource(id = R.color.colorPrimary)
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This when is an expression with no else branch, so it must cover every
                // StoreHoursStatus value. Adding a status means updating both this mapping and the
                // text mapping below. CLOSE and CLOSE_WEEKEND share the closed icon.
                val imageRes = when (storeUserHome.storeIsOpen) {
                    StoreHoursStatus.OPEN -> R.drawable.ic_store_is_open
                    StoreHoursStatus.CLOSE, StoreHoursStatus.CLOSE_WEEKEND -> R.drawable.ic_store_is_close
                    StoreHoursStatus.CLOSING_SOON -> R.drawable.ic_store_closing_soon
                }
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = "icone dépôt"
                )
                // A new Calendar is created on every recomposition. Only the weekend branch uses
                // it.
                val calendar = Calendar.getInstance()
                val openText : String = when (storeUserHome.storeIsOpen) {
                    // The meaning of changingHour depends on the status. It is the closing time
                    // for OPEN and CLOSING_SOON, and the next opening time for the two closed
                    // states.
                    StoreHoursStatus.OPEN -> "Ouvert - jusqu'à : ${storeUserHome.storeUser.changingHour}"
                    StoreHoursStatus.CLOSE -> "Fermé - Ouvre à ${storeUserHome.storeUser.changingHour}"
                    // The calendar's day of week is moved to Monday and its long French name is
                    // appended. For example, a changingHour of "8h30" gives "Fermé - Ouvre à 8h30
                    // lundi", whatever the current day is.
                    StoreHoursStatus.CLOSE_WEEKEND -> "Fermé - Ouvre à ${storeUserHome.storeUser.changingHour} ${calendar.apply { set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }.getDisplayName(
                        Calendar.DAY_OF_WEEK, Calendar.LONG,
                        Locale.FRANCE)}"
                    StoreHoursStatus.CLOSING_SOON -> "Ferme bientôt - Ferme à ${storeUserHome.storeUser.changingHour}"
                }
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = openText,
                    fontSize = 10.sp
                )
            }
        }

    // While the flag is false the Dialog is not part of the composition at all.
    if (isOpen) {
        // A back press or a tap outside the dialog goes through this request and hides the dialog.
        Dialog(onDismissRequest = {
            isOpen = false
        }) {
            // Only openStoreDetail clears isOpen after its action. Calling, opening the route and
            // changing store all leave the dialog showing.
            StoreUserAccessContent(storeUser = storeUserHome.storeUser,
                callStore = { phoneNumber ->
                    callPhoneNumber(context, phoneNumber)
                },
                gotToStore = { lat, long, address ->
                    context.startActivity(createMapIntent(lat, long, address))
                },
                openStoreDetail = {
                    openStoreDetail(it)
                    isOpen = false
                },
                changeStore = {
                    sendSwitchStoreBroadcast(context)
                })
        }
    }
}

/**
 * Every action callback defaults to a no-op, so the body can be composed with no callbacks wired,
 * in which case its buttons do nothing. The function reads the StoreUser it is given and keeps no
 * state.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun StoreUserAccessContent(storeUser : StoreUser
                       ,  callStore : (String) -> Unit = {}
                       , gotToStore : (Double, Double, String) -> Unit ={ _, _, _ -> }
                       ,  openStoreDetail : (Int) -> Unit = {}
                       ,  changeStore : () -> Unit = {}
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .background(Color.White)
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            GlideImage(model = storeUser.imageUrl, contentDescription = "Image du dépôt")
            Column (modifier = Modifier.padding(16.dp)){
                Text(text = storeUser.name, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                TextWithDrawableStart(
                    image = R.drawable.ic_place_grey_light_10dp,
                    textToDisplay = storeUser.getFullAddress(),
                    fontSize = 12.sp
                )
                // The open or closed badge comes from the StoreUser.isOpen boolean, not from the
                // StoreHoursStatus used by the summary. The two are read separately, so they can
                // be shown independently of each other.
                if(storeUser.isOpen) {
                    TextWithDrawableStart(stringResource(R.string.storeUserOpened), shape = CircleShape, shapeSize = 10.dp,
                        tintColor = colorResource(R.color.colorAvailableGreen),
                        textColor = colorResource(R.color.colorAvailableGreen), fontSize = 14.sp)
                } else {
                    TextWithDrawableStart(stringResource(R.string.storeUserClosed), shape = CircleShape, shapeSize = 10.dp,
                        tintColor = colorResource(id = R.color.colorNotAvailableCartRed),
                        textColor = colorResource(id = R.color.colorNotAvailableCartRed), fontSize = 14.sp)
                }
                Text(text = storeUser.openingHours)
            }

                Column {
                    Divider(color = colorResource(id = R.color.divider_store_user_dialog),
                        modifier = Modifier.padding(top = 8.dp))
                Row(horizontalArrangement = Arrangement.SpaceBetween) {

                        // When storePhone is null the button still renders and stays clickable,
                        // but pressing it calls nothing.
                        TextButton(
                            modifier = Modifier.weight(1F),
                            onClick = {
                                storeUser.storePhone?.let { callStore(it) }
                            }) {
                            Icon(painterResource(id = R.drawable.ic_phone_grey_dark_gradient_24dp),
                                contentDescription = "numéro de téléphone",
                                )

                            Column(Modifier.padding(start = 8.dp)) {
                                Text(text = "Téléphone", fontSize = 12.sp)
                            }
                        }

                    // The route action passes latitude, longitude and the same full address shown
                    // under the store name. StoreUserAccess uses all three to build the map
                    // intent.
                    TextButton(
                        modifier = Modifier.weight(1F),
                        onClick = {
                            gotToStore(storeUser.latitude, storeUser.longitude, storeUser.getFullAddress())
                        }){
                        Icon(Icons.Default.NearMe, "bouton itinéraire vers dépôt")

                        Text(text = "Itinéraire", fontSize = 12.sp)
                    }
                }
                    Divider(color = colorResource(id = R.color.divider_store_user_dialog))
                }
                Column(modifier = Modifier.padding(8.dp, 4.dp, 8.dp, 16.dp)) {
                    // The store id is passed up. StoreUserAccess forwards it to its own
                    // openStoreDetail and then closes the dialog.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RectangleShape,
                        onClick = {
                            openStoreDetail(storeUser.id)
                        },
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.colorPrimary), contentColor = Color.White)
                    ) {
                        Text(text = "Profil complet du dépôt")
                    }
                        // The top padding comes after height(48.dp) in the modifier chain, so it
                        // sits inside the 48dp. The outlined button therefore draws about 44dp
                        // tall, with a 4dp gap above it.
                        OutlinedButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(top = 4.dp),
                            shape = RectangleShape,
                            onClick = {
                                changeStore()
                            },
                            border = BorderStroke(
                                ButtonDefaults.OutlinedBorderSize,
                                colorResource(id = R.color.colorPrimary)
                            )
                        ) {
                            Text(text = "Changer de dépôt")
                        }
                }

        }
    }

}
