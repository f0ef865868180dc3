/*
 * View contract on top of BaseView that receives a list of WelneRelCardViewModel entries to show.
 */
package welnerel;

import androidx.annotation.NonNull;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.welnerel.WelneRelCardViewModel;

import java.util.List;

public interface WelneRelView extends BaseView {
    void showCategories(@NonNull List<WelneRelCardViewModel> categories);
}
