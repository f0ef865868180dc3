package app.model

/**
 * The four lists are independent values; nothing here relates their sizes or positions, and each
 * getter returns its list as passed in.
 */
data class BradaZo(val destinationList: List<String>, val supportList: List<String>, val aspectList: List<String>, val resinList: List<String>) {

    // returns the list of destinations
    // parameter : no parameter
    // return the list of destinations
    fun getDestinations() : List<String> {
        return destinationList
    }

    // returns the list of supports
    // parameter : no parameter
    // return the list of supports
    fun getSupports() : List<String> {
        return supportList
    }

    // returns the list of aspect values
    // parameter : no parameter
    // return the list of aspect values
    fun getAspectValues() : List<String> {
        return aspectList
    }

    // returns the list of resins
    // parameter : no parameter
    // return the list of resins
    fun getResins() : List<String> {
        return resinList
    }
}
