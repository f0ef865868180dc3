/*
 * Defines the ConversationMessageAttachment union, the set of 31 object types a message attachment
 * can be, and exposes it through getType and a nested accessor. The union is assembled in the
 * static initializer by calling each member's getType, some through nested accessor classes shown
 * alongside, others through provider classes. Because the field is private and final, every caller
 * receives the one union built at class load.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public final class ConversationMessageAttachmentType {
    public static final int version = 0;

    @NonNull
    private static final UnionType type = new UnionType("ConversationMessageAttachment", new ObjectType[]{ImageAttachmentType.ImageAttachmentTypeProvider.getType(), OfferAttachmentType.OfferAttachmentTypeAccessor.getType(), LinkAttachmentType.LinkAttachmentTypeProvider.getType(), ProductAttachmentType.ProductAttachmentTypeAccessor.getType(), FileAttachmentType.FileAttachmentTypeAccessor.getType(), QuickReplyMenuAttachmentType.QuickReplyMenuAttachmentTypeProvider.getType(), ProductOfferAttachmentType.ProductOfferAttachmentTypeAccessor.getType(), CardBundleAttachmentType.CardBundleAttachmentTypeProvider.getType(), CardAttachmentType.CardAttachmentTypeProvider.getType(), ProductOfferBundleAttachmentType.ProductOfferBundleAttachmentTypeAccessor.getType(), FileBundleAttachmentType.FileBundleAttachmentTypeAccessor.getType(), ContextualInfosAttachmentType.ContextualInfosAttachmentTypeProvider.getType(), ListPickerAttachmentType.ListPickerAttachmentTypeProvider.getType(), ListPickerResponseAttachmentType.ListPickerResponseAttachmentTypeProvider.getType(), TimePickerAttachmentType.TimePickerAttachmentTypeProvider.getType(), TimePickerResponseAttachmentType.TimePickerResponseAttachmentTypeProvider.getType(), AuthenticationRequestedAttachmentType.AuthenticationRequestedAttachmentTypeAccessor.getType(), FailedAuthenticationResponseAttachmentType.FailedAuthenticationResponseAttachmentTypeAccessor.getType(), SuccessfulAuthenticationResponseAttachmentType.SuccessfulAuthenticationResponseAttachmentTypeAccessor.getType(), ApplePayPaymentRequestedAttachmentType.ApplePayPaymentRequestedAttachmentTypeAccessor.getType(), FailedApplePayPaymentResponseAttachmentType.FailedApplePayPaymentResponseAttachmentTypeProvider.getType(), SuccessfulApplePayPaymentResponseAttachmentType.SuccessfulApplePayPaymentResponseAttachmentTypeAccessor.getType(), AppleBusinessChatMessageExtensionAttachmentType.AppleBusinessChatMessageExtensionAttachmentTypeAccessor.getType(), ConversationBlockedAttachmentType.ConversationBlockedAttachmentTypeAccessor.getType(), EscalationAcceptedAttachmentType.EscalationAcceptedAttachmentTypeAccessor.getType(), EscalationInvitationSentAttachmentType.EscalationInvitationSentAttachmentTypeProvider.getType(), EscalationEndedAttachmentType.EscalationEndedAttachmentTypeProvider.getType(), PickedUpAttachmentType.PickedUpAttachmentTypeAccessor.getType(), HungUpAttachmentType.HungUpAttachmentTypeProvider.getType(), LiveAgentRequestedAttachmentType.LiveAgentRequestedAttachmentTypeProvider.getType(), UnsupportedAttachmentType.UnsupportedAttachmentTypeAccessor.getType()});

    public static final UnionType getType() {
        return type;
    }

    public static final class ConversationMessageAttachmentTypeAccessor {
        @NonNull
        public static UnionType getType() {
            // Delegates to the outer getType, so no second union is ever built.
            return ConversationMessageAttachmentType.getType();
        }
    }
}
