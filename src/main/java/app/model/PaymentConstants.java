/*
 * Holds payment type names (card networks, wallet, store and transfer types) and lower-case type_
 * keys as private static final strings inside one final class.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public final class PaymentConstants {
   @NotNull
   private static final String CB_TYPE = "CB";
   @NotNull
   private static final String VISA_TYPE = "VISA";
   @NotNull
   private static final String EUROCARD_MASTERCARD_TYPE = "EUROCARD_MASTERCARD";
   @NotNull
   private static final String SOFINCO_TYPE = "SOFINCO";
   @NotNull
   private static final String PAYPAL_TYPE = "PAYPAL";
   /**
    * Lower-case, unlike the other type names.
    */
   @NotNull
   private static final String STORE_LABEL = "store";
   @NotNull
   private static final String ROLLING_FUNDS_TYPE = "ROLLING_FUNDS";
   @NotNull
   private static final String FINTECTURE_TYPE = "FINTECTURE";
   /**
    * Keys that follow use a type_ prefix and lower case, separate from the upper-case type names
    * above.
    */
   @NotNull
   private static final String TYPE_CB_KEY = "type_cb";
   @NotNull
   private static final String TYPE_SMS_KEY = "type_sms";
   @NotNull
   private static final String TYPE_PAYPAL_KEY = "type_paypal";
   @NotNull
   private static final String TYPE_SOFINCO_KEY = "type_sofinco";
   @NotNull
   private static final String TYPE_STORE_KEY = "type_store";
   @NotNull
   private static final String TYPE_BANK_TRANSFER_KEY = "type_bank_transfer";
}
