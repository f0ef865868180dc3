/*
 * A TextFormatter that ignores the field argument and returns the input string unchanged.
 */
package app.text.format;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdentityTextFormatter implements TextFormatter {

  @NonNull
  @Override
  public CharSequence format(@Nullable String field, @NonNull String input) {
    return input;
  }
}
