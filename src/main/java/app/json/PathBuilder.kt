/*
 * Turns a stack held as parallel arrays into a path list. For each of the first stackSize slots,
 * the kind in stack picks either that slot's number from pathIndices or its string from pathNames.
 */
package app.json

object PathBuilder {

    fun buildPath(
        stackSize: Int,
        stack: IntArray,
        pathNames: Array<String?>,
        pathIndices: IntArray
    ): List<Any> {
        // Kinds 6 to 8 and other values add nothing, and mapNotNull also drops null names. For
        // example, stack [1, 3, 6] with pathIndices[0] = 2 and pathNames[1] = "id" gives [2,
        // "id"].
        return (0 until stackSize).mapNotNull { index ->
            when (stack[index]) {
                ARRAY_INDEX, OBJECT_INDEX -> pathIndices[index]
                PATH_NAME_BEGIN, PATH_NAME_END,
                PATH_NAME_SEGMENT -> pathNames[index]
                else -> null
            }
        }
    }

    /**
     *  Stack entry kinds: kinds 1 and 2 contribute an index to the path, kinds 3 to 5 a name.
     */
    const val ARRAY_INDEX = 1
    const val OBJECT_INDEX = 2
    const val PATH_NAME_BEGIN = 3
    const val PATH_NAME_END = 4
    const val PATH_NAME_SEGMENT = 5
    const val STATE_VALUE = 6
    const val STATE_END = 7
    const val STATE_DONE = 8
}
