package lt.bradavo.tamo.helpers;

public class CrashReporter {
}
