/*
 * Encodes and decodes text with a fixed rotation of 5. ASCII digits rotate within 0-9, and ASCII
 * letters rotate within their own case. Every other character is copied unchanged. shiftText moves
 * characters forward and unshiftText moves them back, so unshiftText(shiftText(s)) returns s. Both
 * keep the string length, and an empty input gives an empty output.
 */
package com.torleria.data.source.user

// Décale de 5 positions les chiffres (base 10) et les lettres (base 26), les autres caractères restent inchangés
fun shiftText(string: String): String {
    var newString = ""


    try {

        for (i in 0 until string.length) {

            // The character's UTF-16 code is checked against ASCII ranges: 48-57 for digits, 65-90
            // for uppercase and 97-122 for lowercase.
            val currentChar = string[i].toInt()

            //Symboles : inchangés
            if (currentChar < 48 || (currentChar in 58..64) || (currentChar in 91..96) || currentChar > 122) {
                // Anything outside those three ranges, including accented and non-ASCII
                // characters, is appended as is.
                newString += string[i]
                continue

            }

            val shiftedChar: Int

            when {
                // For example, '7' has index 7, and (7+5)%10 = 2 gives '2'.
                currentChar in 48..57 -> {
                    //Calculer la position dans l'alphabet, chiffres de base 10
                    val newAsciiIndex = currentChar  - 48

                    //Shifter le décalage
                    shiftedChar = (newAsciiIndex + 5) % 10 + 48

                }
                // For example, 'X' has index 23, and (23+5)%26 = 2 gives 'C'. Lowercase letters
                // follow the same rule starting from 97.
                currentChar in 65..90 -> {
                    //Calculer la position dans l'alphabet, lettres de base 26
                    val newAsciiIndex = currentChar  - 65

                    //Shifter le décalage
                    shiftedChar = (newAsciiIndex + 5) % 26 + 65

                }
                currentChar in 97..122 -> {
                    //Calculer la position dans l'alphabet, lettres de base 26
                    val newAsciiIndex = currentChar  - 97

                    //Shifter le décalage
                    shiftedChar = (newAsciiIndex + 5) % 26 + 97
                }
                else -> {
                    shiftedChar = 0
                }
            }


            newString += shiftedChar.toChar()

        }

    } catch (exception: Exception) {

        // Any exception discards the partial result and returns an empty string.
        exception.printStackTrace()
        return ""

    }


    return newString
}




// Inverse de shiftText : recule de 5 positions les chiffres et les lettres
fun unshiftText(string: String): String {
    var newString = ""

    try {

        for (i in 0 until string.length) {

            val currentChar = string[i].toInt()

            //Symboles : inchangés
            if (currentChar < 48 || (currentChar in 58..64) || (currentChar in 91..96) || currentChar > 122) {
                newString += string[i]
                continue

            }

            val shiftedChar = when(currentChar)
            {
                in 48..57 -> {

                    val newAsciiIndex = currentChar - 5 - 48

                    // A negative index means the digit wraps around. For '2', the index is -3, tab
                    // = 3 and limitTab = 54, giving 55 = '7'. This undoes the forward example.
                    if(newAsciiIndex < 0) {
                        val tab = 5 - (currentChar - 48)
                        val limitTab = 57 - tab
                        limitTab + 1
                    }
                    else 48+newAsciiIndex


                }

                in 65..90 -> {
                    //Calculer la position dans l'alphabet, lettres de base 26
                    val newAsciiIndex = currentChar - 5  - 65

                    // Uppercase letters wrap the same way: 'C' gives index -3, tab = 3 and
                    // limitTab = 87, so the result is 88 = 'X'.
                    if(newAsciiIndex < 0) {
                        val tab = 5 - (currentChar - 65)
                        val limitTab = 90 - tab
                        limitTab + 1
                    }
                    else 65+newAsciiIndex

                }

                in 97..122 -> {
                    //Calculer la position dans l'alphabet, lettres de base 26
                    val newAsciiIndex = currentChar - 5  - 97

                    if(newAsciiIndex < 0) {
                        val tab = 5 - (currentChar - 97)
                        val limitTab = 122 - tab
                        limitTab + 1
                    }
                    else 97+newAsciiIndex

                }

                else -> {-1000}

            }


            newString += shiftedChar.toChar()

        }

    } catch (exception: Exception) {

        // On failure it returns an empty string, as shiftText does.
        exception.printStackTrace()
        return ""

    }

    return newString
}
