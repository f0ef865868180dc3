/*
 * Contract for turning an input string into display text, given an optional field string.
 */
package app.text.format;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TextFormatter {

  @NonNull
  CharSequence format(@Nullable String field, @NonNull String input);
}
