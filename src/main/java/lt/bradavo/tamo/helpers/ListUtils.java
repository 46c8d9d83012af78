package lt.bradavo.tamo.helpers;

public class ListUtils {
    public static class ListStream<T> {
    }

    public static class Callbacks {
        public interface Caller1<R, T> {
            R call(T t);
        }
    }
}
