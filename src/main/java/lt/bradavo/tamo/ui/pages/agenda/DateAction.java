/*
 * Single-method callback interface that receives one LocalDate per call.
 */
package lt.bradavo.tamo.ui.pages.agenda;

import java.time.LocalDate;

public interface DateAction {
    void onDate(LocalDate date);
}
