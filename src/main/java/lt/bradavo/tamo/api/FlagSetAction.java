/*
 * Singleton RxJava 1 map step that hands each Boolean to InstallationManager.setBustAuthErrorFlag
 * and emits that same Boolean unchanged.
 */
package lt.bradavo.tamo.api;

import rx.functions.Func1;

public final class FlagSetAction implements Func1<Boolean, Boolean> {

    public static final FlagSetAction INSTANCE = new FlagSetAction();


    private FlagSetAction() {
    }

    @Override
    public Boolean call(Boolean flag) {
        InstallationManager.setBustAuthErrorFlag(flag);
        return flag;
    }
}
