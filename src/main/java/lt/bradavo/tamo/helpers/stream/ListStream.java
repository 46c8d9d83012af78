package lt.bradavo.tamo.helpers.stream;

public class ListStream<T> {
}
