/*
 * Carries one subscription request as an immutable Gson-mapped value: fourteen required text
 * fields describing the owner, company, contacts and chosen store, a nullable comment, then three
 * identical blocks of five nullable fields for additional cards numbered one to three. Gson reads
 * and writes it through the @SerializedName keys, so the Kotlin property names can be renamed
 * freely while the JSON keys must stay exactly as written. The custom toString replaces the
 * data-class default and prints every field in declaration order.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * Both email fields are kept as received, and nothing here compares emailAddress with
 * emailAddressAgain. Two properties differ from their JSON keys: civility travels as "title" and
 * storeId as "store", so code reading the raw JSON must use those keys.
 */
data class SubscribeUser(

    @SerializedName("siretNumber")
    val siretNumber: String,

    @SerializedName("ownerName")
    val ownerName: String,

    @SerializedName("title")
    val civility: String,

    @SerializedName("companyName")
    val companyName: String,

    @SerializedName("domain")
    val domain: String,

    @SerializedName("address")
    val address: String,

    @SerializedName("zipCode")
    val zipCode: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("cellphoneNumber")
    val cellphoneNumber: String,

    @SerializedName("phoneNumber")
    val phoneNumber: String,

    @SerializedName("emailAddress")
    val emailAddress: String,

    @SerializedName("emailAddressAgain")
    val emailAddressAgain: String,

    @SerializedName("knowledge")
    val knowledge: String,

    @SerializedName("store")
    val storeId: String,

    @SerializedName("comment")
    val comment: String?,

    @SerializedName("additional1_FirstName")
    val additionalCardOneFirstName: String?,

    @SerializedName("additional1_LastName")
    val additionalCardOneLastName: String?,

    @SerializedName("additional1_Position")
    val additionalCardOnePosition: String?,

    @SerializedName("additional1_CellphoneNumber")
    val additionalCardOneCellphoneNumber: String?,

    @SerializedName("additional1_EmailAddress")
    val additionalCardOneEmailAddress: String?,

    @SerializedName("additional2_FirstName")
    val additionalCardTwoFirstName: String?,

    @SerializedName("additional2_LastName")
    val additionalCardTwoLastName: String?,

    @SerializedName("additional2_Position")
    val additionalCardTwoPosition: String?,

    @SerializedName("additional2_CellphoneNumber")
    val additionalCardTwoCellphoneNumber: String?,

    @SerializedName("additional2_EmailAddress")
    val additionalCardTwoEmailAddress: String?,

    @SerializedName("additional3_FirstName")
    val additionalCardThreeFirstName: String?,

    @SerializedName("additional3_LastName")
    val additionalCardThreeLastName: String?,

    @SerializedName("additional3_Position")
    val additionalCardThreePosition: String?,

    @SerializedName("additional3_CellphoneNumber")
    val additionalCardThreeCellphoneNumber: String?,

    @SerializedName("additional3_EmailAddress")
    val additionalCardThreeEmailAddress: String?) {

    // Builds the text by plain concatenation, so each null optional field appears as the word
    // null, for example comment=null when no comment was given. Property names rather than JSON
    // keys label the values, so the "title" value shows as civility=.
    override fun toString(): String {

        // The prefix is SubscribeUserAPI rather than the class name, so searches in logs must use
        // this label. A new constructor property also needs a matching line here, or it is left
        // out of the text.
        return "SubscribeUserAPI(" +

            "siretNumber=" + siretNumber +
            ", ownerName=" + ownerName +
            ", civility=" + civility +
            ", companyName=" + companyName +
            ", domain=" + domain +
            ", address=" + address +
            ", zipCode=" + zipCode +
            ", city=" + city +
            ", cellphoneNumber=" + cellphoneNumber +
            ", phoneNumber=" + phoneNumber +
            ", emailAddress=" + emailAddress +
            ", emailAddressAgain=" + emailAddressAgain +
            ", knowledge=" + knowledge +
            ", storeId=" + storeId +
            ", comment=" + comment +
            ", additionalCardOneFirstName=" + additionalCardOneFirstName +
            ", additionalCardOneLastName=" + additionalCardOneLastName +
            ", additionalCardOnePosition=" + additionalCardOnePosition +
            ", additionalCardOneCellphoneNumber=" + additionalCardOneCellphoneNumber +
            ", additionalCardOneEmailAddress=" + additionalCardOneEmailAddress +
            ", additionalCardTwoFirstName=" + additionalCardTwoFirstName +
            ", additionalCardTwoLastName=" + additionalCardTwoLastName +
            ", additionalCardTwoPosition=" + additionalCardTwoPosition +
            ", additionalCardTwoCellphoneNumber=" + additionalCardTwoCellphoneNumber +
            ", additionalCardTwoEmailAddress=" + additionalCardTwoEmailAddress +
            ", additionalCardThreeFirstName=" + additionalCardThreeFirstName +
            ", additionalCardThreeLastName=" + additionalCardThreeLastName +
            ", additionalCardThreePosition=" + additionalCardThreePosition +
            ", additionalCardThreeCellphoneNumber=" + additionalCardThreeCellphoneNumber +
            ", additionalCardThreeEmailAddress=" + additionalCardThreeEmailAddress +

            ")"
    }
}
