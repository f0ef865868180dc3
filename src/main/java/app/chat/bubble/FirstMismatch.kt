package app.chat.bubble

/**
 * @return The index of the first character where the strings mismatch or -1 if they are same.
 * Returns 0 if either string is empty.
 */
internal fun firstMismatchIndex(s1: String, s2: String): Int {
    if (s1.isEmpty() || s2.isEmpty()) {
        return 0
    }
    if (s1 != s2) {
        var index = 0
        while (index < s1.length && index < s2.length) {
            if (s1[index] != s2[index]) {
                break
            }
            index++
        }
        // This is reached when one string is a prefix of the other, e.g. "ab" and "abc" give 2,
        // the shorter length.
        if (index < s2.length || index < s1.length) {
            return index
        }
    }
    return -1
}
