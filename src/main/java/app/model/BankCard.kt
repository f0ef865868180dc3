/*
 * Immutable card record; equality and hashing come from the data class over all eight constructor
 * fields.
 */
package app.model

data class BankCard(val bankCardNumberBegin : String, val bankCardNumberEnd : String, val expirationDate: String, val token : String, val isExpired : Boolean, val label : String, val refabonne : String, val type : CardType){

    override fun toString(): String {
        // Prints every field, token included, in constructor order.
        return "BankCard(bankCardNumberBegin=$bankCardNumberBegin, bankCardNumberEnd=$bankCardNumberEnd, expirationDate=$expirationDate, token=$token, isExpired=$isExpired, label=$label, refabonne=$refabonne, type=$type)"
    }
}
