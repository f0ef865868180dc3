/*
 * View contract on top of BaseView that shows a list of EditoCategory items or a message.
 */
package welnerel;

import androidx.annotation.NonNull;

import edito.EditoCategory;

import com.torleria.view.BaseView;

import java.util.List;

public interface CategoryView extends BaseView {
    void showItems(@NonNull List<EditoCategory> defaultmodel);
    void showMessage(@NonNull String message);
}
