/*
 * Singleton RxJava 1 map step that hands each Boolean to
 * InstallationManager.resetBustAuthErrorFlag and emits that same Boolean unchanged.
 */
package lt.bradavo.tamo.api;

import rx.functions.Func1;

public final class FlagResetAction implements Func1<Boolean, Boolean> {

    public static final FlagResetAction INSTANCE = new FlagResetAction();


    private FlagResetAction() {
    }

    @Override
    public Boolean call(Boolean flag) {
        InstallationManager.resetBustAuthErrorFlag(flag);
        return flag;
    }
}
