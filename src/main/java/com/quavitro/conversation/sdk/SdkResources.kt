/*
 * Renames the library's generated R identifiers into short fields grouped by resource kind, so SDK
 * views reach them through one internal object. Every field is a @JvmField, so Java code reads it
 * as a static field without a getter. Several groups share a kind: strings sit in Strings,
 * StringIds and string, and drawables sit in Drawable, drawable and DrawableIds.
 */
package com.quavitro.conversation.sdk

import com.torleria.R

/**
 * The SDK's resources under readable names.
 */
internal object SdkResources {
    /**
     * Ids of views declared in the SDK's layouts.
     */
    object ViewIds {
        @JvmField val chatbox_fragment_container = R.id.quavitro_chatbox_fragment_container
        @JvmField val default_floating_button = R.id.quavitro_default_floating_button
        @JvmField val genericCardView = R.id.quavitro_generic_card_view
        @JvmField val productOfferView = R.id.quavitro_product_offer_view
        @JvmField val messageContentLayout = R.id.quavitro_message_content_layout
        @JvmField val snoozeIcon = R.id.quavitro_snooze_icon
        @JvmField val snoozeIconBackground = R.id.quavitro_snooze_icon_background
        @JvmField val snoozeMessageText = R.id.quavitro_snooze_message_text
    }

    /**
     * These are layout resource ids, not view ids, so they are inflated rather than looked up.
     */
    object LayoutIds {
        @JvmField val genericCardItem = R.layout.quavitro_generic_card_item
        @JvmField val productOfferItem = R.layout.quavitro_product_offer_item
        @JvmField val productOfferLink = R.layout.quavitro_product_offer_link
        @JvmField val productOfferLinkDivider = R.layout.quavitro_product_offer_link_divider
    }

    object Strings {
        @JvmField val snoozeMessageText = R.string.quavitro_snooze_message_text
        @JvmField val hangUpConfirmTitle = R.string.quavitro_hang_up_confirm_title
        @JvmField val hangUpConfirmButton = R.string.quavitro_hang_up_confirm_button
        @JvmField val operatorWillJoin = R.string.quavitro_operator_will_join
        @JvmField val participantDisconnected = R.string.quavitro_participant_disconnected
    }

    object StringIds {
        @JvmField val defaultLinkTitle = R.string.quavitro_offer_open_button
        @JvmField val productAvailable = R.string.quavitro_product_available
        @JvmField val productUnavailable = R.string.quavitro_product_unavailable
    }

    object string {
        @JvmField val chatbox_toolbar_default_title = R.string.quavitro_chatbox_toolbar_default_title
    }

    object Drawable {
        @JvmField val ic_default_floating_button = R.drawable.quavitro_ic_default_floating_button
    }

    object drawable {
        /**
         * This is the same drawable as DrawableIds.imagePlaceholder; keep the two in step when the
         * placeholder changes.
         */
        @JvmField val image_placeholder = R.drawable.quavitro_convui_image_placeholder
        @JvmField val micOn = R.drawable.quavitro_mic_on
        @JvmField val micOff = R.drawable.quavitro_mic_off
        @JvmField val videoOn = R.drawable.quavitro_video_on
        @JvmField val videoOff = R.drawable.quavitro_video_off
    }

    object DrawableIds {
        @JvmField val imagePlaceholder = R.drawable.quavitro_convui_image_placeholder
        @JvmField val availableIcon = R.drawable.ic_stock_available_green_14x14dp
        @JvmField val unavailableIcon = R.drawable.ic_stock_unavailable_red_14dp
    }

    /**
     * productOfferBackground is a colour resource id, so it is resolved with colour lookups.
     */
    object IconIds {
        @JvmField val productOfferBackground = R.color.card_background
    }

    /**
     * Colour resource ids; resolve them through a context before using them as tint values.
     */
    object color {
        @JvmField val preview_link_background = R.color.quavitro_preview_link_background
        @JvmField val toggleOnTint = R.color.quavitro_toggle_on_tint
        @JvmField val toggleOffTint = R.color.quavitro_toggle_off_tint
        @JvmField val toggleOnBackground = R.color.quavitro_toggle_on_background
    }

    /**
     * AlphaBackgroundStyleable is the attribute array passed to obtainStyledAttributes. The two
     * index fields are positions in the resulting TypedArray, not resource ids.
     */
    object Styleable {
        @JvmField val AlphaBackgroundStyleable: IntArray = R.styleable.AlphaBackgroundOnPressedImageButton
        @JvmField val restingAlphaIndex = R.styleable.AlphaBackgroundOnPressedImageButton_restingAlpha
        @JvmField val pressedAlphaIndex = R.styleable.AlphaBackgroundOnPressedImageButton_pressedAlpha
    }

    /**
     * A dimension resource id; resolve it through Resources to get pixels.
     */
    object Dimens {
        @JvmField val snoozeBorderWidth = R.dimen.quavitro_snooze_border_width
    }
}
